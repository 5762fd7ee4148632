package com.priredor.jhelpers.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Decode an immutable bitmap from the specified byte array.
 *
 * @param offset The offset into the data where the decoding begins.
 * @param length The number of bytes, beginning at offset, to parse.
 * @param options null-ok; Options that control downsampling and whether the
 * image should be completely decoded, or just is size returned.
 * @return The decoded bitmap; fails if the image data could not be decoded
 */
fun ByteArray.decodeBitmap(offset: Int, length: Int, options: BitmapFactory.Options? = null): Bitmap =
    BitmapFactory.decodeByteArray(this, offset, length, options)


/**
 * Convert a byte array as a [Bitmap]
 */
fun ByteArray.toBitmap(): Single<Bitmap> =
    Single.fromCallable { BitmapFactory.decodeByteArray(this, 0, size) }.subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
