/*
 * Robolectric tests of the menu views and their extension helpers. Each test builds views inside
 * an AppCompatActivity whose content is a plain FrameLayout. Tests give item lists to the side or
 * bottom navigation view, then force the inner RecyclerView through measure and layout so that row
 * views exist. They then click rows and read child views by id. Animated hiding, showing and pager
 * changes only finish once the main looper is idled through its shadow, so those asserts come
 * after an idle call. The remaining tests call the intent and image extensions on the activity and
 * read each started intent back from the activity's shadow.
 */
package com.priredor.jmenu

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.priredor.jmenu.databinding.ItemSocialNetworkBinding
import com.priredor.jmenu.enums.JMenuTypeface
import com.priredor.jmenu.enums.SocialNetworkType
import com.priredor.jmenu.extensions.getImageResourceFromName
import com.priredor.jmenu.extensions.openApplication
import com.priredor.jmenu.extensions.openBrowser
import com.priredor.jmenu.extensions.openFacebook
import com.priredor.jmenu.extensions.openInstagram
import com.priredor.jmenu.models.MenuItem
import com.priredor.jmenu.models.SocialNetwork
import com.priredor.jmenu.views.JBottomNavigationView
import com.priredor.jmenu.enums.BottomMenuSelectionMode
import com.priredor.jmenu.exceptions.JMenuException
import com.priredor.jmenu.extensions.decreaseHalfDimensionBy
import android.widget.ImageView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import java.time.Duration
import com.priredor.jmenu.views.JSideNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JMenuTest {

    /**
     * setup() takes the activity through create, start and resume, so views added to it get a
     * window; JUnit makes a new test instance, and so a new activity, for each test.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Every view under test is added to this root, which setContentView attaches to the activity's
     * window.
     */
    private val root = FrameLayout(activity).also { activity.setContentView(it) }

    /**
     * The defaults give each item the no_profile_picture icon, the normal typeface and selectable
     * true, so a test only has to state the id, the title and the one field it changes.
     */
    private data class Item(
        override val id: Int, override val title: String?, override val icon: String? = "no_profile_picture",
        override val textColorHex: String? = null, override val selectable: Boolean? = true,
        override val typeFace: JMenuTypeface? = JMenuTypeface.NORMAL
    ) : MenuItem

    /**
     * The third item is not selectable; the side menu test relies on this to show that a click is
     * reported but the selection does not move.
     */
    private val items = listOf(Item(1, "Início"), Item(2, "Dúvidas"), Item(3, "Sair", selectable = false))

    /**
     * Unspecified measure specs followed by a fixed 600 by 1200 layout make the RecyclerView
     * create and bind holders for the rows that fit; without this,
     * findViewHolderForAdapterPosition finds nothing.
     */
    private fun RecyclerView.laidOut() = apply { measure(0, 0); layout(0, 0, 600, 1200) }

    /**
     * The !! throws when the row has no holder, so callers lay the list out first.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    private fun sideMenu(): JSideNavigationView {
        // Building from an attribute set with sideSelectionMode "end" runs the constructor's XML
        // attribute path instead of the defaults.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.sideSelectionMode, "end").build()
        return JSideNavigationView(activity, attrs).also { root.addView(it) }
    }

    @Test
    fun sideMenuShowsItemsAndReportsClicks() {
        val menu = sideMenu()
        menu.items = items
        menu.text { textSelectedColor { 0xFF0000FF.toInt() } }
        // clicked holds the id and position from the last onItemClick; for example, tapping row 1
        // gives 2 to 1, because Item(2) sits at index 1.
        var clicked: Pair<Int, Int>? = null
        menu.onItemClick = { item, position -> clicked = item.id to position }
        val list = menu.findViewById<RecyclerView>(R.id.side_items_rv).laidOut()

        assertEquals("Dúvidas", list.row(1).findViewById<TextView>(R.id.menu_item_title_tv).text.toString())
        assertNotNull(list.row(1).findViewById<android.widget.ImageView>(R.id.menu_item_image_iv).drawable)
        // Row 0 starts selected: its vertical indicator is visible and the row reports isSelected.
        assertEquals(View.VISIBLE, list.row(0).findViewById<View>(R.id.vertical_indicator).visibility)
        assertTrue(list.row(0).isSelected)

        list.row(1).performClick()
        assertEquals(2 to 1, clicked)
        assertEquals(1, menu.selectedPosition)
        // Row 2 holds the unselectable item: the callback still fires with 3 to 2, but
        // selectedPosition stays at 1.
        list.row(2).performClick()
        assertEquals(3 to 2, clicked)
        assertEquals(1, menu.selectedPosition)
        // the row already selected ignores the tap
        list.row(1).performClick()
        // The pair is unchanged from the previous tap, so no callback ran.
        assertEquals(3 to 2, clicked)
    }

    @Test
    fun headerTakesABindingOrTheProfileAndCanBeRemoved() {
        val menu = sideMenu()
        var headerClicks = 0
        menu.header {
            backgroundColor { 0xFF123456.toInt() }
            // resourceBinding inflates ItemSocialNetworkBinding as child 0 of the header container
            // and runs the block on it, so its TextView carries "Olá".
            resourceBinding(ItemSocialNetworkBinding::inflate) { socialIconTv.text = "Olá" }
            onClick { headerClicks++ }
        }
        val container = menu.findViewById<FrameLayout>(R.id.side_menu_header_layout_id)
        assertEquals("Olá", (container.getChildAt(0) as TextView).text.toString())
        assertEquals(0xFF123456.toInt(), (container.background as ColorDrawable).color)
        container.performClick()
        assertEquals(1, headerClicks)

        // A profile header replaces child 0 with the profile layout; removeHeader then hides that
        // child with GONE instead of detaching it.
        menu.header { profile { } }
        assertEquals(R.id.side_menu_header_layout, container.getChildAt(0).id)
        menu.removeHeader()
        assertEquals(View.GONE, container.getChildAt(0).visibility)
    }

    @Test
    fun socialStripShowsGlyphsAndReportsTheNetwork() {
        val menu = sideMenu()
        var picked: SocialNetwork? = null
        // The first network gets its glyph from a string resource tied to its type; the CUSTOM one
        // shows the glyph passed as the third argument.
        menu.socialNetworks(listOf(SocialNetwork(1, SocialNetworkType.FACEBOOK), SocialNetwork(2, SocialNetworkType.CUSTOM, "\uf1bc"))) {
            onItemClick { network, _ -> picked = network }
        }
        val bottom = menu.findViewById<android.widget.LinearLayout>(R.id.bottom_layout_side_menu_ll)
        // The strip is child 0 of the bottom layout, and each of its rows is itself a TextView.
        val strip = (bottom.getChildAt(0) as RecyclerView).laidOut()
        assertEquals(activity.getString(R.string.fa_facebook), (strip.row(0) as TextView).text.toString())
        assertEquals("\uf1bc", (strip.row(1) as TextView).text.toString())
        strip.row(1).performClick()
        assertEquals(2, picked!!.id)
        // no social item is ever selected: the first one answers too
        strip.row(0).performClick()
        assertEquals(1, picked!!.id)

        // bottomLayout puts the inflated binding in child 0 in place of the strip, and
        // removeBottomLayout hides the whole bottom container.
        menu.bottomLayout<ItemSocialNetworkBinding>(ItemSocialNetworkBinding::inflate) { it.socialIconTv.text = "fim" }
        assertEquals("fim", (bottom.getChildAt(0) as TextView).text.toString())
        menu.removeBottomLayout()
        assertEquals(View.GONE, bottom.visibility)
    }

    @Test
    fun bottomMenuBindsAViewPagerAndHides() {
        val menu = JBottomNavigationView(activity).also { root.addView(it) }
        menu.items = items.take(2)
        val pager = ViewPager2(activity).also { root.addView(it) }
        // With two fragments, the pager pages line up with the two menu items.
        menu.bindViewPager2(listOf(Fragment(), Fragment()), pager)
        var selected = -1
        menu.onItemClick = { _, position -> selected = position }

        // The pager moves on the main looper, so after idling, the pager page, the menu selection
        // and the onItemClick position must all read 1.
        menu.selectPagerPosition(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, pager.currentItem)
        assertEquals(1, menu.selectedPosition)
        assertEquals(1, selected)

        // Without animation, visibility changes at once, so no looper idling is needed here.
        menu.hide(withAnimation = false)
        assertEquals(View.GONE, menu.visibility)
        menu.show(withAnimation = false)
        assertEquals(View.VISIBLE, menu.visibility)
    }

    @Test
    fun bottomMenuTakesItemTextColoursAndHidesTitlesWhenAsked() {
        // Each call lays the list out again and reads the title views of rows 0 and 1, so a call
        // made after a settings change sees the rebound rows.
        val titles = { menu: JBottomNavigationView ->
            val list = menu.findViewById<RecyclerView>(R.id.bottom_menu_rv).laidOut()
            (0..1).map { list.row(it).findViewById<TextView>(R.id.menu_item_title_tv) }
        }
        val menu = JBottomNavigationView(activity).also { root.addView(it) }
        menu.items = listOf(Item(1, "Início"), Item(2, "Sair", textColorHex = "#FF0000"))
        val (home, exit) = titles(menu)
        // The second item's textColorHex "#FF0000" becomes Color.RED on its title, while the first
        // item, with a null colour, keeps its title visible.
        assertEquals(android.graphics.Color.RED, exit.currentTextColor)
        assertEquals(View.VISIBLE, home.visibility)

        // Turning showText off through the DSL hides every title; the attribute set below does the
        // same through the XML path.
        menu.text { showText { false } }
        assertEquals(listOf(View.GONE, View.GONE), titles(menu).map { it.visibility })

        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.showText, "false").build()
        val fromXml = JBottomNavigationView(activity, attrs).also { root.addView(it) }
        fromXml.items = items.take(2)
        assertEquals(listOf(View.GONE, View.GONE), titles(fromXml).map { it.visibility })
    }

    @Test
    fun imageNamesLoseTheirExtension() {
        // The name resolves to the same drawable id with or without the .png extension.
        assertEquals(R.drawable.no_profile_picture, activity.getImageResourceFromName("no_profile_picture.png"))
        assertEquals(R.drawable.no_profile_picture, activity.getImageResourceFromName("no_profile_picture"))
    }

    @Test
    fun socialPagesOpenInTheAppOrTheBrowser() {
        // Each call pops the next recorded intent, so the calls must match the order in which
        // activities were started.
        fun started(): Intent = shadowOf(activity).nextStartedActivity

        // Each helper's intent is checked by a single field: the page URI built from the name, the
        // target package, or the given URI.
        activity.openFacebook("blog")
        assertEquals(Uri.parse("https://www.facebook.com/blog"), started().data)
        activity.openInstagram("blog")
        assertEquals("com.instagram.android", started().`package`)
        activity.openApplication("com.twitter.android", "https://twitter.com/blog")
        assertEquals("com.twitter.android", started().`package`)
        activity.openBrowser("https://priredor.com")
        assertEquals(Uri.parse("https://priredor.com"), started().data)
    }

    @Test
    fun bottomMenuAnimationIndicatorDividersAndHideShow() {
        val menu = JBottomNavigationView(activity).also { root.addView(it) }
        menu.items = items.take(2)
        // The indicator block runs as soon as it is set, which the flag confirms.
        menu.selectionMode { BottomMenuSelectionMode.ANIMATION }
        var indicator = false
        menu.indicator { indicator = true }
        assertTrue(indicator)

        val list = menu.findViewById<RecyclerView>(R.id.bottom_menu_rv)
        // The decoration count is taken as a baseline: setting showDivider true twice adds only
        // one decoration, and setting it false removes it again.
        val decorations = list.itemDecorationCount
        menu.theme { showDivider { true } }
        menu.theme { showDivider { true } }
        assertEquals(decorations + 1, list.itemDecorationCount)
        menu.theme { showDivider { false } }
        assertEquals(decorations, list.itemDecorationCount)

        // The animated hide and show need a measured view (600 by 100); after hide then show and
        // 400 ms of looper time, the later show wins and the view stays visible.
        menu.measure(0, 0); menu.layout(0, 0, 600, 100)
        menu.hide()
        menu.show()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(View.VISIBLE, menu.visibility)
        menu.hide()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(View.GONE, menu.visibility)
        // Showing without animation also resets translationY to 0 after the animated hide.
        menu.show(withAnimation = false)
        assertEquals(0f, menu.translationY)

        val noIcon = JBottomNavigationView(activity).also { root.addView(it) }
        noIcon.selectionMode { BottomMenuSelectionMode.ANIMATION }
        // In ANIMATION mode, an item with a null icon makes binding throw JMenuException when the
        // list is laid out.
        noIcon.items = listOf(Item(1, "Início", icon = null))
        assertThrows(JMenuException::class.java) { noIcon.findViewById<RecyclerView>(R.id.bottom_menu_rv).laidOut() }
    }

    @Test
    fun imageGrowsByAFractionalScale() {
        val image = ImageView(activity).also { root.addView(it, FrameLayout.LayoutParams(100, 100)) }
        // The view is measured at exactly 100 by 100; after decreaseHalfDimensionBy(50, 50, 0.5)
        // and a looper idle, the asserted width is 200.
        image.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        image.decreaseHalfDimensionBy(50, 50, 0.5)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(200, image.layoutParams.width)
    }
}
