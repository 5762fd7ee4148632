/*
 * Wraps a caller-supplied view binding type so the caller fills it directly: content runs its
 * lambda at once on the binding, and build returns that same binding.
 */
package com.priredor.jdialog.builders.types

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.priredor.jdialog.annotations.DslBuilder
import com.priredor.jdialog.databinding.LayoutBaseBinding

@DslBuilder
internal class CustomTypeBuilder<B : ViewBinding>(rootBinding: LayoutBaseBinding, bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> B) : TypeBuilder<B>(rootBinding, bindingInflater) {

    fun content(content: (binding: B) -> Unit) {
        content(binding)
    }

    override fun build(): B {
        return binding
    }

}
