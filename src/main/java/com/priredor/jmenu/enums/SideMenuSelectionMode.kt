package com.priredor.jmenu.enums

/**
 * Enum with the mode selection available.
 * every mode selection has an effect in the way the items will be selected.
 * @see BACKGROUND
 * @see END
 * @see BELLOW
 * @see TEXT
 */
enum class SideMenuSelectionMode {
	/**
	 * The menu selection will add a background to the selected item.
	 */
	BACKGROUND,
	/**
	 * draws a lateral border in the end to simple side of the menu.
	 */
	END,
	/**
	 * a Small visual effect below the item when selected.
	 */
	BELLOW,
	/**
	 * Changes the text of the selected item.
	 */
	TEXT
}
