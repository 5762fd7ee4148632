/*
 * Inflates the menu header layout through its generated binding class; the caller chooses the
 * parent and whether to attach, and MenuHeaderConfig pairs it with HeaderBindingCallback.
 */
package com.priredor.jtemplateapp.mvvm.main

import android.view.LayoutInflater
import android.view.ViewGroup
import com.priredor.jtemplateapp.databinding.LayoutMenuHeaderBinding

internal object HeaderBinder : (LayoutInflater, ViewGroup, Boolean) -> LayoutMenuHeaderBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): LayoutMenuHeaderBinding {
        return LayoutMenuHeaderBinding.inflate(inflater, parent, attachToParent)
    }
}
