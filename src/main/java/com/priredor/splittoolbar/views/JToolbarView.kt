package com.priredor.splittoolbar.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.MenuRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.priredor.splittoolbar.R
import com.priredor.splittoolbar.adapters.AdapterRightToolbar
import com.priredor.splittoolbar.databinding.SplitToolbarViewBinding
import com.priredor.splittoolbar.enums.BackButtonType
import com.priredor.splittoolbar.enums.ToolbarCollapseBehavior
import com.priredor.splittoolbar.exceptions.SplitToolbarException
import com.priredor.splittoolbar.models.ToolbarItem

/**
 * A custom Toolbar view that is contained in a [AppBarLayout].
 * This toolbar has some features to make easy to change between behaviors, inflate menus about tablet or smartphone
 * and also the same behavior about back button.
 *
 * Note: [JToolbarView] may manage internally three different behaviors:
 * - [ToolbarCollapseBehavior.BLOCK] which the toolbar is shown only at the Top
 * - [ToolbarCollapseBehavior.SCROLL_UNTIL_TOOLBAR] which the toolbar appears at the top or when the [CollapsingToolbarLayout] is collapsed
 * - [ToolbarCollapseBehavior.SCROLL_ALL] Toolbar and [CollapsingToolbarLayout] works as usual.
 *
 * Usage:
 *
 *  ```
 * <com.priredor.splittoolbar.views.JToolbarView
 *       android:id="@+id/jToolbar"
 *       android:layout_width="match_parent"
 *       android:layout_height="@dimen/default_toolbar_size"
 *       app:showExpandedTitle="false"
 *       app:show_divider="true"
 *       app:show_back="true"
 *       app:imageToolbar="@drawable/ic_launcher_background"
 *       app:toolbarBehavior="block"
 *       app:close_type="arrow" />
 * ```
 *
 * As parameters, [JToolbarView] contains a group of parameters that are described below:
 * @param showBackButton (Optional) Show the back button on the top right of the toolbar (only tablet)
 * @param toolbarBackgroundColor (Optional) Background color, ideally this value should be main app color
 * @param toolbarBehavior (Optional) [ToolbarCollapseBehavior] Change the behavior of the toolbar (only work for mobile)
 * @param titleTextColor (Optional) Title text color
 * @param titleText (Optional) Title text
 * @param rightToolbarCloseType (Optional) [BackButtonType] Specify the type of back button that will be shown on the top right of the toolbar (only for tablet)
 * @param showDivider (Optional) Show divider between toolbars (only tablet)
 * @param rightTitleText (Optional) Title on right toolbar, only tablet.
 * @param showExpandedTitle (Optional) Show title on [CollapsingToolbarLayout] when expanded
 *
 * @see [androidx.appcompat.widget.Toolbar]
 * @see [CollapsingToolbarLayout]
 * @see [AppBarLayout]
 * @see [AdapterRightToolbar]
 * @see [ToolbarCollapseBehavior]
 * @see [BackButtonType]
 *
 */
class JToolbarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppBarLayout(context, attrs) {

    //Binding
    private val binding: SplitToolbarViewBinding =
        SplitToolbarViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Shows the back button on the right toolbar (only tablet)
     */
    var showBackButton: Boolean = binding.backIv?.isVisible ?: false
        set(value) {
            // On phone the value is dropped and stays false.
            if (!isTablet) return
            field = value
            binding.backIv?.isVisible = value
        }


    /**
     * Type of close that is shown on toolbar_main if Tablet is on use
     * with this param you can define what kind of close will be shown [arrow, close]
     */
    var rightToolbarCloseType: BackButtonType = BackButtonType.ARROW
        set(value) {
            // On phone the type stays ARROW and no icon is changed.
            if (!isTablet) return
            field = value
            binding.backIv?.setImageResource(
                if (value == BackButtonType.ARROW) R.drawable.ic_action_back
                else R.drawable.ic_action_close
            )
        }

    /**
     * Determines if divider is visible between the two toolbars
     */
    var showDivider: Boolean = false
        get() = binding.dividerView?.isVisible ?: false
        set(value) {
            // The getter reads the view, so this reports false wherever the layout has no divider.
            field = value
            binding.dividerView?.isVisible = value
        }

