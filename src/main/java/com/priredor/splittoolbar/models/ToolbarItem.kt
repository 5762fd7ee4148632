/*
 * Models a toolbar entry as an Android MenuItem, so code using the menu API can configure it while
 * the toolbar reads the extra fields directly. Setters store into mutable fields and return the
 * same instance so calls can be chained. MenuItem calls that the toolbar has no use for are
 * accepted but ignored, and their getters return null, zero or empty defaults. A click reaches the
 * stored listener through invoke(). Equality and hashing cover only the constructor fields.
 */
package com.priredor.splittoolbar.models

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.ActionProvider
import android.view.ContextMenu
import android.view.MenuItem
import android.view.SubMenu
import android.view.View
import android.widget.LinearLayout
import com.priredor.splittoolbar.enums.ToolbarShowAsType
import com.priredor.splittoolbar.extensions.inflate

/**
 * equals and hashCode are written out below, so the data-class versions of those two are not
 * generated; copy, componentN and toString still come from the constructor.
 */
data class ToolbarItem(
    private val itemsId: Int,
    private var title: String,
    private var icon: Int?,
    val itemView: View?,
    private val itemOrder: Int,
    val showImage: Boolean = true,
    var showAs: ToolbarShowAsType = ToolbarShowAsType.IF_ROOM
) : MenuItem {

  /**
   * State from here on sits outside the constructor, so equality, hashing and toString ignore it,
   * and copy resets it to these defaults.
   */
  private var intent: Intent? = null
  private var menuItemClickListener: MenuItem.OnMenuItemClickListener? = null
  private var onActionExpandListener: MenuItem.OnActionExpandListener? = null
  private var context: Context? = null
  /**
   * Holds the view set by either setActionView overload.
   */
  var itemActionView: View? = null

  // Only used for default implementations
  private var enabled: Boolean = true
  private var checked: Boolean = true
  private var visible: Boolean = true

  fun getItemsId(): Int {
    return itemsId
  }

  override fun getTitle(): String {
    return title
  }

  /**
   * Kotlin overload taking String, separate from the MenuItem one taking CharSequence; this one
   * returns nothing.
   */
  fun setTitle(title: String) {
    this.title = title
  }

  fun getIconRes(): Int? {
    return icon
  }

  /**
   * Accepts null to clear the icon resource, unlike the MenuItem setIcon(Int) overload.
   */
  fun setIcon(icon: Int?) {
    this.icon = icon
  }

  fun getItemOrder(): Int {
    return itemOrder
  }

  fun getMenuItemClickListener(): MenuItem.OnMenuItemClickListener? {
    return menuItemClickListener
  }

  /**
   * Writes the same field as setOnMenuItemClickListener, but does not return the item.
   */
  fun setMenuItemClickListener(menuItemClickListener: MenuItem.OnMenuItemClickListener?) {
    this.menuItemClickListener = menuItemClickListener
  }

  fun getOnActionExpandListener(): MenuItem.OnActionExpandListener? {
    return onActionExpandListener
  }

  /**
   * Writes the same field as setOnActionExpandListener, but does not return the item.
   */
  fun setActionExpandListener(onActionExpandListener: MenuItem.OnActionExpandListener?) {
    this.onActionExpandListener = onActionExpandListener
  }

  fun getContext(): Context? {
    return context
  }

  /**
   * setTitle(Int) needs the context to resolve strings, and setActionView(Int) needs it to build
   * its parent layout, so set it before calling those.
   */
  fun setContext(context: Context?) {
    this.context = context
  }

  override fun getItemId(): Int {
    return itemsId
  }

  override fun setEnabled(enabled: Boolean): MenuItem {
    this.enabled = enabled
    return this
  }

  override fun setTitle(title: CharSequence?): MenuItem {
    // A null title is stored as the text "null", because toString is called on the nullable value.
    this.title = title.toString()
    return this
  }

  override fun setTitle(title: Int): MenuItem {
    // With a context the id is looked up as a string resource; without one the number itself is
    // stored, e.g. 42 becomes "42".
    this.title = context?.getString(title) ?: title.toString()
    return this
  }

  override fun setChecked(checked: Boolean): MenuItem {
    this.checked = checked
    return this
  }

  override fun getOrder(): Int {
    return itemOrder
  }

  override fun setOnActionExpandListener(listener: MenuItem.OnActionExpandListener?): MenuItem {
    onActionExpandListener = listener
    return this
  }

  override fun getIntent(): Intent? {
    return intent
  }

  override fun setVisible(visible: Boolean): MenuItem {
    this.visible = visible
    return this
  }

  override fun isEnabled(): Boolean {
    return this.enabled
  }

  override fun isCheckable(): Boolean {
    return this.checked
  }

  override fun isVisible(): Boolean {
    return this.visible
  }

  override fun setNumericShortcut(numericChar: Char): MenuItem {
    return this
  }

  override fun setActionView(view: View?): ToolbarItem {
    itemActionView = view
    return this
  }

  override fun setActionView(resId: Int): ToolbarItem {
    // A temporary parent gives the inflater a root for layout parameters; the stored view is the
    // inflated child, which stays attached to that parent.
    val parent = LinearLayout(context)
    val inflatedView: View = parent.inflate(resId, false)
    parent.addView(inflatedView)
    itemActionView = inflatedView
    return this
  }

  override fun setAlphabeticShortcut(alphaChar: Char): MenuItem {
    return this
  }

  override fun setIcon(icon: Drawable?): MenuItem {
    return this
  }

  override fun setIcon(iconRes: Int): MenuItem {
    icon = iconRes
    return this
  }

  override fun isChecked(): Boolean {
    return this.checked
  }

  override fun setIntent(intent: Intent?): MenuItem {
    this.intent = intent
    return this
  }

  override fun setShowAsActionFlags(actionEnum: Int): ToolbarItem {
    // Codes other than 0, 1 and 2 fall back to IF_ROOM, e.g. 2 gives ALWAYS and 4 gives IF_ROOM.
    showAs = ToolbarShowAsType.fromType(actionEnum)
    return this
  }

  override fun setOnMenuItemClickListener(menuItemClickListener: MenuItem.OnMenuItemClickListener?): MenuItem {
    this.menuItemClickListener = menuItemClickListener
    return this
  }

  override fun setCheckable(checkable: Boolean): MenuItem {
    return this
  }

  /**
   * Calls the given [menuItemClickListener].
   * @return True if the event was consumed by the listener, false if the event is to be consumed by some other
   * listener.
   */
  operator fun invoke(): Boolean {
    // With no listener, or one that returns false, the click counts as not consumed.
    menuItemClickListener?.let {
      if (it.onMenuItemClick(this)) {
        return true
      }
    }
    return false
  }

  override fun collapseActionView(): Boolean {
    return false
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Only the seven constructor fields are compared; listeners, intent, context and the enabled,
    // checked and visible flags do not affect equality.
    if (other !is ToolbarItem) return false

    return itemsId == other.itemsId
        && title == other.title
        && icon == other.icon
        && itemView == other.itemView
        && itemOrder == other.itemOrder
        && showImage == other.showImage
        && showAs == other.showAs
  }

  override fun expandActionView(): Boolean {
    return false
  }

  override fun getActionProvider(): ActionProvider? {
    return null
  }

  override fun getActionView(): View? {
    return null
  }

  override fun getAlphabeticShortcut(): Char {
    // The shortcut setters discard their characters, so this always reports the null character.
    return '\u0000'
  }

  override fun getGroupId(): Int {
    return 0
  }

  override fun getIcon(): Drawable? {
    return null
  }

  override fun getMenuInfo(): ContextMenu.ContextMenuInfo? {
    return null
  }

  override fun getNumericShortcut(): Char {
    return '\u0000'
  }

  override fun getSubMenu(): SubMenu? {
    return null
  }

  override fun getTitleCondensed(): String {
    return ""
  }

  override fun hasSubMenu(): Boolean {
    return false
  }

  override fun hashCode(): Int {
    // Mixes the same seven fields as equals with factor 31, so equal items hash alike; a null icon
    // or view counts as 0, and showImage true counts as 1.
    var result = itemsId
    result = 31 * result + title.hashCode()
    result = 31 * result + (icon?.hashCode() ?: 0)
    result = 31 * result + (itemView?.hashCode() ?: 0)
    result = 31 * result + itemOrder
    result = 31 * result + (if (showImage) 1 else 0)
    result = 31 * result + showAs.hashCode()
    return result
  }

  override fun isActionViewExpanded(): Boolean {
    return false
  }

  override fun setActionProvider(actionProvider: ActionProvider?): MenuItem? {
    return null
  }

  override fun setShortcut(numericChar: Char, alphaChar: Char): MenuItem? {
    return null
  }

  /**
   * Unlike setShowAsActionFlags, this leaves showAs unchanged.
   */
  override fun setShowAsAction(actionEnum: Int) {}

  override fun setTitleCondensed(title: CharSequence?): MenuItem? {
    return null
  }
}
