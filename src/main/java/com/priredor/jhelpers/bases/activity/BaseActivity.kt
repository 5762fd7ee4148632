/*
 * Base activity that inflates a ViewBinding from a subclass-supplied inflater, sets it as content,
 * then hands setup to onInitiate. Its ViewModel class is read by reflection from the first generic
 * argument and created lazily, with an optional factory. While resumed it is registered with
 * BackgroundObserver and forwards notifications to onUpdate. It also hides the keyboard on taps
 * outside a focused EditText, lets a fragment veto back presses, applies an optional theme style,
 * and can dock an inflated layout at the bottom while reserving space on the first content child.
 */
package com.priredor.jhelpers.bases.activity

import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.priredor.jhelpers.enums.DarkModeType
import com.priredor.jhelpers.extensions.activity.closeKeyboard
import com.priredor.jhelpers.extensions.activity.getFragmentBackPress
import com.priredor.jhelpers.extensions.activity.getViewModel
import com.priredor.jhelpers.extensions.inflate
import com.priredor.jhelpers.observers.BackgroundObserver
import java.lang.reflect.ParameterizedType
import java.util.Observable
import java.util.Observer

abstract class BaseActivity<V : AndroidViewModel, B : ViewBinding>(
	private val appThemeStyleRes: Int? = null
) : AppCompatActivity(), Observer {

	private var viewBinding: ViewBinding? = null
	var onUpdate: ((Any?) -> Unit)? = null
	abstract val bindingInflater: (LayoutInflater) -> B
	protected var viewModelFactory: ViewModelProvider.Factory? = null
	/**
	 * Resolved on first access, so viewModelFactory must be set before then; later changes to it
	 * are ignored.
	 */
	protected val viewModel by lazy {
		getViewModel(modelClass = viewModelClass, factory = viewModelFactory)
	}

	//Bottom layout
	private var bottomLayout: LinearLayout? = null
	private var content: ViewGroup? = null
	private var isCustomRoot: Boolean = false

	/**
	 * Valid only between onCreate and onDestroy, because viewBinding is null outside that span.
	 */
	@Suppress("UNCHECKED_CAST")
	val binding: B
		get() = viewBinding as B

	abstract fun onInitiate(savedInstanceState: Bundle?)

	@CallSuper
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		viewBinding = bindingInflater.invoke(layoutInflater)
		requireNotNull(viewBinding)
		setContentView(viewBinding!!.root)
		// Runs after setContentView, so binding views are already attached when subclasses
		// configure them.
		onInitiate(savedInstanceState)
	}

	@CallSuper
	override fun onResume() {
		super.onResume()
		// Registration lasts only while resumed, so a paused activity receives no onUpdate calls.
		BackgroundObserver.addObserver(this)
	}

	@CallSuper
	override fun onPause() {
		super.onPause()
		BackgroundObserver.deleteObserver(this)
	}

	fun setDarkMode(darkModeType: DarkModeType) {
		AppCompatDelegate.setDefaultNightMode(darkModeType.type)
	}

	//----------------------------------//
	// Method to close keyboard when touching outside the focused edittext
	override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
		if (ev?.action == MotionEvent.ACTION_DOWN) {
			val v = currentFocus
			if (v is EditText) {
				val outRect = Rect()
				v.getGlobalVisibleRect(outRect)
				// Raw screen coordinates are compared with the field's global visible rect; the
				// event is still dispatched normally afterwards.
				if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
					closeKeyboard()
				}
			}
		}
		return super.dispatchTouchEvent(ev)
	}
	//----------------------------------//

	//-----------------------------------//
	// Method to handle back press in app explicitly in Fragment
	override fun onBackPressed() {
		val fragmentOnBackPressed = getFragmentBackPress()
		// Super runs when no fragment handler exists (null) or it returns true; only false
		// consumes the press.
		if (fragmentOnBackPressed?.onBackPressed() != false) super.onBackPressed()
	}
	//-----------------------------------//

	//-----------------------------------//
	// Method to notify Activity with background observer
	@CallSuper
	override fun update(observable: Observable?, arg: Any?) {
		onUpdate?.invoke(arg)
	}
	//-----------------------------------//

	@CallSuper
	override fun getTheme(): Resources.Theme {
		val theme = super.getTheme()
		appThemeStyleRes?.let {
			// Applied with force on every getTheme call, so this style overrides matching
			// attributes of the base theme.
			theme.applyStyle(appThemeStyleRes, true)
		}
		return theme
	}

	//---------------------------------------//
	// Method to handle bottom layout
	protected fun setupBottomLayout(
		bottomSpacing: Int,
		@LayoutRes layoutResId: Int,
		layoutRoot: ViewGroup? = null,
		onInflated: (View?) -> Unit
	) {
		// With a custom root the bar is centered and the first child's height is resized;
		// otherwise it sits at the bottom of android.R.id.content and sets a bottom margin.
		isCustomRoot = layoutRoot != null
		content = layoutRoot ?: findViewById(android.R.id.content)
		val view = addBottomLayout(layoutResId, bottomSpacing)
		onInflated.invoke(view)
	}

	protected fun destroyBottomLayout() {
		// Spacing is reset to 0, which on a custom root sets the first child's height to 0.
		content?.removeView(bottomLayout)
		setBottomSpacing(0)
	}

	private fun addBottomLayout(layoutResId: Int, size: Int): View? {
		// The inflated layout's root must be a LinearLayout, otherwise this cast throws.
		bottomLayout = content?.inflate(layoutResId) as LinearLayout?
		val params = FrameLayout.LayoutParams(
			FrameLayout.LayoutParams.MATCH_PARENT,
			FrameLayout.LayoutParams.WRAP_CONTENT
		)
		params.gravity = if (isCustomRoot) Gravity.CENTER else Gravity.BOTTOM
		bottomLayout.also {
			it?.layoutParams = params
			content?.removeView(bottomLayout)
			content?.addView(bottomLayout)
		}
		setBottomSpacing(size)
		return bottomLayout
	}

	private fun setBottomSpacing(bottom: Int) {
		// Child 0 is treated as the main content; for example, bottomSpacing 120 gives it a
		// 120-pixel bottom margin under android.R.id.content.
		content?.getChildAt(0)?.let {
			if (isCustomRoot) it.layoutParams.height = bottom
			else {
				val pm = it.layoutParams as? FrameLayout.LayoutParams
				pm?.bottomMargin = bottom
			}
		}
	}
	//---------------------------------------//

	@CallSuper
	override fun onDestroy() {
		super.onDestroy()
		viewBinding = null
	}

	/**
	 * Reads the direct superclass's type arguments, so that superclass must be parameterized with
	 * a concrete ViewModel class.
	 */
	@Suppress("UNCHECKED_CAST")
	private val viewModelClass: Class<V>
		get() = (javaClass.genericSuperclass as ParameterizedType)
			.actualTypeArguments[0] as Class<V>
}
