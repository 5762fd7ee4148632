/*
 * Builds a rating dialog body from a message, a "never ask again" label and a RatingBar. Each
 * setter runs its lambda once, at call time, and keeps the result, so later changes to the
 * caller's state are not seen. build then pushes the stored values into the views and wires up the
 * rating listener. The color fields hold resource ids, which build resolves through ContextCompat.
 */
package com.priredor.jdialog.builders.types

import android.widget.RatingBar

import androidx.core.content.ContextCompat

import com.priredor.jdialog.R
import com.priredor.jdialog.annotations.DslBuilder
import com.priredor.jdialog.databinding.LayoutBaseBinding
import com.priredor.jdialog.databinding.TypeRateBinding
import com.priredor.jdialog.extensions.changesStarColors
import com.priredor.jdialog.extensions.context

@DslBuilder
class RateTypeBuilder(rootBinding: LayoutBaseBinding) : TypeBuilder<TypeRateBinding>(rootBinding, TypeRateBinding::inflate) {

    private var message: String = "Rate us"
    private var textColorRes: Int = R.color.default_title_text_color
    private var neverAskAgainText: String = "Never ask again"
    private var neverAskAgainTextColorRes: Int = R.color.default_title_text_color
    /**
     * Passed straight to RatingBar.numStars; with the default 5 stars and steps of 1f, ratings
     * move in whole stars from 0 to 5.
     */
    private var numberStars: Int = 5
    /**
     * A value of 0.5f instead lets a user pick half stars, such as 3.5.
     */
    private var steps: Float = 1f
    private var starsColor: Int = R.color.rating_stars
    /**
     * The default does nothing, so build can register the listener unconditionally even when
     * onRateTouch is never called.
     */
    private var onRateTouch: (ratingBar: RatingBar?, rating: Float, fromUser: Boolean) -> Unit =
        { _, _, _ -> }

    fun message(message: () -> String) {
        this.message = message()
    }

    fun textColorRes(textColorRes: () -> Int) {
        this.textColorRes = textColorRes()
    }

    fun neverAskAgainText(neverAskAgainText: () -> String) {
        this.neverAskAgainText = neverAskAgainText()
    }

    fun neverAskAgainTextColorRes(neverAskAgainTextColorRes: () -> Int) {
        this.neverAskAgainTextColorRes = neverAskAgainTextColorRes()
    }

    fun numberStars(numberStars: () -> Int) {
        this.numberStars = numberStars()
    }

    fun steps(steps: () -> Float) {
        this.steps = steps()
    }

    fun starsColor(starsColor: () -> Int) {
        this.starsColor = starsColor()
    }

    fun onRateTouch(onRateTouch: (ratingBar: RatingBar?, rating: Float, fromUser: Boolean) -> Unit) {
        this.onRateTouch = onRateTouch
    }

    override fun build(): TypeRateBinding {

        binding.rateMessageTv.run {
            text = message
            setTextColor(
                ContextCompat.getColor(
                    binding.context,
                    textColorRes
                )
            )
        }

        binding.neverAskAgainTv.run {
            text = neverAskAgainText
            setTextColor(
                ContextCompat.getColor(
                    binding.context,
                    neverAskAgainTextColorRes
                )
            )
        }

        binding.ratingBar.run {
            this.numStars = numberStars
            this.stepSize = steps
            // The property is read each time the bar changes, so a callback set through
            // onRateTouch after build is still the one invoked.
            this.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
                onRateTouch(
                    ratingBar,
                    rating,
                    fromUser
                )
            }
            changesStarColors(colorRes = starsColor)
        }

        return binding
    }
}
