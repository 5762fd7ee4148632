/*
 * Provides a side navigation menu view: a vertical RecyclerView list of MenuItem rows backed by an
 * AdapterSide, with an optional header, social-network row and custom bottom layout. ThemeBuilder
 * and TextBuilder wrap that same adapter, so their colors and flags change how its rows are drawn.
 * During construction the view reads its XML attributes into the selection mode and both builders,
 * attaches the adapter to the list, and only then builds the two builders. Later changes to the
 * selection mode are pushed into the adapter; END mode also creates an IndicatorBuilder. Item
 * changes and the selection callback go straight to the adapter.
 */
package com.priredor.jmenu.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding
import com.priredor.jmenu.R
import com.priredor.jmenu.adapters.AdapterRecyclerViewMenu
import com.priredor.jmenu.adapters.AdapterSide
import com.priredor.jmenu.builders.HeaderBuilder
import com.priredor.jmenu.builders.IndicatorBuilder
import com.priredor.jmenu.builders.SideBottomLayout
import com.priredor.jmenu.builders.SocialNetworkBuilder
import com.priredor.jmenu.builders.TextBuilder
import com.priredor.jmenu.builders.ThemeBuilder
import com.priredor.jmenu.databinding.SideMenuLayoutBinding
import com.priredor.jmenu.enums.BottomMenuAnimation
import com.priredor.jmenu.enums.JMenuTypeface
import com.priredor.jmenu.enums.SideMenuSelectionMode
import com.priredor.jmenu.models.MenuItem
import com.priredor.jmenu.models.SocialNetwork

class JSideNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : JNavigationView<SideMenuLayoutBinding>(context, attrs, defStyleAttr) {

    /**
     * Holds the builder from the last header() call; removeHeader() sets it back to null.
     */
    private var headerBuilder: HeaderBuilder? = null

    override var indicatorBuilder: IndicatorBuilder? = null

    /**
     * Stored by animationType(); OVERSHOOT until that is called.
     */
    private var animationType: BottomMenuAnimation = BottomMenuAnimation.OVERSHOOT

    /**
     * Its initial value seeds the adapter below and is the fallback when the XML selection-mode
     * attribute is absent.
     */
    private var selectionMode: SideMenuSelectionMode = SideMenuSelectionMode.BACKGROUND

    /**
     * The getter reads the adapter's callback, so a callback set directly on the adapter is what
     * this property returns; the backing field is only written.
     */
    var onSelectedPositionChanged: (item: Int) -> Unit = {}
        get() = adapter.onSelectedPositionChanged
        set(value) {
            field = value
            adapter.onSelectedPositionChanged = value
        }

    /**
     * Declared after selectionMode, so the adapter starts in BACKGROUND mode.
     */
    private var adapterSideMenu: AdapterSide? =
        AdapterSide(selectionMode, false, Color.BLACK, Color.WHITE, Color.WHITE)
    /**
     * Both builders share this adapter instance, so their settings reach the list rows.
     */
    override val themeBuilder: ThemeBuilder = ThemeBuilder(adapterSideMenu)
    override val textBuilder: TextBuilder = TextBuilder(context, adapterSideMenu)


    /**
     * The !! throws NullPointerException if adapterSideMenu has been set to null.
     */
    override val adapter: AdapterRecyclerViewMenu<MenuItem>
        get() = adapterSideMenu!!

