/*
 * Tests JToolbarView, the split toolbar, on phone and tablet configurations. It uses a test
 * activity whose whole content is a JToolbarView, exposed through SplitToolbarCallback.
 * ToolbarActivity and ToolbarFragment both record the ids of selected menu items, so a test can
 * show that one click reaches both of them. On a phone, items go into the left toolbar's menu and
 * the behaviour sets the collapsing toolbar's scroll flags. With sw600dp, a right toolbar list, a
 * back button and a dashed divider are used instead.
 */
package com.priredor.splittoolbar

import android.os.Bundle
import android.os.Looper
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.priredor.splittoolbar.callbacks.SplitToolbarCallback
import com.priredor.splittoolbar.enums.BackButtonType
import com.priredor.splittoolbar.enums.ToolbarCollapseBehavior
import com.priredor.splittoolbar.exceptions.SplitToolbarException
import com.priredor.splittoolbar.extensions.splitToolbar
import com.priredor.splittoolbar.models.ToolbarItem
import com.priredor.splittoolbar.views.JToolbarDividerView
import com.priredor.splittoolbar.views.JToolbarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import android.graphics.Color
import android.graphics.Paint
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Hosts the toolbar under test and returns it through SplitToolbarCallback, which is where
 * fragment.splitToolbar finds it in the last test.
 */
