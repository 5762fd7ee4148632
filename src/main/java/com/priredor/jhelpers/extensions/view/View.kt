/*
 * Extension functions and properties on Android View that build and show Material snackbars,
 * attach click and touch listeners, edit layout params and margins, draw a view into a bitmap,
 * cross-fade backgrounds, resolve ripple background resources and post work to the view's message
 * queue. The snackbar helpers build on getSnackBar: it creates and colors the bar, and the delete
 * and error variants then add an action and show it. Most layout helpers read layoutParams, change
 * that object and assign it back so the view requests a new layout. The debounced click listener
 * creates one debounced function per call, so all its clicks share one pending job.
 */
package com.priredor.jhelpers.extensions.view

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.TransitionDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.priredor.jhelpers.extensions.setTextColorRes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope

import java.util.concurrent.atomic.AtomicReference

/**
 * A resource id of 0 keeps the default color. Colors are resolved through the snackbar's own
 * context, and the text color goes to the Material snackbar_text view inside the bar. The bar is
 * returned without being shown.
 */
fun View.getSnackBar(
    message: String,
    @ColorRes backgroundColorRes: Int = 0,
    @ColorRes textColorRes: Int = 0,
    duration: Int = Snackbar.LENGTH_INDEFINITE
): Snackbar {
    val snackbar: Snackbar = Snackbar.make(this, message, duration)
    if (backgroundColorRes != 0) {
        snackbar.view.setBackgroundColor(ContextCompat.getColor(snackbar.context, backgroundColorRes))
    }
    if (textColorRes != 0) {
        val snackTextView: TextView =
            snackbar.view.findViewById(com.google.android.material.R.id.snackbar_text)
        snackTextView.setTextColorRes(textColorRes)
    }
    return snackbar
}

/**
 * The bar shows for LENGTH_LONG. deleteCallback fires only when the dismissal event is
 * DISMISS_EVENT_TIMEOUT. An undo tap, a swipe or a manual dismiss reports a different event, so
 * the deletion is not committed after restoreCallback runs.
 */
fun View.showDeleteSnackbar(
    messageToDelete: String,
    textTUndo: String,
    @ColorRes backgroundColorRes: Int = 0,
    @ColorRes textColorRes: Int = 0,
    restoreCallback: (View) -> Unit,
    deleteCallback: (Snackbar) -> Unit
): Snackbar {
    val snackbar: Snackbar =
        getSnackBar(messageToDelete, backgroundColorRes, textColorRes, Snackbar.LENGTH_LONG)
    snackbar.setAction(textTUndo) { view ->
        restoreCallback(view)
        snackbar.dismiss()
    }
    snackbar.addCallback(object : Snackbar.Callback() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            super.onDismissed(transientBottomBar, event)
            if (event == DISMISS_EVENT_TIMEOUT) {
                deleteCallback(snackbar)
            }
        }
    })
    snackbar.show()
    return snackbar
}

/**
 * With LENGTH_INDEFINITE the bar stays until the action is tapped or it is dismissed some other
 * way. A tap runs retry and then dismisses the bar. Nothing is returned, so callers cannot dismiss
 * it themselves.
 */
fun View.showErrorSnackBar(
    message: String,
    @ColorRes backgroundColorRes: Int = 0,
    @ColorRes textColorRes: Int = 0,
    tryAgainText: String,
    retry: (View) -> Unit
) {
    val snackbar: Snackbar =
        getSnackBar(message, backgroundColorRes, textColorRes, Snackbar.LENGTH_INDEFINITE)
    snackbar.setAction(tryAgainText) { view ->
        retry(view)
        snackbar.dismiss()
    }
    snackbar.show()
}

/**
 * When withAlpha is true, PressedAlphaTouchListener is also installed as the touch listener. When
 * it is false, any touch listener already set is left as it is.
 */
fun View.setOnClickListener(withAlpha: Boolean = false, onClick: (View?) -> Unit) {
    if (withAlpha)
        this.setOnTouchListener(PressedAlphaTouchListener)

    this.setOnClickListener {
        onClick(it)
    }
}

/**
 * This does nothing while the view has no layout params. Assigning the same params object back is
 * what makes the view request a new layout.
 */
fun View.setHeight(newValue: Int) {
    this.layoutParams?.also {
        it.height = newValue
        this.layoutParams = it
    }
}

fun View.setWidth(newValue: Int) {
    this.layoutParams?.also {
        it.width = newValue
        this.layoutParams = it
    }
}

/**
 * Both sizes are set before the single reassignment, so only one layout request is made.
 */
fun View.resize(width: Int, height: Int) {
    this.layoutParams?.also {
        it.width = width
        it.height = height
        this.layoutParams = it
    }
}

/**
 * The view's current laid-out width and height are used. Before layout these are 0, and
 * Bitmap.createBitmap rejects a zero size, so call this only after layout.
 */
val View.bitmap: Bitmap
    get() {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        draw(canvas)
        canvas.save()
        return bitmap
    }

