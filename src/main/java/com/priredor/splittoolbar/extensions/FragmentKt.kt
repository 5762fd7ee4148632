/*
 * Gives any fragment the toolbar of its host activity through SplitToolbarCallback.
 */
package com.priredor.splittoolbar.extensions

import androidx.fragment.app.Fragment
import com.priredor.splittoolbar.callbacks.SplitToolbarCallback
import com.priredor.splittoolbar.exceptions.SplitToolbarException
import com.priredor.splittoolbar.views.JToolbarView

val Fragment.splitToolbar: JToolbarView
  get() {
    // A detached fragment has a null activity, so that case throws too.
    if (this.activity is SplitToolbarCallback) {
      return (this.activity as SplitToolbarCallback).splitToolbar
    }
    throw SplitToolbarException("Activity must implement 'SplitToolbarCallbacks'")
  }
