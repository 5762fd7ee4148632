package com.priredor.jhelpers.extensions.fragment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

import com.priredor.jhelpers.extensions.bitmap.overlay
import com.priredor.jhelpers.extensions.bitmap.toDrawable
import com.priredor.jhelpers.extensions.context.heightPixels
import com.priredor.jhelpers.extensions.context.widthPixels
import com.priredor.jhelpers.extensions.coroutines.withMainContext
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

/**
 * Fetches the image from the URL and sets it as the background with a color overlay on top.
 *
 * It uses Picasso for loading the image and manipulates the Bitmap to apply the overlay of color.
 */
internal class FragmentBackgroundLoader(
    private val fragment: Fragment,
    private val onError: ((Exception?, Drawable?) -> Unit)?,
    @ColorRes private val colorResOverlay: Int,
    private val url: String,
    @DrawableRes private val placeholder: Int?
) : suspend () -> Unit {
    override suspend fun invoke() {
        // requireContext throws IllegalStateException if the fragment is not attached when this
        // runs.
        val width = fragment.requireContext().widthPixels
        val height = fragment.requireContext().heightPixels

        // Target used for loading the background image using picasso.
        val onLoad = object : Target {
            // The placeholder becomes the background while loading; a null one leaves the
            // background unchanged.
            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                placeHolderDrawable?.let { fragment.setBackgroundDrawable(it) }
            }

            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                // Removing the target drops the only strong reference once loading is over.
                targets -= this
                onError?.invoke(e, errorDrawable)
            }

            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                targets -= this
                val bitmapWithOverlay = bitmap?.overlay(fragment.color(colorResOverlay))
                bitmapWithOverlay?.let {
                    // requireContext throws if the fragment was detached before the image arrived.
                    fragment.setBackgroundDrawable(it.toDrawable(fragment.requireContext()))
                }
            }
        }

        val requestCreator = Picasso
            .get()
            .load(url)
            .resize(width, height)
        // placeholder() changes the creator in place, so its result need not be kept.
        placeholder?.let { requestCreator.placeholder(it) }

        // into() must run on the main thread. The target is added first so it stays reachable
        // while the image loads.
        withMainContext {
            targets += onLoad
            requestCreator.into(onLoad)
        }
    }

    private companion object {
        /** Picasso holds its targets weakly: each stays here until its image has loaded or failed. */
        val targets = mutableSetOf<Target>()
    }
}
