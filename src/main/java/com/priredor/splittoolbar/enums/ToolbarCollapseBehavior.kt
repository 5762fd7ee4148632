/*
 * Declares three collapse modes, with no codes or lookup attached.
 */
package com.priredor.splittoolbar.enums

enum class ToolbarCollapseBehavior {
  BLOCK,
  SCROLL_UNTIL_TOOLBAR,
  SCROLL_ALL
}
