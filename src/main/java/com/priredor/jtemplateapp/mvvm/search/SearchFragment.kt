/*
 * Reads a search key from a text field, asks SearchViewModel for a paged list of matching articles
 * and shows it in a grid through SearchAdapter. Tapping an article opens the details destination,
 * with the article's image, title and date views as shared elements and its id, title and date as
 * arguments. The last list received is kept in articlesSearched, which outlives the view, so a
 * recreated view refills its new adapter from it. displayArticles is the one path that stores a
 * list and submits it. The enter transition waits until the grid is about to draw for the first
 * time.
 */
package com.priredor.jtemplateapp.mvvm.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager

import com.priredor.jhelpers.bases.fragments.BaseFragment
import com.priredor.jhelpers.extensions.addDefaultGridItemDecoration
import com.priredor.jhelpers.extensions.context.integer
import com.priredor.jhelpers.extensions.fragment.appCompatActivity
import com.priredor.jhelpers.extensions.fragment.closeKeyboard
import com.priredor.jhelpers.extensions.fragment.isTablet
import com.priredor.jhelpers.extensions.init
import com.priredor.jhelpers.extensions.navigateWithSharedElements
import com.priredor.jtemplateapp.R
import com.priredor.jtemplateapp.databinding.FragmentSearchBinding
import com.priredor.jtemplateapp.models.entities.Article
import com.priredor.jtemplateapp.mvvm.home.MainFragment
import com.priredor.jwidgets.JTextField
import com.priredor.splittoolbar.extensions.splitToolbar

class SearchFragment : BaseFragment<SearchViewModel, FragmentSearchBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchBinding
        get() = FragmentSearchBinding::inflate

    override val hasOptionMenuEnabled: Boolean
        get() = false

    /**
     * A new adapter is built each time the view is created.
     */
    private var adapter: SearchAdapter? = null
    /**
     * Also read by the no-results check, so that text stays hidden while results are held.
     */
    private var articlesSearched: PagedList<Article>? = null

    override fun onViewCreatedCallback(
        binding: FragmentSearchBinding,
        savedInstanceState: Bundle?
    ) {
        adapter = SearchAdapter()
        // Read from resources, so the span count can differ between configurations.
        val columnCount = appCompatActivity.integer(R.integer.articles_span_count)

        binding.searchRv.init(
            layoutManager = GridLayoutManager(appCompatActivity, columnCount),
            adapter = adapter!!
        ) {
            addDefaultGridItemDecoration()
            // hold the enter transition until the list is about to be drawn
            postponeEnterTransition()
            OneShotPreDrawListener.add(this) {
                startPostponedEnterTransition()
            }
        }

        // Must run after the adapter is created; it shows the previous results again after the
        // view is recreated.
        articlesSearched?.let { displayArticles(it) }

        // Title and date must not be null here, because they become transition names and the !!
        // operator throws otherwise.
        adapter?.onArticleClick = {
                articleLogoIv, articleTitleTv, articleDateTv, article
            ->
            findNavController().navigateWithSharedElements(
                R.id.detailsArticleFragment,
                arrayOf(
                    articleLogoIv to article.id.toString(),
                    articleTitleTv to article.title!!,
                    articleDateTv to article.date!!,
                ),
                bundleOf(
                    MainFragment.ID_EXTRAS to article.id,
                    MainFragment.TITLE_EXTRAS to article.title,
                    MainFragment.DATE_EXTRAS to article.date
                )
            )
        }

        binding.searchTf.showKeyboard()
        // Returns true only when a search was started; every other case returns false.
        binding.searchTf.onJImeOptionsListener = setOnJImeOptionsListener@{ jImeOptions ->
            closeKeyboard()
            // An empty field starts no search and only hides the no-results text.
            if (binding.searchTf.text.isNullOrEmpty()) {
                binding.noResultsTv.isVisible = false
            } else {
                if (jImeOptions == JTextField.JImeOptions.SEARCH) {
                    viewModel.search(
                        key = binding.searchTf.text!!,
                        onLoading = {
                            // a page reaches the list that arrived in a later message of the main thread
                            binding.noResultsTv.post {
                                // Example: when loading ends (false) and no page is stored, the
                                // text is shown; if a page is stored, or loading is still running
                                // (true), it stays hidden.
                                binding.noResultsTv.isVisible = !it && articlesSearched.isNullOrEmpty()
                            }

                            binding.loadingSearchPb.isVisible = it
                        },
                        onError = {
                            binding.noResultsTv.isVisible = true
                        }
                    ).observe(viewLifecycleOwner, { items ->
                        binding.noResultsTv.isVisible = false
                        displayArticles(items)
                    })
                    return@setOnJImeOptionsListener true
                }
            }
            false
        }
    }

    override fun onResume() {
        super.onResume()

        // Tablets set the fragment title, while other devices write the title into the split
        // toolbar.
        if (isTablet()) title = getString(R.string.search_title)
        else splitToolbar.titleText = getString(R.string.search_title)
    }

    fun displayArticles(articles: PagedList<Article>) {
        articlesSearched = articles
        adapter?.submitList(articles)
    }
}
