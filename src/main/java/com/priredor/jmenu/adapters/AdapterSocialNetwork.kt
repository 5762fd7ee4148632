/*
 * Shows social network entries in a RecyclerView as round icon chips whose glyph is an icon-font
 * string. It builds on AdapterRecyclerViewMenu by supplying the row binding, the holder and the
 * rule for matching items. Each ViewHolder's bind paints a two-state oval background from the
 * adapter's colors and picks the glyph from the item's type.
 */
package com.priredor.jmenu.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.priredor.jmenu.R
import com.priredor.jmenu.databinding.ItemSocialNetworkBinding
import com.priredor.jmenu.enums.SocialNetworkType
import com.priredor.jmenu.extensions.setBackgroundStates
import com.priredor.jmenu.models.SocialNetwork

internal class AdapterSocialNetwork(
    override var selectedColor: Int,
    private val notSelectedColor: Int,
    private val textColor: Int,
    override var textSelectedColor: Int = Color.WHITE,
    override var textNotSelectedColor: Int = Color.WHITE,
    override var changeImageColor: Boolean = false
) : AdapterRecyclerViewMenu<SocialNetwork>() {

    /**
     * Marks every entry as not selectable, one false per entry in items, and rebuilds the list on
     * each read, so three networks give [false, false, false].
     */
    override val selectableItems: List<Boolean> get() =
        ArrayList<Boolean>(itemCount).apply {
            clear()
            items.forEach { add(false) }
        }

    /**
     * Two entries count as the same item when their ids match, whatever their type or icon.
     */
    override fun compareItems(first: SocialNetwork, second: SocialNetwork) =
        first.id == second.id

    override fun bindingInflater(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ) = ItemSocialNetworkBinding.inflate(inflater, parent, attachToRoot)

    /**
     * The cast relies on the binding having come from bindingInflater above.
     */
    override fun getViewHolder(binding: ViewBinding, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(binding as ItemSocialNetworkBinding)

    inner class ViewHolder(val binding: ItemSocialNetworkBinding) :
        RecyclerView.ViewHolder(binding.root), Binder<SocialNetwork> {

        override fun bind(item: SocialNetwork) {
            with(binding) {
                // New drawables are made on each bind, so a changed selectedColor, which is a var,
                // shows the next time a row is bound.
                val stateNormal =
                    createGradientDrawable(root.context, notSelectedColor)
                val stateSelected =
                    createGradientDrawable(root.context, selectedColor)

                socialIconTv.setBackgroundStates(stateNormal, stateSelected)
                socialIconTv.setTextColor(textColor)
                socialIconTv.text =
                    getFontAwesomeStringForIcon(socialIconTv.context, item)
            }
        }
    }

    /**
     * Builds an oval filled with the given color, with its corner radius taken from the
     * text_social_width dimension.
     */
    private fun createGradientDrawable(context: Context, color: Int) =
        GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            cornerRadius = context.resources.getDimension(R.dimen.text_social_width)
            setColor(color)
        }

    private fun getFontAwesomeStringForIcon(
        context: Context,
        socialNetwork: SocialNetwork
    ): String {
        // Built-in types map to fixed glyph string resources. CUSTOM uses the item's own icon, and
        // falls back to an empty string when it is null, so the chip shows no glyph.
        return when (socialNetwork.type) {
            SocialNetworkType.FACEBOOK -> context.getString(R.string.fa_facebook)
            SocialNetworkType.INSTAGRAM -> context.getString(R.string.fa_instagram)
            SocialNetworkType.LINKEDIN -> context.getString(R.string.fa_linkedin)
            SocialNetworkType.TWITTER -> context.getString(R.string.fa_twitter)
            SocialNetworkType.WEBSITE -> context.getString(R.string.fa_world)
            SocialNetworkType.CUSTOM -> socialNetwork.icon.orEmpty()
        }
    }
}