    /**
     * Background color in toolbar
     * It will be the background main color being applied to toolbar
     */
    var toolbarBackgroundColor: Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) TypedValue().also { context.theme.resolveAttribute(android.R.attr.colorPrimary, it, true) }.data
        else ContextCompat.getColor(context, R.color.design_default_color_primary)
        set(value) {
            field = value
            // The theme-derived initial value is not painted. Only an assignment sets the
            // background.
            setBackgroundColor(value)
        }

    /**
     * Title to be shown in right toolbar (only tablet)
     */
    var rightTitleText: CharSequence = ""
        get() = binding.rightToolbarTitleTv?.text ?: ""
        set(value) {
            field = value
            binding.rightToolbarTitleTv?.apply {
                text = value
                // Visibility follows the text, so an empty title hides the view.
                isVisible = !this.text.isNullOrEmpty()
            }
        }

    /**
     * Title to be shown in toolbar
     */
    var titleText: CharSequence? = context.getString(R.string.app_name)
        set(value) {
            field = value
            when(toolbarBehavior){
                ToolbarCollapseBehavior.BLOCK -> binding.toolbar.title = value
                ToolbarCollapseBehavior.SCROLL_UNTIL_TOOLBAR,
                ToolbarCollapseBehavior.SCROLL_ALL -> binding.collapsingToolbar?.title = value
            }
            // The collapsing title is enabled only for the scrolling behaviors. Under BLOCK the
            // plain toolbar's own title shows instead.
            binding.collapsingToolbar.isTitleEnabled = toolbarBehavior != ToolbarCollapseBehavior.BLOCK
        }

    /**
     * Title Text Color for toolbar
     */
    var titleTextColor: Int = Color.WHITE
        set(value) {
            field = value
            // On tablet the color goes to the plain toolbar; on phone it goes to both collapsing
            // title states.
            if (isTablet)
                binding.toolbar.setTitleTextColor(value)
            else {
                binding.collapsingToolbar.apply {
                    setCollapsedTitleTextColor(ColorStateList.valueOf(value))
                    setExpandedTitleColor(value)
                }
            }
        }

    /**
     * Behavior of toolbar:
     * - [ToolbarCollapseBehavior.BLOCK]: Toolbar is fixed on Top.
     * - [ToolbarCollapseBehavior.SCROLL_UNTIL_TOOLBAR]: Toolbar will appear on top when [CollapsingToolbarLayout] is collapsed.
     * - [ToolbarCollapseBehavior.SCROLL_ALL]: Enable default behavior [CollapsingToolbarLayout]
     *
     * Important: This behavior will have some effect if only if is working on smartphone, in large resolutions, this behavior will be ignored fixing the toolbar at Top
     */
    var toolbarBehavior: ToolbarCollapseBehavior = ToolbarCollapseBehavior.BLOCK
        set(value) {
            // On tablet the behavior stays BLOCK, so titleText always goes to the plain toolbar.
            if(isTablet) return
            field = value
            binding.collapsingToolbar.layoutParams.apply {
                this as AppBarLayout.LayoutParams
                scrollFlags =
                    when (value) {
                        ToolbarCollapseBehavior.BLOCK -> AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                        // The flags are distinct bits, so + acts as a bitwise or: SCROLL (1) +
                        // EXIT_UNTIL_COLLAPSED (2) gives 3.
                        ToolbarCollapseBehavior.SCROLL_UNTIL_TOOLBAR -> AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL + AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                        ToolbarCollapseBehavior.SCROLL_ALL -> AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL + AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                    }
            }
            binding.toolbarIv?.isGone = value == ToolbarCollapseBehavior.BLOCK
            // This check runs after the scroll flags and image visibility are applied. Any
            // non-BLOCK behavior needs an image already set, which is why init() assigns
            // imageToolbarRes before toolbarBehavior.
            if(imageToolbarRes == null && (value != ToolbarCollapseBehavior.BLOCK))
                throw SplitToolbarException("You must set an image drawable into toolbar")
        }

    /**
     * Show title on [CollapsingToolbarLayout] when expanded [false] by default
     */
    var showExpandedTitle: Boolean = false
        set(value) {
            if(isTablet) return
            field = value
            binding.collapsingToolbar.apply {
                // The expanded title is hidden by a transparent color rather than disabled, so the
                // collapsed title still shows.
                setExpandedTitleColor(if(value) titleTextColor else Color.TRANSPARENT)
            }
        }

    //Activity
    internal lateinit var activity: FragmentActivity

    //Toolbar Image
    @DrawableRes
    var imageToolbarRes: Int? = null
        set(value) {
            // -1 means no image was defined
            if (value != null && value != -1) {
                // Null and -1 are ignored, so once an image is set it cannot be cleared here. The
                // previous image stays.
                field = value
                binding.toolbarIv?.setImageResource(value)
            }
        }
    val toolbarImageView: ImageView? get() = binding.toolbarIv

    //Left Toolbar (Toolbar)
    val leftToolbar: Toolbar get() = binding.toolbar
    private val isTablet = context.resources.getBoolean(R.bool.isTablet)

    //Right Toolbar (Adapter)
    private var adapterRightToolbar: AdapterRightToolbar? = null

    /**
     * adapterRightToolbar is still null here, so this always starts as an empty list.
     */
    private var rightToolbarItems: List<ToolbarItem> = adapterRightToolbar?.toolbarItems ?: arrayListOf()
        set(value) {
            field = value
            adapterRightToolbar?.toolbarItems = value.toMutableList()
        }

    /**
     * This block follows every property declaration, so isTablet and adapterRightToolbar are
     * initialized before init() runs the setters.
     */
    init {
        init(context, attrs)
        // The adapter is created only on tablet. On phone it stays null and every right-toolbar
        // call does nothing.
        if(isTablet) {
            adapterRightToolbar = AdapterRightToolbar()
        }
        binding.rightToolbarRv?.apply {
            // reverseLayout is paired with the reversed list in inflateRightToolbar(). The two
            // cancel, so items read in the given order, packed from the end side.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
            adapter = adapterRightToolbar
        }
    }

    fun attachTo(activity: FragmentActivity) {
        this.activity = activity
        // setSupportActionBar exists only on AppCompatActivity, so other activities are rejected.
        if(activity is AppCompatActivity) {
            activity.setSupportActionBar(binding.toolbar)
        }
        else
            throw SplitToolbarException("Toolbar is only allowed on AppCompatActivity")
    }

    private fun init(context: Context, attrs: AttributeSet? = null) {
        context.obtainStyledAttributes(attrs, R.styleable.JToolbarView, 0, 0).also { a ->
            showDivider = a.getBoolean(R.styleable.JToolbarView_show_divider, showDivider)
            showBackButton = a.getBoolean(R.styleable.JToolbarView_show_back, showBackButton)
            rightToolbarCloseType = BackButtonType.fromType(a.getInt(R.styleable.JToolbarView_close_type, rightToolbarCloseType.type))
            showExpandedTitle = a.getBoolean(R.styleable.JToolbarView_showExpandedTitle, showExpandedTitle)
            // -1 is the "no image" default, which the imageToolbarRes setter ignores. This must
            // stay before toolbarBehavior, whose setter checks for an image.
            imageToolbarRes = a.getResourceId(R.styleable.JToolbarView_imageToolbar, -1)
            // The XML enum value is used as an index into values(), so the attribute's integers
            // must follow the enum declaration order. A value out of range throws.
            toolbarBehavior = ToolbarCollapseBehavior.values()[a.getInt(R.styleable.JToolbarView_toolbarBehavior, toolbarBehavior.ordinal)]
        }.recycle()
        // after the behaviour, so that the title goes where that behaviour shows it
        titleText = context.getString(R.string.app_name)
    }

    /**
     * Using a fragment and a toolbar item to simulate a click in onOptionsItemSelected to fragment and activity
     *
     * This line of code does this:
     *
     * fragment callback -> activity callback
     * fragment -> activity
     */
    internal fun setOnItemClickListener(itemMenu: ToolbarItem, fragment: Fragment?) {
        // The fragment gets the item first. The activity is then always called, whatever the
        // fragment returns.
        if(!::activity.isInitialized) {
            throw SplitToolbarException("You must call 'attachTo' to attach the JToolbarView to activity")
        }
        fragment?.onOptionsItemSelected(itemMenu)
        activity.onOptionsItemSelected(itemMenu)
    }

    /**
     * Usage to inflate a Menu Resource
     * @return boolean it will always be returns true independently
     */
    fun inflateLeftToolbar(menuRes: Int, menu: Menu): Boolean {
        if(!::activity.isInitialized) {
            throw SplitToolbarException("You must call 'attachTo' to attach the SplitToolbarView to activity")
        }
        // Cleared first so repeated calls don't add duplicate items.
        menu.clear()
        activity.menuInflater.inflate(menuRes, menu)
        // True keeps the menu displayed.
        return true
    }

    /**
     * Inflate the left toolbar menu with a list of [ToolbarItem]
     */
    fun inflateLeftToolbar(toolbarItems: List<ToolbarItem>, menu: Menu, fragment: Fragment): Boolean {
        menu.clear()
        toolbarItems.forEach { toolbarItem ->
            menu.add(0, toolbarItem.itemId, toolbarItem.order, toolbarItem.title).apply {
                //Set Visibility
                setShowAsActionFlags(toolbarItem.showAs.type)
                //Only Icon
                if (toolbarItem.getIconRes() != null && toolbarItem.itemView == null && toolbarItem.showImage) {
                    // Icon only. When both an icon and an item view exist, the action view wins.
                    // With showImage false, only the title is shown.
                    setIcon(toolbarItem.getIconRes()!!)
                } else if(toolbarItem.getIconRes() == null && toolbarItem.itemView != null && toolbarItem.showImage) {
                    actionView = toolbarItem.itemView
                } else if(toolbarItem.getIconRes() != null && toolbarItem.itemView != null && toolbarItem.showImage) {
                    actionView = toolbarItem.itemView
                } else if (toolbarItem.getIconRes() == null && toolbarItem.itemView == null && toolbarItem.showImage) {
                    // showImage requires an icon or an item view.
                    throw RuntimeException("You must define an icon or a menuItemRes layout")
                }
            }.also {
                // The action view is stored on the item so it can be reached later.
                toolbarItem.itemActionView = it.actionView
                // A custom action view does not trigger the menu item click listener, so it gets
                // its own click listener instead.
                if (it.actionView == null) {
                    it.setOnMenuItemClickListener(
                        LeftToolbarMenuItemClickListener(
                            toolbarItem,
                            this,
                            menu,
                            fragment
                        )
                    )
                } else{
                    it.actionView?.setOnClickListener(LeftToolbarActionViewClickListener(toolbarItem, this, menu, fragment))
                }
            }
        }
        return true
    }

    /**
     * Refresh toolbar items
     * If items are changed in the list you must refresh the list
     */
    fun invalidateToolbar() {
        adapterRightToolbar?.notifyDataSetChanged()
    }

    /*
     * Customization
     */

    /**
     * Inflate the right toolbar with a list of [ToolbarItem]
     */
    fun inflateRightToolbar(
        toolbarItems: List<ToolbarItem>,
        title: CharSequence = rightTitleText,
        withDivider: Boolean = true,
        fragment: Fragment?
    ) {
        // Reversed to match the reverse layout of rightToolbarRv.
        rightToolbarItems = toolbarItems.reversed()
        rightTitleText = title
        showDivider = withDivider
        toolbarItems.forEach { toolbarItem ->
            setOnRightToolbarItemClickListener {
                setOnItemClickListener(it, fragment)
            }
        }
    }

    fun inflateOnlyRightToolbar(
        toolbarItems: List<ToolbarItem>,
        @MenuRes menuRes: Int? = null,
        menu: Menu,
        fragment: Fragment
    ): Boolean {
        if(!::activity.isInitialized) {
            throw SplitToolbarException("You must call 'attachTo' to attach the SplitToolbarView to activity")
        }
        this.showDivider = false
        // Both assignments are ignored on phone by their own setters.
        this.showBackButton = false
        return if (isTablet) {
            inflateRightToolbar(toolbarItems, title = "", withDivider = false, fragment = fragment)
            // On tablet, false keeps the options menu from being shown; the items live in the
            // right toolbar instead.
            false
        } else if(menuRes == null) {
            inflateLeftToolbar(toolbarItems, menu, fragment = fragment)
        } else {
            inflateLeftToolbar(menuRes, menu)
        }
    }

    /**
     * Clear toolbar menu items and title
     */
    fun clearRightToolbar(withDivider: Boolean = false) {
        clearRightToolbarItems()
        clearRightToolbarTitle()
        showDivider = withDivider
    }

    /**
     * Clear toolbar menu items
     */
    fun clearRightToolbarItems() {
        adapterRightToolbar?.toolbarItems = arrayListOf()
    }

    /**
     * Clear right toolbar items and the menu (the menu is kept on tablet when [onlyTablet] is true)
     */
    fun clearMenuItems(menu: Menu, onlyTablet: Boolean = true) {
        clearRightToolbarItems()
        // On phone the menu is always cleared; on tablet only when onlyTablet is false.
        if (!onlyTablet || !isTablet) {
            menu.clear()
        }
    }

    /**
     * Clear title
     */
    fun clearRightToolbarTitle() {
        rightTitleText = ""
    }

    /**
     * Paint right divider in toolbar
     */
    fun paintDivider(
        @ColorInt dividerColor: Int = Color.WHITE,
        dashGap: Float = 0f,
        dashLength: Float = binding.dividerView?.height?.toFloat() ?: 0f,
        dashWidth: Float = 3f
    ) {
        if(!isTablet) return
        binding.dividerView?.apply {
            backgroundDividerColor = dividerColor
            dividerDashGap = dashGap
            // The default dash length is the divider's height at call time, which is 0 before
            // layout.
            dividerDashLength = dashLength
            dividerDashWidth = dashWidth
            // Redrawn once, after all four values are set.
            reDraw()
        }
    }

    /**
     * Sets the click callback of the right toolbar items
     */
    private fun setOnRightToolbarItemClickListener(onRightToolbarItemClick: (item: ToolbarItem) -> Unit) {
        adapterRightToolbar?.onRightToolbarItemClick = onRightToolbarItemClick
    }

    /**
     * Set a callbackListener which triggers the back button returnable action
     */
    fun setOnBackButtonClickListener(onBackButtonClick: (View) -> Unit) {
        // Does nothing when the layout has no back button.
        binding.backIv?.setOnClickListener(FunctionOnClickListener(onBackButtonClick))
    }
}
