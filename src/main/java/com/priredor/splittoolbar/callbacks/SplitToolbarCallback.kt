package com.priredor.splittoolbar.callbacks

import com.priredor.splittoolbar.views.JToolbarView

interface SplitToolbarCallback {
  fun getSplitToolbar(): JToolbarView
}
