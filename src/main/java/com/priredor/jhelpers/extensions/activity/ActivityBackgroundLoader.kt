/*
 * Loads an image from a URL with Picasso, resized to the activity's pixel width and height, and
 * sets it as the activity background with a color overlay drawn over it. Each invoke builds a
 * Target, adds it to the shared companion set and starts the load on the main context. The
 * Target's callbacks show the placeholder, then either the overlaid bitmap or hand the failure to
 * onError, and remove themselves from the set.
 */
package com.priredor.jhelpers.extensions.activity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.priredor.jhelpers.extensions.bitmap.overlay
import com.priredor.jhelpers.extensions.bitmap.toDrawable
import com.priredor.jwidgets.extensions.color
import com.priredor.jhelpers.extensions.context.heightPixels
import com.priredor.jhelpers.extensions.context.widthPixels
import com.priredor.jhelpers.extensions.coroutines.withMainContext
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

internal class ActivityBackgroundLoader(
    private val activity: Activity,
    private val onError: ((e: Exception?, errorDrawable: Drawable?) -> Unit)?,
    private val colorResOverlay: Int,
    private val url: String,
    private val placeholder: Int?
) : suspend () -> Unit {

    override suspend fun invoke() {
        val widthPixels = activity.widthPixels
        val heightPixels = activity.heightPixels

        val target = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                // The target leaves the set first, so it is released even if the overlay step
                // throws.
                targets -= this
                val newBitmap = bitmap?.overlay(activity.color(colorResOverlay))
                // A null bitmap leaves the background unchanged.
                newBitmap?.let {
                    activity.setBackgroundDrawable(newBitmap.toDrawable(activity))
                }
            }

            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                targets -= this
                onError?.invoke(e, errorDrawable)
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                placeHolderDrawable?.let {
                    activity.setBackgroundDrawable(placeHolderDrawable)
                }
            }
        }

        // The request is built before switching context, and only into() runs on main. The
        // placeholder is set only when it is non-null.
        val creator = Picasso.get()
            .load(url)
            .resize(widthPixels, heightPixels)
            .apply {
                placeholder?.let {
                    placeholder(it)
                }
            }
        // The set is a plain mutable set, so adding to it stays on the main context, where Picasso
        // also delivers the callbacks that remove from it.
        withMainContext {
            targets += target
            creator.into(target)
        }
    }

    private companion object {
        /** Picasso holds its targets weakly: each stays here until its image has loaded or failed. */
        val targets = mutableSetOf<Target>()
    }
}
