/*
 * Abstract base for builders that each hold one view binding, obtained from the base layout's
 * dialogContent and returned by build.
 */
package com.priredor.jdialog.builders.types

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.priredor.jdialog.databinding.LayoutBaseBinding
import com.priredor.jdialog.extensions.getContentView

abstract class TypeBuilder<B : ViewBinding> constructor(
    rootBinding: LayoutBaseBinding,
    bindingInflater: (
        LayoutInflater, ViewGroup?,
        Boolean
    ) -> B
) {

    /**
     * Initialized once at construction, before any subclass property or init block runs.
     */
    internal val binding: B =
        rootBinding.run { dialogContent.getContentView(bindingInflater) }

    internal abstract fun build(): B
}
