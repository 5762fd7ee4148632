@file:JvmName("ImageViewKt")

package com.priredor.jmenu.extensions

import android.graphics.PorterDuff
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorInt
import com.priredor.jmenu.R
import com.squareup.picasso.Picasso

/**
 * Using the popular library picasso this extension function will load the imageUrl to the
 * image view and place and no profile picture drawable as a placeholder.
 * @param size the default size of the image resource
 */
fun ImageView.loadProfileImage(imageUrl: String?, size: Int = 300) {
    // A null URL leaves the current image unchanged. Size is in pixels and used for both sides, so
    // the result is always square.
    if (imageUrl == null) return
    Picasso.get().load(imageUrl)
        .placeholder(R.drawable.no_profile_picture)
        .resize(size, size)
        .into(this)
}

/**
 * To avoid iterating eatch image name to create a resource when displaying the story this extension
 * will change the color of the image and then if the image name has a url it will be used to load
 * the image url otherwise the image will be changed to accommodate the image name if not any image resource.
 * @param imageName the image name ether a url or image name.
 * @param color the color to tint the image.
 */
fun ImageView.changeImageColor(imageName: String?, @ColorInt color: Int? = null) {
    if (imageName == null) return
    // URLs are loaded with Picasso; anything else is looked up as a drawable name, and an unknown
    // name gives resource id 0.
    if (imageName.startsWith("http") or imageName.startsWith("https"))
        Picasso.get().load(imageName).into(this)
    else
        setImageResource(context.getImageResource(imageName))
    // The tint is set in both branches, right away, not after Picasso finishes loading.
    color?.let { setColorFilter(color, PorterDuff.Mode.SRC_IN) }
}

/**
 * Uses the [ViewGroup.LayoutParams] to grow the image view the size specified. this makes it easier to
 * touch change the image dimensions.
 * @param size the new size of the image.
 * @see [setImageDimension] with the height parameter.
 */
fun ImageView.setImageDimension(size: Int) = setImageDimension(size, size)


/**
 * Uses the [ViewGroup.LayoutParams] to grow the image view the size specified. this makes it easier to
 * touch change the image dimensions.
 * @param width the new width of the image.
 * @param height the new height of the image
 * @see [setImageDimension] the default value for the height.
 */
fun ImageView.setImageDimension(width: Int, height: Int) {
    // The view must already have layout params. No requestLayout is issued here, so the new size
    // appears on the next layout pass.
    layoutParams.apply {
        this.width = width
        this.height = height
    }
}

/**
 * This method will decrease the imageview dimension by a certain scale in comparison to the original copy.
 * The check runs once the view has been posted, so the measured dimensions are compared against the
 * original width and the original height.
 */
fun ImageView.decreaseHalfDimensionBy(originalWidth: Int, originalHeight: Int, value: Double) {
    // post defers the check until the measured sizes hold the laid-out dimensions. With value 2.0,
    // a 120x80 view becomes 60x40.
    post {
        // The view is resized only when both measured sides differ from the originals.
        if (originalWidth != measuredWidth && originalHeight != measuredHeight) {
            layoutParams.apply {
                //the way the image changes
                width = (measuredWidth / value).toInt()
                height = (measuredHeight / value).toInt()
            }
            //resize this view
            requestLayout()
        }
    }
}
