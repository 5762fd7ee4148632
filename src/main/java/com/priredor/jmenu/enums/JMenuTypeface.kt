package com.priredor.jmenu.enums

/**
 * Simple enum to determine what typeface the menu text should use.
 * @see NORMAL
 * @see BOLD
 */
enum class JMenuTypeface {
	/**
	 * Normal typeface
	 */
	NORMAL,
	/**
	 * Bold typeface
	 */
	BOLD
}
