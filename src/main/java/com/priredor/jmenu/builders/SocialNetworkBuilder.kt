/*
 * Builds a horizontal strip of social network entries inside the side menu's bottom layout. The
 * setters store colors, the scroll direction and an optional click callback. build makes a fresh
 * AdapterSocialNetwork and RecyclerView on every call and puts the list in place of anything
 * already in the bottom layout. Only then does it give the adapter its items and callback.
 */
package com.priredor.jmenu.builders

import android.graphics.Color
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priredor.jmenu.adapters.AdapterSocialNetwork
import com.priredor.jmenu.annotations.JMenuMarker
import com.priredor.jmenu.models.SocialNetwork
import com.priredor.jmenu.views.JSideNavigationView

@JMenuMarker
class SocialNetworkBuilder(
    private val menu: JSideNavigationView,
    private val items: List<SocialNetwork>
) {

    /*Default values*/
    private var selectedColor = Color.BLACK
    private var notSelectedColor = Color.WHITE
    private var textColor = Color.WHITE
    private var reverseLayout = false
    private var onItemClicked: ((SocialNetwork, Int) -> Unit)? = null

    fun selectedColor(selectedColor: () -> Int) {
        this.selectedColor = selectedColor.invoke()
    }

    fun selectedColorRes(selectedColorRes: () -> Int) {
        this.selectedColor = ContextCompat.getColor(menu.context, selectedColorRes.invoke())
    }

    fun notSelectedColor(notSelectedColor: () -> Int) {
        this.notSelectedColor = notSelectedColor.invoke()
    }

    fun notSelectedColorRes(notSelectedColorRes: () -> Int) {
        this.notSelectedColor = ContextCompat.getColor(menu.context, notSelectedColorRes.invoke())
    }

    fun textColor(textColor: () -> Int) {
        this.textColor = textColor.invoke()
    }

    fun textColorRes(textColorRes: () -> Int) {
        this.textColor = ContextCompat.getColor(menu.context, textColorRes.invoke())
    }

    fun reverseLayout(reverseLayout: () -> Boolean) {
        this.reverseLayout = reverseLayout.invoke()
    }

    /**
     * Unlike the other setters, this stores the lambda rather than calling it. If it is never
     * called, null is what reaches the adapter.
     */
    fun onItemClick(onItemClick: (SocialNetwork, Int) -> Unit) {
        this.onItemClicked = onItemClick
    }

    internal fun build() {
        val localAdapter = AdapterSocialNetwork(
            selectedColor = selectedColor,
            notSelectedColor = notSelectedColor,
            textColor = textColor
        )
        menu.let { locMenu ->
            RecyclerView(locMenu.context).apply recycler@{
                layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The third argument reverses the layout, so reverseLayout true lays items out
                // from the end side.
                layoutManager = LinearLayoutManager(locMenu.context, RecyclerView.HORIZONTAL, reverseLayout)
                adapter = localAdapter
                locMenu.binding.bottomLayoutSideMenuLl.apply {
                    // Clearing first means a repeated build, or content placed there by
                    // SideBottomLayout, is replaced rather than stacked.
                    removeAllViews()
                    addView(this@recycler)
                }
            }
        }
        // toMutableList copies the list, so later changes to the caller's items do not reach the
        // adapter.
        localAdapter.items = items.toMutableList()
        localAdapter.onItemClick = onItemClicked
    }
}
