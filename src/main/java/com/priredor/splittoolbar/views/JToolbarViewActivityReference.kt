/*
 * Exposes a JToolbarView's activity property as a mutable property reference bound to one view
 * instance, so the property can be read or assigned through this object.
 */
package com.priredor.splittoolbar.views

import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.MutablePropertyReference0Impl

// Bound reference to JToolbarView.activity
internal class JToolbarViewActivityReference(
    toolbarView: JToolbarView
) : MutablePropertyReference0Impl(
    toolbarView,
    JToolbarView::class.java,
    "activity",
    "getActivity()Landroidx/fragment/app/FragmentActivity;",
    0
) {
    override fun get(): Any? = (receiver as JToolbarView).activity

    /**
     * The value must be a non-null FragmentActivity, because anything else fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as JToolbarView).activity = value as FragmentActivity
    }
}
