/*
 * Draws a horizontal bottom menu as a RecyclerView driven by an AdapterBottom, and can keep that
 * menu in sync with a ViewPager or ViewPager2. The constructor first copies XML attributes into
 * the theme and text builders, then builds them. A tap on the menu sets the pager page and moves
 * the indicator. A pager swipe sets the adapter's selected position and reports the item through
 * onItemClick. show and hide slide the whole view up or down by its height.
 */
package com.priredor.jmenu.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.priredor.jmenu.R
import com.priredor.jmenu.adapters.AdapterBottom
import com.priredor.jmenu.adapters.AdapterRecyclerViewMenu
import com.priredor.jmenu.adapters.ViewPagerAdapter
import com.priredor.jmenu.adapters.ViewPagerAdapter2
import com.priredor.jmenu.builders.IndicatorBuilder
import com.priredor.jmenu.builders.TextBuilder
import com.priredor.jmenu.builders.ThemeBuilder
import com.priredor.jmenu.databinding.BottomMenuLayoutBinding
import com.priredor.jmenu.enums.BottomMenuAnimation
import com.priredor.jmenu.enums.BottomMenuSelectionMode
import com.priredor.jmenu.enums.JMenuTypeface
import com.priredor.jmenu.extensions.displayMetrics
import com.priredor.jmenu.extensions.translateIndicator
import com.priredor.jmenu.models.MenuItem

class JBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    JNavigationView<BottomMenuLayoutBinding>(context, attrs, defStyleAttr) {

    companion object {
        const val FRAGMENT_PAGER_ARGS_ID = "FRAGMENT_PAGER_ARGS_ID"
    }

    private var viewPager: ViewPager? = null
    private var viewPager2: ViewPager2? = null

    /**
     * Current highlight style. It is also read by the pager callbacks and animateIndicator, which
     * only move the indicator in ANIMATION mode.
     */
    internal var selectionMode: BottomMenuSelectionMode =
        BottomMenuSelectionMode.BACKGROUND

    /**
     * Must be declared before themeBuilder and textBuilder, because Kotlin runs property
     * initializers in order and both builders dereference it with !!. The constructor arguments
     * are only defaults until the builders run build().
     */
    private var adapterBottomMenu: AdapterBottom? =
        AdapterBottom(
            context,
            BottomMenuSelectionMode.BACKGROUND,
            Color.BLACK,
            Color.WHITE,
            Color.WHITE,
            BottomMenuAnimation.OVERSHOOT,
            true,
            false
        )

    override val themeBuilder: ThemeBuilder = ThemeBuilder(
        adapterBottomMenu!!,
        binding.bottomMenuRv
    )

    override val textBuilder: TextBuilder = TextBuilder(context, adapterBottomMenu!!)

    /**
     * Stays null until something assigns it; animateIndicator does nothing while it is null.
     */
    override var indicatorBuilder: IndicatorBuilder? = null

