package com.priredor.jtemplateapp.mvvm.main

import com.priredor.jtemplateapp.databinding.LayoutMenuHeaderBinding

internal object HeaderBindingCallback : (LayoutMenuHeaderBinding) -> Unit {
    /**
     * Invoked with the inflated header binding so views inside it can be wired.
     */
    override fun invoke(binding: LayoutMenuHeaderBinding) {
        /* Put here Listeners and other callbacks. */
    }
}
