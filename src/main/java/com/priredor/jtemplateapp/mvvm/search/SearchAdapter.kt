/*
 * Shows searched articles as grid cells of a paged list and passes each tap back with the cell's
 * image, title and date views, so the owner can run a shared-element transition. Two items count
 * as the same entry when their ids match. bindingItemInflater creates ItemArticleGridBinding and
 * getViewHolder casts the binding back to that type, so both must change together.
 */
package com.priredor.jtemplateapp.mvvm.search

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.priredor.jhelpers.adapters.AdapterJRecyclerViewPager
import com.priredor.jhelpers.extensions.loadImage
import com.priredor.jtemplateapp.R
import com.priredor.jtemplateapp.databinding.ItemArticleGridBinding
import com.priredor.jtemplateapp.models.entities.Article

class SearchAdapter : AdapterJRecyclerViewPager<Article>(
    compareItems = { old, new -> old.id == new.id }
) {
    // Set by the owner; while it is null, tapping a cell does nothing.
    var onArticleClick: ((
        articleLogoIv: ImageView,
        articleTitleTv: TextView,
        articleDateTv: TextView,
        article: Article
    ) -> Unit)? = null

    override fun bindingItemInflater(
        inflater: LayoutInflater,
        viewType: Int,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemArticleGridBinding {
        return ItemArticleGridBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun getViewHolder(binding: ViewBinding, viewType: Int): ViewHolder {
        // The cast only succeeds because bindingItemInflater always returns an
        // ItemArticleGridBinding.
        return ViewHolder(binding as ItemArticleGridBinding)
    }

    inner class ViewHolder(
        binding: ItemArticleGridBinding
    ): JBaseViewHolder(binding) {
        override fun bind(item: Article) {
            super.bind(item)

            (binding as ItemArticleGridBinding).apply {
                item?.let { article ->
                    if(article.logoUrl.isNullOrEmpty()) {
                        itemArticleGridImageIv.setImageResource(R.drawable.ic_placeholder_error)
                    } else {
                        itemArticleGridImageIv.loadImage(item.logoUrl, R.drawable.ic_placeholder)
                    }

                    //transitions
                    itemArticleGridImageIv.transitionName = item.detailsUrl
                    // The title and date views are named after the article's own title and date,
                    // the same strings SearchFragment pairs with these views when it navigates.
                    itemArticleGridTitleTv.transitionName = item.title
                    itemArticleGridDateTv.transitionName = item.date

                    itemArticleGridTitleTv.text = article.title
                    itemArticleGridDescriptionTv.text = article.shortDescription
                    itemArticleGridDateTv.text = article.date

                    // The listener is set again on every bind, so a recycled holder always reports
                    // the article it is showing now.
                    root.setOnClickListener {
                        onArticleClick?.invoke(
                            itemArticleGridImageIv,
                            itemArticleGridTitleTv,
                            itemArticleGridDateTv,
                            article
                        )
                    }
                }
            }
        }
    }

}
