/*
 * Puts the screen into fullscreen while the fragment is started and leaves it on stop, with the
 * options menu always off. Subclasses that flag a custom background get the window background
 * reset to the app background color on stop.
 */
package com.priredor.jhelpers.bases.fragments

import android.graphics.drawable.ColorDrawable
import androidx.lifecycle.AndroidViewModel
import androidx.viewbinding.ViewBinding
import com.priredor.jhelpers.R
import com.priredor.jwidgets.extensions.color
import com.priredor.jhelpers.extensions.fragment.fullscreen

/**
 *
 * Base fragment full screen logic
 *
 */
abstract class FullScreenFragment<V : AndroidViewModel, B : ViewBinding> : BaseFragment<V, B>() {

    abstract val customBackground: Boolean

    override val hasOptionMenuEnabled: Boolean get() = false

    override fun onStart() {
        super.onStart()
        fullscreen(true)
    }

    override fun onStop() {
        super.onStop()
        fullscreen(false)
        // Resets only when the subclass flags a custom background; otherwise the window background
        // is left as it is.
        if (customBackground) activity?.window?.setBackgroundDrawable(
            ColorDrawable(
                requireActivity().color(R.color.app_background)
            )
        )
    }
}