/**
 * Because && short-circuits, block is evaluated only when the negated toBool() check is true.
 * Otherwise the result is false and block never runs.
 */
inline fun View.visibleIf(block: () -> Boolean): Boolean =
    this.visibility.toBool().not() && block()

/**
 * This has the same short-circuit as visibleIf, but the check uses toBool(asGone = true).
 */
inline fun View.goneIf(block: () -> Boolean): Boolean =
    this.visibility.toBool(asGone = true).not() && block()

/**
 * The params must be RelativeLayout.LayoutParams or null, since any other type throws
 * ClassCastException. Null is skipped. The rule is added in place without reassigning
 * layoutParams, so no layout request is made here.
 */
inline fun View.alignParentStart() {
    (this.layoutParams as RelativeLayout.LayoutParams?)?.addRule(RelativeLayout.ALIGN_PARENT_START)
}

inline fun View.alignParentEnd() {
    (this.layoutParams as RelativeLayout.LayoutParams?)?.addRule(RelativeLayout.ALIGN_PARENT_END)
}

inline fun View.alignInCenterHorizontal() {
    (this.layoutParams as RelativeLayout.LayoutParams?)?.addRule(RelativeLayout.CENTER_HORIZONTAL)
}

inline fun View.alignInCenterVertical() {
    (this.layoutParams as RelativeLayout.LayoutParams?)?.addRule(RelativeLayout.CENTER_VERTICAL)
}

inline fun View.alignInCenter() {
    (this.layoutParams as RelativeLayout.LayoutParams?)?.addRule(RelativeLayout.CENTER_IN_PARENT)
}

/**
 * Margins are in pixels, in left, top, right, bottom order. The params must be
 * LinearLayout.LayoutParams or null.
 */
inline fun View.linearMargins(
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
) {
    val params = this.layoutParams as LinearLayout.LayoutParams?
    params?.setMargins(left, top, right, bottom)
    this.layoutParams = params
}

fun View.linearMargins(size: Int) {
    this.linearMargins(size, size, size, size)
}


/**
 * This sets the relative end margin, which is resolved against layout direction, and leaves the
 * other margins as they are.
 */
fun View.endLinearMargin(size: Int) {
    val params = this.layoutParams as LinearLayout.LayoutParams?
    params?.marginEnd = size
    this.layoutParams = params
}

/**
 * The other three margins are read back from the same params object and passed unchanged to
 * setMargins. For example, margins 8,4,8,4 with size 16 become 8,4,8,16.
 */
fun View.bottomLinearMargin(size: Int) {
    val params = this.layoutParams as LinearLayout.LayoutParams?
    params?.also {
        val leftMargin = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
        val topMargin = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        val rightMargin = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
        it.setMargins(leftMargin, topMargin, rightMargin, size)
    }
    this.layoutParams = params
}

/**
 * For example, margins 8,4,8,4 with size 12 become 8,12,8,4. Only the top margin changes.
 */
fun View.topLinearMargin(size: Int) {
    val params = this.layoutParams as LinearLayout.LayoutParams?
    params?.also {
        val leftMargin = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
        val rightMargin = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
        val bottomMargin = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        it.setMargins(leftMargin, size, rightMargin, bottomMargin)
    }
    this.layoutParams = params
}

fun View.startLinearMargin(size: Int) {
    val params = this.layoutParams as LinearLayout.LayoutParams?
    params?.marginStart = size
    this.layoutParams = params
}

/**
 * This mirrors linearMargins but requires RelativeLayout.LayoutParams or null.
 */
inline fun View.relativeMargins(
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
) {
    val params = this.layoutParams as RelativeLayout.LayoutParams?
    params?.setMargins(left, top, right, bottom)
    this.layoutParams = params
}

fun View.relativeMargins(size: Int) {
    this.relativeMargins(size, size, size, size)
}

fun View.endRelativeMargin(size: Int) {
    val params = this.layoutParams as RelativeLayout.LayoutParams?
    params?.marginEnd = size
    this.layoutParams = params
}

/**
 * The left, top and right margins are kept. For example, margins 2,2,2,2 with size 10 become
 * 2,2,2,10.
 */
fun View.bottomRelativeMargin(size: Int) {
    val params = this.layoutParams as RelativeLayout.LayoutParams?
    params?.also {
        val leftMargin = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
        val topMargin = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        val rightMargin = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
        it.setMargins(leftMargin, topMargin, rightMargin, size)
    }
    this.layoutParams = params
}

/**
 * The left, right and bottom margins are kept, and only the top margin is replaced by size.
 */
fun View.topRelativeMargin(size: Int) {
    val params = this.layoutParams as RelativeLayout.LayoutParams?
    params?.also {
        val leftMargin = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
        val rightMargin = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
        val bottomMargin = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        it.setMargins(leftMargin, size, rightMargin, bottomMargin)
    }
    this.layoutParams = params
}

