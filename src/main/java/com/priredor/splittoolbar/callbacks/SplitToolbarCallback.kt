/*
 * Implemented by an activity to hand its JToolbarView to fragments.
 */
package com.priredor.splittoolbar.callbacks

import com.priredor.splittoolbar.views.JToolbarView

interface SplitToolbarCallback {
  val splitToolbar: JToolbarView
}