    /**
     * Attributes must be read before themeBuilder.build() and textBuilder.build(), so that the
     * builders apply the XML values and not their defaults.
     */
    init {
        init(context, attrs)
        // Sample items for the layout editor preview
        if (isInEditMode) {
            // Five placeholder items for the layout editor. Only the first is bold.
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
                    get() = JMenuTypeface.BOLD
            })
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
                        get() = JMenuTypeface.NORMAL
                })
            }

            this.items = items
        }
        // Change animations are turned off so that re-binding rows after a selection change does
        // not cross-fade them.
        with(binding.bottomMenuRv) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // This resolves to the overridden adapter getter, which is the same AdapterBottom
            // instance the builders use.
            adapter = this@JBottomNavigationView.adapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        themeBuilder.build()
        textBuilder.build()

        // Menu selections drive whichever pager is bound. When the pager then reports the page,
        // its callback sees the selectedPosition already matching and does nothing more.
        adapter.onSelectedPositionChanged = {
            viewPager?.currentItem = it
            viewPager2?.currentItem = it
            animateIndicator(it)
        }
    }

    /**
     * Exposes adapterBottomMenu through the base type by casting it.
     */
    override val adapter: AdapterRecyclerViewMenu<MenuItem>
        get() = adapterBottomMenu as AdapterBottom

    override fun bindingInflater(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): BottomMenuLayoutBinding {
        return BottomMenuLayoutBinding.inflate(inflater, parent, attachToRoot)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Each attribute falls back to the builder's current value, so an attribute left out of
        // the XML keeps the default. Background is the exception, since it falls back to white.
        context.obtainStyledAttributes(attrs, R.styleable.JBottomNavigationView).apply {
            themeBuilder.selectedColor =
                getColor(
                    R.styleable.JBottomNavigationView_bottomSelectedColor,
                    themeBuilder.selectedColor
                )

            textBuilder.textSelectedColor = getColor(
                R.styleable.JBottomNavigationView_bottomTextSelectedColor,
                textBuilder.textSelectedColor
            )

            textBuilder.textNotSelectedColor = getColor(
                R.styleable.JBottomNavigationView_bottomTextNotSelectedColor,
                textBuilder.textNotSelectedColor
            )

            textBuilder.showText = getBoolean(
                R.styleable.JBottomNavigationView_showText,
                textBuilder.showText
            )

            themeBuilder.showDivider = getBoolean(
                R.styleable.JBottomNavigationView_showDivider,
                themeBuilder.showDivider
            )

            selectionMode {
                // The XML value is used as an ordinal into the enum's constants, with the current
                // mode's ordinal as the default.
                BottomMenuSelectionMode.values()[getInt(
                    R.styleable.JBottomNavigationView_bottomSelectionMode,
                    selectionMode.ordinal
                )]
            }

            backgroundColor {
                getColor(R.styleable.JBottomNavigationView_bottomMenuBackgroundColor, Color.WHITE)
            }

            themeBuilder.changeImageColor = getBoolean(
                R.styleable.JBottomNavigationView_changeImageColor,
                themeBuilder.changeImageColor
            )

            // The TypedArray is recycled only after every read is done.
            recycle()
        }
    }

    /**
     * The lambda is invoked twice, at 187 and 190, so it should return the same value on each
     * call.
     */
    fun selectionMode(selectionMode: () -> BottomMenuSelectionMode) {
        this.selectionMode = selectionMode()
        // Reassigns items to itself so the items setter runs again. This happens only on switching
        // to ANIMATION while no indicator builder exists yet.
        if (this.selectionMode == BottomMenuSelectionMode.ANIMATION && indicatorBuilder == null) items = items
        adapterBottomMenu?.let {
            it.selectionMode = selectionMode()
            // A full rebind is needed because the new mode changes how every row draws.
            it.notifyDataSetChanged()
        }
    }

    fun show(withAnimation: Boolean = true) {
        // stops a hide on its way, whose end would hide the menu again
        animate().cancel()
        // Returns early only when the view is both visible and fully slid back into place. A
        // half-hidden view still gets animated back.
        if (visibility == View.VISIBLE && translationY == 0F) {
            return
        }
        visibility = View.VISIBLE

        if (withAnimation) {
            animate()
                .translationY(0F)
                .setDuration(300)
                .setListener(object : AnimatorListenerAdapter() {})
        } else {
            translationY = 0F
        }
    }

    /**
     * Only GONE returns early, so a hide started during a running hide restarts the slide. Hiding
     * without animation leaves translationY alone, and show resets it.
     */
    fun hide(withAnimation: Boolean = true) {
        if (visibility == View.GONE) {
            return
        }

        if (withAnimation) {
            animate()
                .translationY(height.toFloat())
                .setDuration(300)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        visibility = View.GONE
                    }
                })
        } else {
            visibility = View.GONE
        }
    }

    fun bindViewPager2(
        fragments: List<Fragment>,
        viewPager: ViewPager2
    ) {
        // Returns without binding when there are no items, which also keeps the division by
        // items.size below from running with zero.
        if (items.isEmpty()) {
            return
        }
        viewPager2 = viewPager
        // Integer slot width assumes the menu spans the full screen width. For example, 1080 px
        // across 5 items gives slots of 216 px.
        val itemWidth = context.displayMetrics.widthPixels / items.size

        with(viewPager) {
            // The view's context must be a FragmentActivity, or this cast throws.
            val fragmentActivity = context as FragmentActivity
            adapter = ViewPagerAdapter2(fragmentActivity, fragments, items)
            // A limit equal to the fragment count keeps every page alive once created.
            offscreenPageLimit = fragments.size

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val menuAdapter = this@JBottomNavigationView.adapter
                    // The guard stops the loop with onSelectedPositionChanged, which sets
                    // currentItem again.
                    if (menuAdapter.selectedPosition != position) {
                        menuAdapter.selectedPosition = position

                        if (selectionMode == BottomMenuSelectionMode.ANIMATION) {
                            with(binding.indicatorView) {
                                // Swipes make the indicator jump, not animate. For example,
                                // position 2 with 216 px slots and padding 10 puts it at x = 442.
                                // In ANIMATION mode indicatorBuilder is assumed to be non-null
                                // here.
                                x = (itemWidth * position + indicatorBuilder!!.padding).toFloat()
                            }
                        }

                        // items is indexed by page position, so there must be at least as many
                        // items as fragments.
                        onItemClick?.invoke(items[position], position)
                    }
                }
            })
        }
    }

    /**
     * Same flow as bindViewPager2, for the older ViewPager and a caller-supplied FragmentManager.
     */
    fun bindViewPager(
        fragmentManager: FragmentManager,
        fragments: List<Fragment>,
        viewPager: ViewPager
    ) {

        if (items.isEmpty()) {
            return
        }
        this.viewPager = viewPager

        val itemWidth = context.displayMetrics.widthPixels / items.size

        with(viewPager) {
            adapter = ViewPagerAdapter(
                fragmentManager,
                fragments,
                items
            )
            offscreenPageLimit = fragments.size

            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    val menuAdapter = this@JBottomNavigationView.adapter
                    if (menuAdapter.selectedPosition != position) {
                        menuAdapter.selectedPosition = position
                        if (selectionMode == BottomMenuSelectionMode.ANIMATION) {
                            with(binding.indicatorView) {
                                // Same placement formula as at 257: slot width times position,
                                // plus the indicator padding.
                                x = (itemWidth * position + indicatorBuilder!!.padding).toFloat()
                            }
                        }
                        onItemClick?.invoke(items[position], position)
                    }
                }
            })
        }
    }

    /**
     * Selects a page from code. Both pager references are tried because only the one that was
     * bound is non-null.
     */
    fun selectPagerPosition(position: Int) {
        viewPager?.currentItem = position
        viewPager2?.currentItem = position

        animateIndicator(position)
    }

    /**
     * The guards cover a missing indicator, non-ANIMATION modes, and zero items, which would
     * divide by zero at 326.
     */
    private fun animateIndicator(position: Int) {
        if (indicatorBuilder == null) {
            return
        }

        if (selectionMode != BottomMenuSelectionMode.ANIMATION) {
            return
        }

        if (items.isEmpty()) {
            return
        }

        val itemWidth = context.displayMetrics.widthPixels / items.size

        // Slides from the indicator's current x to the slot's left edge plus padding over 300 ms
        // with an overshoot curve, using the same target as the pager callbacks.
        binding.indicatorView
            .translateIndicator(
                binding.indicatorView.x,
                (itemWidth * position + indicatorBuilder!!.padding).toFloat(),
                300,
                BottomMenuAnimation.OVERSHOOT,
                false
            )
    }
}
