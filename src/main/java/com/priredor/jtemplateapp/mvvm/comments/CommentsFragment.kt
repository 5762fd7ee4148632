/*
 * Shows an article's comments in a vertical list with dividers. On view creation it sets the
 * toolbar title, then observes the article from CommentsViewModel: a success fills the list or
 * shows an empty message, a loading result toggles the loading state, and any other result shows a
 * nothing-to-show message. Each row shows the comment's author, date and text.
 */
package com.priredor.jtemplateapp.mvvm.comments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priredor.jhelpers.databinding.FragmentRecyclerViewBinding
import com.priredor.jhelpers.extensions.fragment.appCompatActivity
import com.priredor.jhelpers.extensions.fragment.lazyArgument
import com.priredor.jhelpers.extensions.fragment.setLoading
import com.priredor.jhelpers.recyclerview.fragment.RecyclerViewFragment
import com.priredor.jhelpers.states.NetworkResult
import com.priredor.jtemplateapp.databinding.ItemCommentBinding
import com.priredor.jtemplateapp.models.Comment
import com.priredor.jtemplateapp.mvvm.details.DetailsArticleFragment
import com.priredor.splittoolbar.extensions.splitToolbar

class CommentsFragment : RecyclerViewFragment<CommentsViewModel, Comment, ItemCommentBinding>() {

    /**
     * Read from the fragment arguments under the details screen's key; it may be null, in which
     * case id -1 is requested below.
     */
    private val articleId by lazyArgument<Int>(DetailsArticleFragment.ARTICLE_ID_DETAILS)

    override val layoutManager: RecyclerView.LayoutManager
        get() = LinearLayoutManager(appCompatActivity)

    override val hasOptionMenuEnabled: Boolean = false

    override val withSharedElementTransition: Boolean = false

    override fun bindingItemInflater(
        inflater: LayoutInflater,
        layoutBindingId: Int,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ) = ItemCommentBinding.inflate(inflater, parent, attachToRoot)

    /**
     * Data class equality compares author, date and comment, so two rows with the same three
     * values count as the same item.
     */
    override fun compare(first: Comment, second: Comment) = first == second

    override fun onViewCreatedCallback(binding: FragmentRecyclerViewBinding, savedInstanceState: Bundle?) {
        super.onViewCreatedCallback(binding, savedInstanceState)
        splitToolbar.titleText = "Comentários"
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
        // results stop reaching the binding once the view is gone.
        viewModel.getArticle(articleId ?: -1).observe(viewLifecycleOwner) { result ->
            when (result) {
                is NetworkResult.Success -> result.value.comments.orEmpty().let {
                    // A null comments list is treated as empty, so it gets the no-comments message
                    // instead of an empty list.
                    if (it.isEmpty()) setNothingToShow(true, "Sem comentários") else setItems(it)
                }
                is NetworkResult.Loading -> setLoading(result.isLoading)
                else -> setNothingToShow(true, "Nada para mostrar")
            }
        }
        addItemDecoration(DividerItemDecoration(appCompatActivity, DividerItemDecoration.VERTICAL))
    }

    override fun bindView(item: Comment, binding: ItemCommentBinding) {
        binding.commentTitleTv.text = item.author
        binding.commentDateTv.text = item.date
        binding.commentDescTv.text = item.comment
    }
}
