/*
 * Extension functions on ImageView and Drawable that set image content, apply color filters or
 * tints, and load remote images with Picasso. The Picasso loaders follow one path. A null or empty
 * URL makes them do nothing. Otherwise they build a request, may resize it from the screen width
 * in displayMetrics, run the caller's builder lambda on it, and only then call into.
 * loadBackgroundImage instead loads into a Target and sets the result as the view background,
 * leaving the view's own image untouched.
 */
package com.priredor.jhelpers.extensions

import android.content.Context

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

import com.priredor.jhelpers.R
import com.priredor.jhelpers.extensions.bitmap.overlay
import com.priredor.jhelpers.extensions.bitmap.toDrawable
import com.priredor.jwidgets.extensions.color
import com.priredor.jhelpers.extensions.context.displayMetrics
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Target

/**
 * Nothing is set when imageName is null or when getImageDrawable yields null, so the current image
 * is kept.
 */
fun ImageView.setImageFromName(imageName: String?, withBlur: Boolean = false) {
    imageName?.let {
        it.getImageDrawable(context, withBlur)
    }?.also {
        setImageDrawable(it)
    }
}

fun ImageView.changeColor(colorRes: Int, mode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN) {
    colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, colorRes), mode)
}

fun Drawable.changeColor(context: Context, colorRes: Int, mode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN) {
    colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, colorRes), mode)
}

/**
 * Recolors the drawable the view holds right now, not the view itself, so an image set later is
 * not recolored; a view with no drawable is left alone.
 */
fun ImageView.withColor(colorRes: Int) {
    drawable?.also {
        it.changeColor(context, colorRes, PorterDuff.Mode.SRC_IN)
    }
}

fun ImageView.set(@DrawableRes id: Int) {
    setImageResource(id)
}

fun ImageView.set(bitmap: Bitmap) {
    setImageBitmap(bitmap)
}

fun ImageView.set(drawable: Drawable) {
    setImageDrawable(drawable)
}

@RequiresApi(Build.VERSION_CODES.M)
fun ImageView.set(ic: Icon) {
    setImageIcon(ic)
}

fun ImageView.set(uri: Uri) {
    setImageURI(uri)
}

fun ImageView.loadImage(
    imageUrl: String?,
    callback: Callback? = null,
    builder: RequestCreator.() -> Unit
) {
    imageUrl?.takeIf { it.isNotEmpty() }?.also {
        val creator = Picasso.get().load(it)
        // The builder runs after load and before into, so any options it adds, such as
        // placeholder, resize or error, apply to this request.
        creator.builder()
        creator.into(this, callback)
    }
}


fun ImageView.loadPosterImage(
    imageUrl: String?,
    numColumns: Int,
    callback: Callback? = null,
    builder: RequestCreator.() -> Unit = {}
) {
    imageUrl?.takeIf { it.isNotEmpty() }?.also {
        val screenWidth = context.displayMetrics.widthPixels
        // numColumns must be positive. On a 1080-pixel-wide screen with 3 columns, width is 360
        // and height is 16/9 of that, 640.
        val width = screenWidth / numColumns
        val height = (16.0 / 9.0) * width
        val creator = Picasso.get().load(it)
            .resize(width, height.toInt())
        creator.builder()
        creator.into(this, callback)
    }
}

fun ImageView.loadBackdropImage(
    imageUrl: String?,
    callback: Callback? = null,
    builder: RequestCreator.() -> Unit = {}
) {
    imageUrl?.takeIf { it.isNotEmpty() }?.also {
        val screenWidth = context.displayMetrics.widthPixels
        val imageWidth = screenWidth
        // Height is the width divided by 16/9, then truncated: a 1080-pixel-wide screen gives 607.
        val height = (screenWidth.toDouble() / (16.0 / 9.0)).toInt()
        val creator = Picasso.get().load(it).run {
            resize(imageWidth, height)
        }
        creator.builder()
        creator.into(this,callback)
    }
}

fun ImageView.loadSquareImage(
    imageUrl: String?,
    numColumns: Int,
    callback: Callback?,
    builder: RequestCreator.() -> Unit = {}
) {
    imageUrl?.takeIf { it.isNotEmpty() }?.also {
        val screenWidth = context.displayMetrics.widthPixels
        // Cells are square: a 1080-pixel-wide screen in 4 columns resizes to 270 by 270.
        val width = screenWidth / numColumns
        val creator = Picasso.get().load(it)
            .resize(width, width)
        creator.builder()
        creator.into(this, callback)

    }
}

fun ImageView.loadBackgroundImage(
    imageUrl: String?,
    builder: RequestCreator.() -> Unit = {}
) {
    imageUrl?.takeIf { it.isNotEmpty() }?.also {
        val width = context.displayMetrics.widthPixels
        val height = context.displayMetrics.heightPixels
        val target = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                // Darkens the loaded bitmap with the black_overlay color before using it as the
                // background; the failure and prepare callbacks do nothing.
                background = bitmap?.overlay(context.color(R.color.black_overlay))?.toDrawable(context)
            }

            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            }
        }
        // Keep a strong reference to the target so it isn't collected before loading finishes
        tag = target
        val creator = Picasso.get()
            .load(it)
            .resize(width, height)
        creator.builder()
        creator.into(target)
    }
}

fun ImageView.loadImage(
    imageUrl: String?,
    @DrawableRes placeholder: Int? = null,
    width: Int = 0,
    height: Int = 0,
    @DrawableRes error: Int? = null,
    callback: Callback? = null
) {
    // Forwards to the builder-based loadImage. Resize applies only when both width and height are
    // above zero, so the defaults keep the decoded size.
    loadImage(imageUrl,callback) {
        placeholder?.let {
            placeholder(it)
        }
        if (width > 0 && height > 0) {
            resize(width, height)
        }
        error?.let {
            error(it)
        }
    }
}

/**
 * Takes a color value, not a resource ID. A call with one argument resolves here, because Kotlin
 * prefers the overload that needs no default arguments.
 */
fun ImageView.setTint(i: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(i))
}

/**
 * Resolves a color resource and applies it as a color filter. The default mode is SRC_OVER, unlike
 * changeColor's SRC_IN.
 */
fun ImageView.setTint(@ColorRes colorRes: Int, mode: PorterDuff.Mode = PorterDuff.Mode.SRC_OVER) {
    setColorFilter(ContextCompat.getColor(context, colorRes), mode)
}
