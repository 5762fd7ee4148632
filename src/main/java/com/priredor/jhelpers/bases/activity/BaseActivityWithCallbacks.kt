package com.priredor.jhelpers.bases.activity

import androidx.lifecycle.AndroidViewModel
import androidx.viewbinding.ViewBinding

/**
 * BaseActivity that also declares BaseActivityCallbacks, leaving both methods for concrete
 * subclasses to implement.
 */
abstract class BaseActivityWithCallbacks<V : AndroidViewModel, B : ViewBinding>(
	appThemeStyleRes: Int? = null
) : BaseActivity<V, B>(appThemeStyleRes), BaseActivityCallbacks
