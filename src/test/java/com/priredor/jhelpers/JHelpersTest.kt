/*
 * Robolectric tests for the helper library's base classes, decorations, file parsing, date, view
 * and colour extensions. Each test exercises a helper on a live AppCompatActivity or on a small
 * subclass declared here. Most tests build a view or fragment and attach it so it has a context
 * and a layout. They then call the helper and assert the measured, drawn or reported result. The
 * nested subclasses fill the abstract members with empty or minimal bodies, so only the base
 * behaviour is tested.
 */
package com.priredor.jhelpers

import android.Manifest
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.priredor.jhelpers.bases.fragments.BaseFragmentPermissionManager
import com.priredor.jhelpers.callbacks.swipe.SwipeToDeleteCallback
import com.priredor.jhelpers.extensions.context.isTablet
import com.priredor.jhelpers.extensions.gson.fromJsonTypeToken
import com.priredor.jhelpers.extensions.gson.gson
import com.priredor.jhelpers.extensions.withOpacity
import com.priredor.jhelpers.files.fileParse
import com.priredor.jhelpers.recyclerview.decorators.GridItemDecoration
import com.priredor.jhelpers.recyclerview.decorators.HeaderDecoration
import com.priredor.jhelpers.states.PermissionResult
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.navigation.fragment.NavHostFragment
import com.faltenreich.skeletonlayout.SkeletonLayout
import com.priredor.jhelpers.adapters.AdapterJSpinner
import com.priredor.jhelpers.bases.fragments.BaseFragment
import com.priredor.jhelpers.bases.activity.BaseActivity
import com.priredor.jhelpers.databinding.FragmentRecyclerViewBinding
import com.priredor.jhelpers.extensions.addIfNotExist
import com.priredor.jhelpers.extensions.context.restartApp
import com.priredor.jhelpers.extensions.daysBetween
import com.priredor.jhelpers.extensions.equalsLocale
import com.priredor.jhelpers.extensions.fragment.onCreateView
import com.priredor.jhelpers.extensions.fragment.setPaddingBottom
import com.priredor.jhelpers.extensions.getFragmentOrNull
import com.priredor.jhelpers.extensions.isBeforeToday
import com.priredor.jhelpers.extensions.isValidNumber
import com.priredor.jhelpers.extensions.setEndOfDay
import com.priredor.jhelpers.extensions.setStartOfDay
import com.priredor.jhelpers.extensions.setText
import com.priredor.jhelpers.extensions.show
import com.priredor.jhelpers.extensions.toHtml
import com.priredor.jhelpers.extensions.view.aspectRatio
import com.priredor.jhelpers.extensions.view.goneIf
import com.priredor.jhelpers.extensions.view.visibleIf
import com.priredor.jhelpers.extensions.withColor
import com.priredor.jhelpers.recyclerview.decorators.SeparatorDecoration
import com.priredor.jhelpers.roomdatabase.GenericListConverter
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.IOException
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JHelpersTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Records every PermissionResult and exposes the request under the fixed request code 7.
     */
    class PermissionFragment : BaseFragmentPermissionManager() {
        val results = mutableListOf<PermissionResult>()
        override fun onPermissionResult(permissionResult: PermissionResult) {
            results += permissionResult
        }

        fun ask(vararg permissions: String) = requestPermissions(7, *permissions)
    }

    @Test
    fun permissionManagerReportsGrantedAndDenied() {
        val fragment = PermissionFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "permissions").commitNow()

        // The permission is already granted through the application shadow, so the request
        // resolves to PermissionGranted.
        shadowOf(activity.application).grantPermissions(Manifest.permission.INTERNET)
        fragment.ask(Manifest.permission.INTERNET)
        assertEquals(PermissionResult.PermissionGranted(7), fragment.results.last())

        fragment.ask(Manifest.permission.CAMERA)
        // Delivers the denial by hand with PERMISSION_DENIED; it is reported as denied
        // permanently, with the permission listed.
        fragment.onRequestPermissionsResult(7, arrayOf(Manifest.permission.CAMERA), intArrayOf(-1))
        assertEquals(
            PermissionResult.PermissionDeniedPermanently(7, listOf(Manifest.permission.CAMERA)),
            fragment.results.last()
        )
    }

    /**
     * Installs an adapter of count blank rows at least 50 pixels high, attaches the list and lays
     * it out at 400 by 800 so every row gets a holder.
     */
    private fun RecyclerView.withItems(count: Int) = apply {
        adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply { minimumHeight = 50 }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = count
        }
        activity.setContentView(this)
        measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        layout(0, 0, 400, 800)
    }

    /**
     * Gives each side's decoration offset as the gap between the item view's edges and its
     * decorated bounds with margins.
     */
    private fun RecyclerView.offsets(position: Int) = Rect().also {
        getDecoratedBoundsWithMargins(findViewHolderForAdapterPosition(position)!!.itemView, it)
        val view = findViewHolderForAdapterPosition(position)!!.itemView
        it.set(view.left - it.left, view.top - it.top, it.right - view.right, it.bottom - view.bottom)
    }

    @Test
    fun decorationsSpaceTheItemsAndSwipeDeletes() {
        val grid = RecyclerView(activity).apply {
            layoutManager = GridLayoutManager(activity, 2)
            addItemDecoration(GridItemDecoration(20))
        }.withItems(4)
        // With spacing 20 and 2 columns, outer edges get 20 and inner edges 10. Only the first row
        // gets a top offset, and every row gets a bottom offset. So item 0 gets 20, 20, 10, 20 and
        // item 3 gets 10, 0, 20, 20.
        assertEquals(Rect(20, 20, 10, 20), grid.offsets(0))
        assertEquals(Rect(10, 0, 20, 20), grid.offsets(3))

        val header = FrameLayout(activity).apply { minimumHeight = 30 }
        val list = RecyclerView(activity).apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity)
            addItemDecoration(HeaderDecoration.Builder(this).view(header).build())
        }.withItems(3)
        // Only the first item is pushed down, by the header's 30-pixel height.
        assertEquals(30, list.offsets(0).top)
        assertEquals(0, list.offsets(1).top)

        val swiped = mutableListOf<Int>()
        // Allows swipe to the left only, with no drag; the lambda receives the swiped holder.
        val callback = SwipeToDeleteCallback(0, ItemTouchHelper.LEFT, activity) { holder, _ -> swiped += holder.bindingAdapterPosition }
        callback.attachTo(list)
        // Calls onSwiped directly instead of simulating a gesture.
        callback.onSwiped(list.findViewHolderForAdapterPosition(2)!!, ItemTouchHelper.LEFT)
        assertEquals(listOf(2), swiped)
    }

    data class Author(val name: String, val quote: String)

    @Test
    fun fileParseReadsAnAssetAsTextJsonAndModelWithAndWithoutPassword() {
        // src/test/assets: author.enc is author.json in AES with this key
        val json = """{"name":"Joel","quote":"Hola"}"""
        val key = "0123456789abcdef"
        /**
         * Each callback gets the parsed value and an IOException or null; all three parse the same
         * asset.
         */
        activity.fileParse("author.json") {
            toString { text, _ -> assertEquals(json, text) }
            toJsonObject { obj, _ -> assertEquals("Joel", obj!!.getString("name")) }
            toModel<Author> { author, _ -> assertEquals(Author("Joel", "Hola"), author) }
        }
        activity.fileParse("author.enc", key) {
            toModel<Author> { author, _ -> assertEquals("Hola", author!!.quote) }
        }
        var authors: List<Author>? = null
        /**
         * toArray parses a JSON array into model instances.
         */
        activity.fileParse("authors.json") { toArray<Author> { array, _ -> authors = array?.toList() } }
        assertEquals(listOf(Author("Joel", "Hola"), Author("Ana", "Olá")), authors)
    }

    @Test
    fun fileParseHandsItsErrorsToItsCallbacks() {
        val errors = mutableListOf<IOException?>()
        // A missing file reports through both onFileError and the toString callback, which counts
        // as 2 errors.
        activity.fileParse("missing.json") {
            onFileError = { errors += it }
            toString { _, error -> errors += error }
        }
        // authors.json holds an array, so the object and model parses fail (2 errors); the array
        // parse of author.json below fails too (1 error).
        activity.fileParse("authors.json") {
            toJsonObject { _, error -> errors += error }
            toModel<Author> { _, error -> errors += error }
        }
        activity.fileParse("author.json") { toJsonArray { _, error -> errors += error } }
        // A password too short for AES makes decryption fail through onFileError, the last error,
        // for 6 in total.
        activity.fileParse("author.enc", "short") { onFileError = { errors += it } }
        assertEquals(6, errors.filterNotNull().size)

        // a password alone decrypts with AES
        var author: Author? = null
        activity.fileParse("author.enc") {
            // decodePassword in settings supplies the key, with the same effect as passing it as
            // an argument.
            settings { decodePassword { "0123456789abcdef" } }
            toModel<Author> { model, _ -> author = model }
        }
        assertEquals("Hola", author!!.quote)
    }

    /**
     * A concrete subclass that binds the type parameter to Author.
     */
    class AuthorsConverter : GenericListConverter<Author>()

    @Test
    fun roomListConverterGivesItsModels() {
        assertEquals(listOf(Author("A", "B")), AuthorsConverter().fromString("""[{"name":"A","quote":"B"}]"""))
    }

    /**
     * Minimal BaseFragment whose titled method sets the base title.
     */
    class PlainFragment : BaseFragment<AndroidViewModel, FragmentRecyclerViewBinding>() {
        override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRecyclerViewBinding =
            FragmentRecyclerViewBinding::inflate
        override val hasOptionMenuEnabled = false
        override fun onViewCreatedCallback(binding: FragmentRecyclerViewBinding, savedInstanceState: Bundle?) {}
        fun titled(text: String) { title = text }
    }

    @Test
    fun baseFragmentKeepsItsTitleAndOneSkeleton() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val host = controller.get().apply { setSupportActionBar(Toolbar(this)) }
        val fragment = PlainFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The title set on the fragment is applied again on resume, replacing the one set directly
        // on the action bar.
        fragment.titled("Artigos")
        host.supportActionBar!!.title = "Outro"
        controller.pause().resume()
        assertEquals("Artigos", host.supportActionBar!!.title)

        val list = fragment.requireView().findViewById<View>(R.id.recycler_view)
        // Showing and then hiding the skeleton leaves a single SkeletonLayout around the list, not
        // a nested pair, and out of skeleton state.
        fragment.showSkeletonView(true, list)
        fragment.showSkeletonView(false, list)
        val skeleton = list.parent as SkeletonLayout
        assertFalse(skeleton.isSkeleton())
        assertFalse(skeleton.parent is SkeletonLayout)

        // setPaddingBottom changes only the bottom padding and keeps the other three sides.
        fragment.requireView().setPadding(5, 6, 7, 0)
        fragment.setPaddingBottom(9)
        assertEquals(listOf(5, 6, 7, 9), fragment.requireView().run { listOf(paddingLeft, paddingTop, paddingRight, paddingBottom) })
        // The onCreateView extension inflates the layout id into a non-null view.
        assertTrue(PlainFragment().onCreateView(R.layout.fragment_recycler_view, activity.layoutInflater, null, Bundle()) != null)
    }

    class PlainActivity : BaseActivity<AndroidViewModel, FragmentRecyclerViewBinding>() {
        override val bindingInflater: (LayoutInflater) -> FragmentRecyclerViewBinding = FragmentRecyclerViewBinding::inflate
        override fun onInitiate(savedInstanceState: Bundle?) {}
    }

    @Test
    fun backWithoutAFragmentHandlerLeavesTheActivity() {
        val plain = Robolectric.buildActivity(PlainActivity::class.java).setup().get()
        // No fragment handles back, so onBackPressed finishes the activity.
        plain.onBackPressed()
        assertTrue(plain.isFinishing)
    }

    @Test
    fun activityFragmentLookupGivesNullWhenAbsentOrOfAnotherType() {
        // Null when no fragment is present; also null below, when the nav host's only child is of
        // another type.
        assertNull(activity.getFragmentOrNull<PlainFragment>())
        val nav = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(nav, "nav").commitNow()
        nav.childFragmentManager.beginTransaction().add(Fragment(), "other").commitNow()
        assertNull(activity.getFragmentOrNull<PlainFragment>())
    }

    @Test
    fun calendarDayBoundsAndDayCounts() {
        val day = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 5, 14, 30, 15); set(Calendar.MILLISECOND, 123) }
        // From 14:30:15.123, start of day gives 00:00:00.000 and end of day gives 23:59:59.999.
        assertEquals(listOf(0, 0, 0, 0), (day.clone() as Calendar).setStartOfDay()
            .run { listOf(get(Calendar.HOUR_OF_DAY), get(Calendar.MINUTE), get(Calendar.SECOND), get(Calendar.MILLISECOND)) })
        assertEquals(listOf(23, 59, 59, 999), (day.clone() as Calendar).setEndOfDay()
            .run { listOf(get(Calendar.HOUR_OF_DAY), get(Calendar.MINUTE), get(Calendar.SECOND), get(Calendar.MILLISECOND)) })
        // Today's midnight is not before today, but a day earlier is.
        assertFalse(Calendar.getInstance().setStartOfDay().isBeforeToday)
        assertTrue(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }.isBeforeToday)

        // the clocks go forward on the 31st: the two midnights are 47 hours apart
        val lisbon = TimeZone.getTimeZone("Europe/Lisbon")
        val from = Calendar.getInstance(lisbon).apply { set(2024, Calendar.MARCH, 30, 0, 0, 0) }
        val to = Calendar.getInstance(lisbon).apply { set(2024, Calendar.APRIL, 1, 0, 0, 0) }
        // Counts calendar days, giving 2 even though only 47 hours pass, where whole 24-hour spans
        // would give 1.
        assertEquals(2, from.daysBetween(to))
    }

    @Test
    fun viewAndTextExtensions() {
        assertFalse("ab".isValidNumber())
        assertTrue("12".isValidNumber())
        // A null string converts to empty text.
        assertEquals("", null.toHtml().toString())
        assertTrue(View(activity).apply { visibility = View.GONE }.visibleIf { true })
        assertTrue(View(activity).goneIf { true })
        // addIfNotExist returns the value when it inserts it and null when the key is already
        // present.
        assertEquals(1, hashMapOf<String, Int>().addIfNotExist("a", 1))
        assertNull(hashMapOf("a" to 0).addIfNotExist("a", 1))
        // Locales with the same language and country count as equal even when their variants
        // differ.
        assertTrue(Locale("pt", "PT").equalsLocale(Locale("pt", "PT", "POSIX")))

        val popup = PopupWindow(activity)
        popup.show(View(activity), activity.window.decorView)
        assertTrue(popup.isShowing)
        popup.dismiss()

        val web = WebView(activity)
        web.setText("Olá")
        // setText loads the text as HTML styled with black text.
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("color: #000000;"))

        val image = ImageView(activity).apply { setImageDrawable(ColorDrawable(Color.WHITE)) }
        // withColor takes a colour resource and tints the drawable with an SRC_IN filter.
        image.withColor(android.R.color.black)
        assertEquals(PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN), image.drawable.colorFilter)

        val frame = FrameLayout(activity).also { activity.setContentView(it) }
        val box = View(activity).also { frame.addView(it, FrameLayout.LayoutParams(400, 100)) }
        frame.measure(0, 0); frame.layout(0, 0, 400, 100)
        // A 400-pixel-wide view with ratio 2 gets height 200 after the posted layout pass, so the
        // looper is idled before the check.
        box.aspectRatio(2f)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(200, box.height)

        RuntimeEnvironment.getApplication().restartApp()
        val restart = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The mask keeps only the NEW_TASK and CLEAR_TASK bits, so other flags on the restart
        // intent do not affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    @Test
    fun spinnerColoursOnlyTheSelectedRow() {
        val adapter = object : AdapterJSpinner<String, FragmentRecyclerViewBinding>(listOf("a", "b")) {
            override fun getBindingInflate(): (LayoutInflater, ViewGroup, Boolean) -> FragmentRecyclerViewBinding = FragmentRecyclerViewBinding::inflate
            override fun getBindingView(): (View) -> FragmentRecyclerViewBinding = FragmentRecyclerViewBinding::bind
            override fun bindViewHolder(item: String, binding: FragmentRecyclerViewBinding) {}
        }
        // Only the row at selectPosition gets a background; reusing that row for position 1 clears
        // it.
        adapter.selectPosition = 0
        val parent = FrameLayout(activity)
        val row = adapter.getDropDownView(0, null, parent)
        assertTrue(row.background != null)
        assertNull(adapter.getDropDownView(1, row, parent).background)
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun separatorMarginsStayInPixels() {
        val decoration = SeparatorDecoration.Builder(activity).setMargin(20f).build()
        // At xhdpi a dp conversion would double the value, so a margin still at 20 shows setMargin
        // takes pixels; the field is read by reflection.
        assertEquals(20f, SeparatorDecoration::class.java.getDeclaredField("marginStart").apply { isAccessible = true }.get(decoration))
    }

    @Test
    fun extensionsReadResourcesJsonAndColours() {
        // The default test device is not a tablet.
        assertFalse(activity.isTablet)
        assertEquals(Author("A", "B"), gson.fromJsonTypeToken<Author>("""{"name":"A","quote":"B"}"""))
        // 50 percent opacity gives alpha 127, that is 255 times 0.5 with the fraction dropped.
        assertEquals(127, Color.alpha(Color.RED.withOpacity(50)))
    }
}
