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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JHelpersTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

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

        shadowOf(activity.application).grantPermissions(Manifest.permission.INTERNET)
        fragment.ask(Manifest.permission.INTERNET)
        assertEquals(PermissionResult.PermissionGranted(7), fragment.results.last())

        fragment.ask(Manifest.permission.CAMERA)
        fragment.onRequestPermissionsResult(7, arrayOf(Manifest.permission.CAMERA), intArrayOf(-1))
        assertEquals(
            PermissionResult.PermissionDeniedPermanently(7, listOf(Manifest.permission.CAMERA)),
            fragment.results.last()
        )
    }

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
        assertEquals(Rect(20, 20, 10, 20), grid.offsets(0))
        assertEquals(Rect(10, 0, 20, 20), grid.offsets(3))

        val header = FrameLayout(activity).apply { minimumHeight = 30 }
        val list = RecyclerView(activity).apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity)
            addItemDecoration(HeaderDecoration.Builder(this).view(header).build())
        }.withItems(3)
        assertEquals(30, list.offsets(0).top)
        assertEquals(0, list.offsets(1).top)

        val swiped = mutableListOf<Int>()
        val callback = SwipeToDeleteCallback(0, ItemTouchHelper.LEFT, activity) { holder, _ -> swiped += holder.bindingAdapterPosition }
        callback.attachTo(list)
        callback.onSwiped(list.findViewHolderForAdapterPosition(2)!!, ItemTouchHelper.LEFT)
        assertEquals(listOf(2), swiped)
    }

    data class Author(val name: String, val quote: String)

    @Test
    fun fileParseReadsAnAssetAsTextJsonAndModelWithAndWithoutPassword() {
        // src/test/assets: author.enc is author.json in AES with this key
        val json = """{"name":"Joel","quote":"Hola"}"""
        val key = "0123456789abcdef"
        activity.fileParse("author.json") {
            toString { text, _ -> assertEquals(json, text) }
            toJsonObject { obj, _ -> assertEquals("Joel", obj!!.getString("name")) }
            toModel<Author> { author, _ -> assertEquals(Author("Joel", "Hola"), author) }
        }
        activity.fileParse("author.enc", key) {
            toModel<Author> { author, _ -> assertEquals("Hola", author!!.quote) }
        }
        var authors: List<Author>? = null
        activity.fileParse("authors.json") { toArray<Author> { array, _ -> authors = array?.toList() } }
        assertEquals(listOf(Author("Joel", "Hola"), Author("Ana", "Olá")), authors)
    }

    @Test
    fun extensionsReadResourcesJsonAndColours() {
        assertFalse(activity.isTablet)
        assertEquals(Author("A", "B"), gson.fromJsonTypeToken<Author>("""{"name":"A","quote":"B"}"""))
        assertEquals(127, Color.alpha(Color.RED.withOpacity(50)))
    }
}