fun View.startRelativeMargin(size: Int) {
    val params = this.layoutParams as RelativeLayout.LayoutParams?
    params?.marginStart = size
    this.layoutParams = params
}

/**
 * The context is not unwrapped, so a wrapper context around an activity gives null.
 */
val View.getActivity: Activity?
    get() {
        return context as? Activity
    }

/**
 * The getter returns the larger of the two scales, for example 1.2 for scaleX 1.2 and scaleY 0.8.
 * The setter applies one value to both axes.
 */
var View.scaleXY: Float
    get() {
        return when {
            this.scaleX >= scaleY -> this.scaleX
            else -> this.scaleY
        }
    }
    set(value) {
        this.scaleX = value
        this.scaleY = value
    }

fun View.elevate(elevation: Float) {
    this.elevation = elevation
}

/**
 * Posting defers the change until after layout, so width holds the laid-out value. For example,
 * width 300 with the default ratio 0.75 gives height 400. The result is post's return value: true
 * if the runnable was queued.
 */
fun View.aspectRatio(ratio: Float = 3f / 4f): Boolean {
    return post {
        layoutParams = layoutParams.apply { height = (width / ratio).toInt() }
    }
}

/**
 * crossinline is required because func runs inside the listener lambda. Inside func the view is
 * the receiver.
 */
inline fun <T : View> T.onClick(crossinline func: T.() -> Unit) {
    setOnClickListener {
        func()
    }
}

/**
 * The listener always returns true, which marks the long press as consumed.
 */
inline fun <T : View> T.onLongClick(crossinline func: T.() -> Unit) {
    setOnLongClickListener {
        func()
        true
    }
}

/**
 * With no current background, the new color is applied at once. Otherwise a TransitionDrawable
 * cross-fades from the old drawable to the new color over duration milliseconds.
 */
fun View.changeBackgroundColor(newColor: Int, duration: Int = 300) {
    val colorFrom: Drawable? = background
    val colorTo: Drawable = LayerDrawable(arrayOf(ColorDrawable(newColor)))

    when (colorFrom) {
        null -> background = colorTo
        else -> TransitionDrawable(arrayOf<Drawable>(colorFrom, colorTo))
            .also {
                background = it
                it.startTransition(duration)
            }
    }
}

// Ripple effects
val View.selectableItemBackgroundResource: Int
    get() {
        // The attribute is resolved from the view's theme with references followed. resourceId
        // stays 0 if the attribute does not resolve to a resource.
        val typedValue = TypedValue()
        context.theme.resolveAttribute(
            android.R.attr.selectableItemBackground,
            typedValue,
            true
        )
        return typedValue.resourceId
    }

val View.selectableItemBackgroundBorderlessResource: Int
    get() {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(
            android.R.attr.selectableItemBackgroundBorderless,
            typedValue,
            true
        )
        return typedValue.resourceId
    }

fun <T> debounce(
    delay: Long = 300L,
    scope: CoroutineScope,
    action: (T) -> Unit
): (T) -> Unit {
    // Pending job shared across calls so each new call can cancel the previous one
    val debounceJob = AtomicReference<Job?>(null)
    // Each debounce call makes its own AtomicReference. Separate debounced functions therefore
    // never cancel each other's jobs.
    return DebouncedAction(debounceJob, scope, action, delay)
}

fun View.setOnClickListener(delay: Long = 300L, action: (View) -> Unit) {
    val debouncedAction = debounce(delay, MainScope(), action)
    setOnClickListener { debouncedAction(it) }
}

/**
 * The block runs later, on the view's UI thread queue, and receives the view as its argument. The
 * delayed variant waits delay milliseconds first.
 */
fun <T : View> T.postLet(block: (T) -> Unit) {
    post { block(this) }
}

fun <T : View> T.postDelayedLet(delay: Long, block: (T) -> Unit) {
    postDelayed({ block(this) }, delay)
}

/**
 * These match postLet and postDelayedLet, but the view is the block's receiver instead of its
 * argument.
 */
fun <T : View> T.postApply(block: (T).() -> Unit) {
    post { this.block() }
}

fun <T : View> T.postDelayedApply(delay: Long, block: (T).() -> Unit) {
    postDelayed({ this.block() }, delay)
}

/**
 * The loop climbs parent links while the parent is a View. It stops at the top view, whose parent
 * is null or is not a View. A detached view returns itself.
 */
fun View.rootView() = this.let {
    var root = it

    while (true) {
        root = (root.parent as? View) ?: break
    }

    root
}

/**
 * Only a view with NO_ID gets a generated id, so calling this repeatedly keeps the first id
 * assigned.
 */
fun View.assignViewIdIfNeeded() {
    if (id == View.NO_ID) id = View.generateViewId()
}

/**
 * Visibility is flipped through toBool and toGone. The view is returned so calls can be chained.
 */
fun View.toggleVisibility(): View {
    visibility = (!visibility.toBool()).toGone()
    return this
}