class ToolbarActivity : AppCompatActivity(), SplitToolbarCallback {
    lateinit var toolbar: JToolbarView
    val selected = mutableListOf<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that the views created afterwards use
        // AppTheme.
        setTheme(com.priredor.jtemplateapp.R.style.AppTheme)
        super.onCreate(savedInstanceState)
        toolbar = JToolbarView(this)
        setContentView(toolbar)
        // attachTo binds the toolbar to this activity; the first test then expects a support
        // action bar to exist.
        toolbar.attachTo(this)
    }

    override val splitToolbar: JToolbarView get() = toolbar

    /**
     * Records every selected id and returns true, marking the item as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        selected.add(item.itemId)
        return true
    }
}

class ToolbarFragment : Fragment() {
    val selected = mutableListOf<Int>()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        selected.add(item.itemId)
        return true
    }
}

@RunWith(RobolectricTestRunner::class)
class JToolbarViewTest {

    private val activity = Robolectric.buildActivity(ToolbarActivity::class.java).setup().get()
    /**
     * A getter, so it always reads the activity's toolbar as it is at that moment.
     */
    private val toolbar get() = activity.toolbar
    private val fragment = ToolbarFragment().also {
        activity.supportFragmentManager.beginTransaction().add(it, "f").commitNow()
    }
    /**
     * Item 1 has an icon; item 2 has none and showImage false, so it is shown by its title only.
     */
    private val items = listOf(
        ToolbarItem(1, "Pesquisar", R.drawable.ic_action_back, null, 0),
        ToolbarItem(2, "Partilhar", null, null, 1, showImage = false)
    )

    /**
     * Reads the scroll flags on the collapsing toolbar's AppBarLayout params, which
     * toolbarBehavior sets.
     */
    private fun scrollFlags() =
        (toolbar.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).layoutParams as AppBarLayout.LayoutParams).scrollFlags

    @Test
    fun phoneToolbarTakesTitleImageAndBehavior() {
        assertSame(toolbar.leftToolbar, activity.findViewById(R.id.toolbar))
        assertTrue(activity.supportActionBar != null)
        toolbar.titleText = "Artigos"
        assertEquals("Artigos", toolbar.leftToolbar.title)

        toolbar.imageToolbarRes = R.drawable.ic_action_close
        toolbar.toolbarBehavior = ToolbarCollapseBehavior.SCROLL_ALL
        // SCROLL_ALL sets scroll plus enter-always and makes the image view visible.
        assertEquals(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS, scrollFlags())
        assertEquals(View.VISIBLE, toolbar.toolbarImageView!!.visibility)
        toolbar.titleText = "Detalhes"
        // With a collapsing behaviour, the title goes to the CollapsingToolbarLayout.
        assertEquals("Detalhes", toolbar.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).title)

        toolbar.toolbarBehavior = ToolbarCollapseBehavior.BLOCK
        // BLOCK uses exit-until-collapsed and hides the image.
        assertEquals(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED, scrollFlags())
        assertEquals(View.GONE, toolbar.toolbarImageView!!.visibility)

        toolbar.showBackButton = true
        // On a phone, showBackButton reads false even after being set to true.
        assertFalse(toolbar.showBackButton)
    }

    @Test(expected = SplitToolbarException::class)
    fun collapsingBehaviorNeedsAnImage() {
        // Setting a collapsing behaviour while no image has been given throws
        // SplitToolbarException.
        toolbar.toolbarBehavior = ToolbarCollapseBehavior.SCROLL_UNTIL_TOOLBAR
    }

    @Test
    fun phoneItemsGoToTheLeftMenuAndClicksReachFragmentThenActivity() {
        val menu = toolbar.leftToolbar.menu
        val icons = listOf(items[0], ToolbarItem(2, "Partilhar", R.drawable.ic_action_close, null, 1))
        // On a phone, inflateOnlyRightToolbar puts the items into the given left menu and returns
        // true.
        assertTrue(toolbar.inflateOnlyRightToolbar(icons, menu = menu, fragment = fragment))
        assertEquals(listOf("Pesquisar", "Partilhar"), (0 until menu.size()).map { menu.getItem(it).title })

        // One action on id 1 is recorded by both the fragment and the activity, even though the
        // fragment returns true.
        menu.performIdentifierAction(1, 0)
        assertEquals(listOf(1), fragment.selected)
        assertEquals(listOf(1), activity.selected)

        toolbar.clearMenuItems(menu)
        assertEquals(0, menu.size())

        // a text-only item is a title; an image item needs an icon or a view
        toolbar.inflateLeftToolbar(items, menu, fragment)
        assertEquals("Partilhar", menu.getItem(1).title)
        // An item that shows an image but has neither an icon nor a view throws when inflated.
        assertThrows(RuntimeException::class.java) { toolbar.inflateLeftToolbar(listOf(ToolbarItem(3, "Sem", null, null, 0)), menu, fragment) }

        // setContext must come first, because setTitle with a resource id resolves the string
        // through that context.
        val fromResource = ToolbarItem(4, "", null, null, 0).apply { setContext(activity) }
        fromResource.setTitle(R.string.app_name)
        assertEquals(activity.getString(R.string.app_name), fromResource.title)
    }

    @Test
    fun xmlBehaviorTitleColourAndDivider() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.toolbarBehavior, "scroll_until_toolbar")
            .addAttribute(R.attr.imageToolbar, "@drawable/ic_action_close").build()
        val scrolling = JToolbarView(activity, attrs)
        val collapsing = scrolling.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)
        // A collapsing behaviour set in XML enables the collapsing title, which defaults to
        // app_name.
        assertTrue(collapsing.isTitleEnabled)
        assertEquals(activity.getString(R.string.app_name), collapsing.title)

        // Reads the theme's colorPrimary, recycling the typed array, and expects it as the
        // toolbar's default background colour.
        val primary = activity.obtainStyledAttributes(intArrayOf(android.R.attr.colorPrimary)).run { getColor(0, 0).also { recycle() } }
        assertEquals(primary, toolbar.toolbarBackgroundColor)

        val divider = JToolbarDividerView(activity)
        divider.layout(0, 0, 4, 100)
        // After a 4 by 100 layout, the dash length is 100, the view's height.
        assertEquals(100f, divider.dividerDashLength)
        divider.backgroundDividerColor = Color.RED
        // The new colour is checked after a draw, on the private paint field read by reflection.
        divider.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(4, 100, android.graphics.Bitmap.Config.ARGB_8888)))
        val paint = JToolbarDividerView::class.java.getDeclaredField("paint").apply { isAccessible = true }.get(divider) as Paint
        assertEquals(Color.RED, paint.color)
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun tabletShowsRightToolbarBackButtonAndDivider() {
        // the behaviour is ignored on a tablet: titles go to its fixed toolbar
        toolbar.toolbarBehavior = ToolbarCollapseBehavior.SCROLL_UNTIL_TOOLBAR
        toolbar.titleText = "Dúvidas"
        // The title lands on leftToolbar even though a collapsing behaviour was just set.
        assertEquals("Dúvidas", toolbar.leftToolbar.title)

        toolbar.showBackButton = true
        var backClicks = 0
        toolbar.setOnBackButtonClickListener { backClicks++ }
        // Tapping back_iv calls the listener set above exactly once.
        activity.findViewById<View>(R.id.back_iv).performClick()
        assertEquals(1, backClicks)
        toolbar.rightToolbarCloseType = BackButtonType.CLOSE_X
        // CLOSE_X swaps the back icon for ic_action_close.
        assertEquals(R.drawable.ic_action_close,
            shadowOf(activity.findViewById<android.widget.ImageView>(R.id.back_iv).drawable).createdFromResId)

        toolbar.paintDivider(dashGap = 4f, dashLength = 8f, dashWidth = 2f)
        val divider = activity.findViewById<JToolbarDividerView>(R.id.divider_view)
        // paintDivider passes the gap and the width on to divider_view.
        assertEquals(4f, divider.dividerDashGap)
        assertEquals(2f, divider.dividerDashWidth)

        toolbar.inflateRightToolbar(items, title = "Opções", fragment = fragment)
        // The list update is posted, so the Looper is idled before the divider and the list are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(toolbar.showDivider)
        assertEquals("Opções", toolbar.rightTitleText)
        val list = activity.findViewById<RecyclerView>(R.id.right_toolbar_rv)
        list.measure(0, 0); list.layout(0, 0, 1000, 100)
        assertEquals(2, list.adapter!!.itemCount)
        // Position 0 holds the item with id 2, as the asserts show, and its click reaches both the
        // fragment and the activity.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(listOf(2), fragment.selected)
        assertEquals(listOf(2), activity.selected)

        // an image item needs an icon or a view
        val adapter = com.priredor.splittoolbar.adapters.AdapterRightToolbar().apply { toolbarItems = listOf(ToolbarItem(3, "Sem", null, null, 0)) }
        // Creating the holder works; binding it throws, because the item has neither an icon nor a
        // view.
        val holder = adapter.onCreateViewHolder(list, 0)
        assertThrows(RuntimeException::class.java) { adapter.onBindViewHolder(holder, 0) }

        toolbar.clearRightToolbar()
        // clearRightToolbar empties the list and resets the right title to an empty string.
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals("", toolbar.rightTitleText)
    }

    @Test
    fun fragmentReachesTheToolbarThroughItsActivity() {
        // The fragment's splitToolbar is the same instance that its activity exposes.
        assertSame(toolbar, fragment.splitToolbar)
    }
}
