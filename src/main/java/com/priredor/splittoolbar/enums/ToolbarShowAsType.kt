package com.priredor.splittoolbar.enums

/**
 * Codes match MenuItem.SHOW_AS_ACTION_NEVER (0), IF_ROOM (1) and ALWAYS (2), so those framework
 * values map directly.
 */
enum class ToolbarShowAsType(val type: Int) {
  // Always show this item
  ALWAYS(2),

  // Never show this item
  NEVER(0),

  // Show this item only if there is enough room
  IF_ROOM(1);

  companion object {
    /**
     * @param type : the type code.
     * @return : The [ToolbarShowAsType] matching the passed type code or
     * [ToolbarShowAsType.IF_ROOM] as the default value.
     */
    fun fromType(type: Int): ToolbarShowAsType {
      // Combined flags, e.g. ALWAYS or WITH_TEXT giving 6, match no entry and become IF_ROOM.
      return values().find { it.type == type } ?: IF_ROOM
    }
  }
}
