/*
 * Maps back-button styles to integer codes; unknown codes make fromType throw.
 */
package com.priredor.splittoolbar.enums

enum class BackButtonType(val type: Int) {
  ARROW(0),
  CLOSE_X(1);

  companion object {
    fun fromType(type: Int): BackButtonType {
      return values().first { it.type == type }
    }
  }
}