    /**
     * Property initializers above run first, so the adapter and builders already exist here.
     */
    init {
        // Sample items shown in the layout editor preview
        if (isInEditMode) {
            val items = arrayListOf<MenuItem>()
            items.add(object : MenuItem {
                override val id: Int
                    get() = 1
                override val title: String
                    get() = "Item 1"
                override val icon: String
                    get() = "no_profile_picture"
                override val textColorHex: String?
                    get() = null
                override val selectable: Boolean?
                    get() = true
                override val typeFace: JMenuTypeface
                    get() =
                        JMenuTypeface.BOLD
            })
            // Ids 2 to 5 follow item 1, giving five preview rows; only the first is bold.
            for (i in 2..5) {
                items.add(object : MenuItem {
                    override val id: Int
                        get() = i
                    override val title: String
                        get() = "Item $i"
                    override val icon: String
                        get() = "no_profile_picture"
                    override val textColorHex: String?
                        get() = null
                    override val selectable: Boolean?
                        get() = true
                    override val typeFace: JMenuTypeface
                        get() =
                            JMenuTypeface.NORMAL
                })
            }
            this.items = items
        }
        // Reads attributes before the list is attached, so a selection mode set from XML updates
        // the adapter before it is displayed.
        init(context, attrs)

        binding.sideItemsRv.apply {
            layoutManager = LinearLayoutManager(context)
            // The qualifier is needed because a plain adapter inside apply would refer to the
            // RecyclerView's own property.
            adapter = this@JSideNavigationView.adapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        // Runs after the attributes are read, so the builders apply the XML values rather than
        // their defaults.
        themeBuilder.build()
        textBuilder.build()
    }

    override fun bindingInflater(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ) = SideMenuLayoutBinding.inflate(inflater, parent, attachToRoot)

    private fun init(context: Context, attributeSet: AttributeSet?) {
        // The TypedArray is recycled only after every attribute below has been read.
        context.obtainStyledAttributes(
            attributeSet,
            R.styleable.JSideNavigationView
        ).apply {
            // The attribute is an enum ordinal: 0 picks the first SideMenuSelectionMode constant,
            // and a value outside the enum throws ArrayIndexOutOfBoundsException. selectionMode()
            // may call this lambda up to three times.
            selectionMode {
                SideMenuSelectionMode.values()[getInt(
                    R.styleable.JSideNavigationView_sideSelectionMode,
                    selectionMode.ordinal
                )]
            }
            themeBuilder.apply {
                // Defaulting to the builder's current value keeps its default when the attribute
                // is missing.
                selectedColor = getColor(
                    R.styleable.JSideNavigationView_selectedColor,
                    selectedColor
                )
            }
            textBuilder.apply {
                textNotSelectedColor = getColor(
                    R.styleable.JSideNavigationView_textColorNotSelected,
                    textNotSelectedColor
                )
            }
            textBuilder.apply {
                textSelectedColor = getColor(
                    R.styleable.JSideNavigationView_textColorSelected,
                    textSelectedColor
                )
            }
            // Unlike the other colors, the fallback here is a fixed white.
            backgroundColor {
                getColor(
                    R.styleable.JSideNavigationView_sideMenuBackgroundColor,
                    Color.WHITE
                )
            }
            themeBuilder.apply {
                changeImageColor = getBoolean(
                    R.styleable.JSideNavigationView_sideMenuChangeImageColor,
                    changeImageColor
                )
            }
            themeBuilder.apply {
                showDivider {
                    getBoolean(
                        R.styleable.JSideNavigationView_withDivider,
                        true
                    )
                }
            }
        }.recycle()
    }

    fun animationType(animationType: () -> BottomMenuAnimation) {
        this.animationType = animationType()
    }

    /**
     * The lambda may be evaluated up to three times, so it should return the same value each time.
     * The adapter is fully rebound after the mode changes.
     */
    fun selectionMode(selectionMode: () -> SideMenuSelectionMode) {
        this.selectionMode = selectionMode()
        adapterSideMenu?.apply {
            this.selectionMode = selectionMode()
            notifyDataSetChanged()
        }
        // Only END mode creates an IndicatorBuilder, starting at the current selectedPosition;
        // other modes leave indicatorBuilder as it is.
        if (selectionMode() == SideMenuSelectionMode.END) {
            val builder = IndicatorBuilder(
                context,
                this@JSideNavigationView,
                adapterSideMenu,
                selectedPosition = selectedPosition,
            ).also { it.build() }
            indicatorBuilder = builder
        }
    }


    /**
     * Hides the header view but leaves its contents in place.
     */
    fun removeHeader(){
        binding.sideMenuHeaderLayout.rootHeader.visibility=View.GONE
        headerBuilder=null
    }

    /**
     * Configures a new HeaderBuilder through the lambda, builds it at once and keeps it.
     */
    fun header(
        headerBuilder: HeaderBuilder.() -> Unit = {}
    ) {
        val builder = HeaderBuilder(this).apply(headerBuilder)
        builder.build()
        this.headerBuilder = builder
    }

    fun socialNetworks(
        items: List<SocialNetwork>,
        builder: SocialNetworkBuilder.() -> Unit
    ) {
        // No reference to this builder is kept after build().
        SocialNetworkBuilder(this, items).apply(builder).build()
    }

    /**
     * Returns null only when adapterSideMenu is null; otherwise it forwards the item and position
     * to the adapter.
     */
    fun addItem(item: MenuItem?, position: Int = -1): Unit? =
        adapterSideMenu?.run {
            addItem(item, position)
        }

    fun removeItem(position: Int): Unit? =
        adapterSideMenu?.run {
            removeItem(position)
        }

    /**
     * The value returned by build() is handed to bindView, so callers can fill in the inflated
     * views.
     */
    fun <B : ViewBinding> bottomLayout(
        bindingInflater: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> ViewBinding,
        config: SideBottomLayout<B>.() -> Unit = {},
        bindView: (B) -> Unit = {}
    ) {
        SideBottomLayout<B>(this, bindingInflater).apply(config).build().let(bindView)
    }

    /**
     * Clears every child of the bottom container and hides it.
     */
    fun removeBottomLayout() {
        binding.bottomLayoutSideMenuLl.apply {
            removeAllViews()
            visibility = View.GONE
        }
    }

    /**
     * Adds the decoration to the menu's item list.
     */
    fun addItemDecoration(decoration: RecyclerView.ItemDecoration) {
        binding.sideItemsRv.addItemDecoration(decoration)
    }


    companion object {
        private const val POSITION_STATE_ARG = "POSITION_STATE_ARG"
    }
}
