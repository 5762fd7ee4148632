/*
 * Robolectric tests of the template app's screens against the local blog server that AppTest
 * starts, checking Room through AppDatabase for what the screens stored. Each test gets
 * MainActivity from mainActivity(), moves with the nav controller, reaches the current fragment's
 * view binding by reflection, and drives the screen by setting field text and clicking views.
 * Paging, Room and HTTP work on other threads, so checks go through await or settle, which idle
 * the main looper and sleep between tries. Some tests close the server partway through to reach
 * the error states.
 */
package com.priredor.jtemplateapp

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.priredor.jhelpers.recyclerview.fragment.RecyclerViewFragment
import com.priredor.jtemplateapp.database.AppDatabase
import com.priredor.jtemplateapp.databinding.FragmentDetailsArticleBinding
import com.priredor.jtemplateapp.databinding.FragmentInsertCommentBinding
import com.priredor.jtemplateapp.databinding.FragmentSearchBinding
import com.priredor.jtemplateapp.mvvm.main.MainActivity
import com.priredor.jtemplateapp.models.entities.Article
import com.priredor.jwidgets.JTextField
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import androidx.core.os.bundleOf
import com.priredor.jtemplateapp.mvvm.details.DetailsArticleFragment
import com.priredor.jhelpers.R as HelpersR
import com.priredor.jdialog.R as DialogR
import com.priredor.jwidgets.R as WidgetsR

@RunWith(RobolectricTestRunner::class)
class ArticleScreensTest : AppTest() {

    /**
     * Each access reads the table afresh with runBlocking, so the value reflects Room at that
     * moment.
     */
    private val articles get() = runBlocking { AppDatabase.getInstance().articlesDao().getArticlesSuspend() }

    /**
     * The 10000 pixel height lets many grid rows get holders in one layout.
     */
    private fun RecyclerView.laidOut() = apply { measure(0, 0); layout(0, 0, 1080, 10000) }

    /**
     * Unlike the menu tests' helper, this one lays the list out before each lookup, so a row
     * scrolled to or rebound since is found.
     */
    private fun RecyclerView.row(position: Int) = laidOut().findViewHolderForAdapterPosition(position)!!.itemView

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Lets the work still on its way (a page, a post to the main thread) end. */
    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    /**
     * Reflection finds a declared getBinding on the current fragment's superclass and makes it
     * accessible; the cast to B is unchecked, so a wrong type only fails where the caller first
     * uses it.
     */
    private fun <B> MainActivity.binding(): B {
        @Suppress("UNCHECKED_CAST")
        return current().javaClass.superclass.getDeclaredMethod("getBinding").let {
            it.isAccessible = true
            it.invoke(current()) as B
        }
    }

    @Test
    fun homeGridPagesIntoRoomAndOpensSearchAndDetails() {
        // Article 99 is stored before the app starts; the later id check shows the first page
        // replaced it.
        val stale = Article(99, null, null, "Antigo", null, null, 0, null, null, null, listOf(), 0)
        runBlocking { AppDatabase.getInstance().articlesDao().insert(stale) }
        val main = mainActivity()
        val grid = main.current().requireView().findViewById<RecyclerView>(HelpersR.id.recycler_view)
        // the first page replaces the table; each page read to its end asks for the next; the short third ends it
        val adapter = grid.adapter as PagedListAdapter<*, *>
        // Each pass asks for the item after the last loaded one until Room holds 25 rows; the
        // second pass, after a 300 ms pause, shows the count stays at 25 even when the end is read
        // again.
        repeat(2) {
            await {
                adapter.currentList?.takeIf { it.isNotEmpty() }?.let { it.loadAround(it.size - 1) }
                articles.takeIf { it.size == 25 }
            }
            Thread.sleep(300)
        }
        // The ids are stored newest first, from 25 down to 1.
        assertEquals((25 downTo 1).toList(), articles.map { it.id })

        val first = grid.row(0)
        assertEquals("Guia 25: Backup", first.text(R.id.item_article_grid_title_tv))
        assertEquals("26/03/2021", first.text(R.id.item_article_grid_date_tv))
        // Tapping the top row opens the details screen with ID_EXTRAS set to 25, the id of that
        // article.
        first.performClick()
        assertEquals(R.id.detailsArticleFragment, main.navController.currentDestination!!.id)
        assertEquals(25, main.current().requireArguments().getInt("ID_EXTRAS"))

        main.navController.popBackStack()
        // After popping back to the home grid, option item 1 opens the search screen.
        main.current().onOptionsItemSelected(RoboMenuItem(1))
        assertEquals(R.id.searchFragment, main.navController.currentDestination!!.id)
    }

    @Test
    fun homeGridBindsRowsNotLoadedYetAsEmpty() {
        val main = mainActivity()
        // The server is closed once at least 10 articles are stored, so page requests made after
        // this point cannot reach it.
        await { articles.takeIf { it.size >= 10 } }
        server!!.close()
        settle()
        // Forty articles, 26 to 65, go straight into Room and are newer than every stored one, so
        // they sort ahead of it.
        val newer = (26..65).map { Article(it, null, null, "Guia $it", null, null, 0, null, null, null, listOf(), 0) }
        runBlocking { AppDatabase.getInstance().articlesDao().insertAll(newer) }
        val grid = main.current().requireView().findViewById<RecyclerView>(HelpersR.id.recycler_view)
        // every stored row, the new ones with a page that was still on its way when the server closed
        val list = await { (grid.adapter as PagedListAdapter<*, *>).currentList?.takeIf { it.size == articles.size && it.size >= 50 } }
        // The first null entry is a placeholder row whose page the list has not loaded yet.
        val notLoaded = list.indices.first { list[it] == null }
        grid.scrollToPosition(notLoaded)
        grid.laidOut() // binds the row as a placeholder: bindView gets null
        // newest first: the row is bound again once its page comes from Room
        val title = articles[notLoaded].title
        // The await passes only when the row shows the title stored at that same index, which
        // shows the row was bound again.
        await { grid.row(notLoaded).text(R.id.item_article_grid_title_tv).takeIf { it == title } }
    }

    @Test
    fun searchListsMatchesOrNoResultsAndOpensDetails() {
        val main = mainActivity()
        main.navController.navigate(R.id.searchFragment)
        val binding = main.binding<FragmentSearchBinding>()
        // search() sets the field text and calls the IME listener with SEARCH, as the keyboard
        // action would.
        fun search(text: String) {
            binding.searchTf.text = text
            binding.searchTf.onJImeOptionsListener!!(JTextField.JImeOptions.SEARCH)
        }

        search("wi-fi")
        // "wi-fi" matches three articles, and the first row is article 22.
        await { binding.searchRv.adapter!!.itemCount.takeIf { it == 3 } }
        assertEquals("Guia 22: Wi-Fi", binding.searchRv.row(0).text(R.id.item_article_grid_title_tv))

        // a search ends with the message only when nothing matched, whatever the search before it found
        repeat(4) {
            search("nada disto")
            await { binding.noResultsTv.takeIf { it.visibility == View.VISIBLE } }
            // settle lets a late result from the previous search arrive before the message state
            // is checked again.
            settle()
            assertEquals(View.VISIBLE, binding.noResultsTv.visibility)
            assertEquals(main.getString(R.string.search_no_results), binding.noResultsTv.text.toString())
            search("wi-fi")
            await { binding.searchRv.adapter!!.itemCount.takeIf { it == 3 } }
            settle()
            assertEquals(View.GONE, binding.noResultsTv.visibility)
        }
        search("nada disto")
        await { binding.noResultsTv.takeIf { it.visibility == View.VISIBLE } }
        // An empty search hides the message at once, with no await.
        search("")
        assertEquals(View.GONE, binding.noResultsTv.visibility)

        search("bateria")
        await { binding.searchRv.adapter!!.itemCount.takeIf { it > 0 } }
        // The first "bateria" result is article 23, which the details screen receives as
        // ID_EXTRAS.
        binding.searchRv.row(0).performClick()
        assertEquals(R.id.detailsArticleFragment, main.navController.currentDestination!!.id)
        assertEquals(23, main.current().requireArguments().getInt("ID_EXTRAS"))
    }

    @Test
    fun detailsShowTheArticleOrTheErrorAndItsFab() {
        val main = mainActivity()
        // Waiting until article 24 is in Room makes the details screen read it locally.
        await { articles.takeIf { stored -> stored.any { it.id == 24 } } }
        main.navController.navigate(R.id.detailsArticleFragment, bundleOf("ID_EXTRAS" to 24))
        val binding = main.binding<FragmentDetailsArticleBinding>()
        await { binding.detailsTitleTv.text.takeIf { it.isNotEmpty() } }
        // read from Room: no load runs, so no spinner
        assertEquals(View.GONE, binding.detailsLoadingPb.visibility)
        assertEquals("Guia 24: Câmara", binding.detailsTitleTv.text.toString())
        // The date and the author appear joined by " | ".
        assertEquals("25/03/2021 | Make It!", binding.detailsDateTv.text.toString())

        // Tapping the normal FAB opens its options; collect walks the FAB's view tree and gathers
        // the text of every TextView, which also serves as the failure message.
        binding.jfab.findViewById<View>(WidgetsR.id.normal_fab).performClick()
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            if (view is TextView) texts += view.text.toString()
            if (view is android.view.ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(binding.jfab)
        assertTrue(texts.toString(), texts.containsAll(listOf("Comentários", "Novo")))

        // Id 999 is not stored, so an error dialog shows error_no_content; its yes button returns
        // to the previous details screen for article 24.
        main.navController.navigate(R.id.detailsArticleFragment, bundleOf("ID_EXTRAS" to 999))
        val dialog = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals(main.getString(R.string.error_no_content), dialog.findViewById<TextView>(DialogR.id.message_tv).text.toString())
        dialog.findViewById<Button>(DialogR.id.dialog_yes_bt).performClick()
        assertEquals(24, main.current().requireArguments().getInt("ID_EXTRAS"))
    }

    @Test
    fun newCommentIsValidatedPostedAndListed() {
        val main = mainActivity()
        main.navController.navigate(R.id.insertCommentFragment, bundleOf("ID_ARTICLE" to 25))
        val form = main.binding<FragmentInsertCommentBinding>()
        // The send button stays disabled until every field is valid.
        assertFalse(form.commentInsertBt.isEnabled)
        form.nameTf.text = "Ana"
        form.emailTf.text = "ana@"
        form.commentTf.text = "Muito útil!"
        assertEquals(main.getString(R.string.error_field_email), form.emailTf.textInputLayout.error)
        assertFalse(form.commentInsertBt.isEnabled)
        // A 501 character comment gets error_field_many_characters.
        form.commentTf.text = "x".repeat(501)
        assertEquals(main.getString(R.string.error_field_many_characters), form.commentTf.textInputLayout.error)

        form.emailTf.text = "ana@blog.example"
        form.commentTf.text = "Muito útil!"
        assertTrue(form.commentInsertBt.isEnabled)
        // Posting a valid comment shows a toast whose text sits in the custom toast view's
        // toast_text_tv.
        form.commentInsertBt.performClick()
        val toast = await { ShadowToast.getLatestToast() }
        assertEquals("O comentário está a aguardar validação", toast.view!!.text(WidgetsR.id.toast_text_tv))

        // The comments screen for article 25 lists the single comment just posted, keyed by
        // ARTICLE_ID_DETAILS.
        main.navController.navigate(R.id.commentsFragment, bundleOf(DetailsArticleFragment.ARTICLE_ID_DETAILS to 25))
        val list = main.current().requireView().findViewById<RecyclerView>(HelpersR.id.recycler_view)
        await { list.adapter!!.itemCount.takeIf { it == 1 } }
        assertEquals("Ana", list.row(0).text(R.id.comment_title_tv))
        assertEquals("Muito útil!", list.row(0).text(R.id.comment_desc_tv))
        assertTrue(main.current() is RecyclerViewFragment<*, *, *>)

        // A comment sent for the unknown article 999 ends with the error_insert_comment dialog.
        assertEquals(main.getString(R.string.error_insert_comment), main.commentDialogMessage(999))
    }

    /** Sends a valid comment on [article] and gives the message of the dialog that answers it. */
    private fun MainActivity.commentDialogMessage(article: Int): String {
        navController.navigate(R.id.insertCommentFragment, bundleOf("ID_ARTICLE" to article))
        val form = binding<FragmentInsertCommentBinding>()
        form.nameTf.text = "Ana"; form.emailTf.text = "ana@blog.example"; form.commentTf.text = "Olá"
        form.commentInsertBt.performClick()
        // The newest dialog that is showing is taken as the answer to this post.
        val dialog = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        return dialog.findViewById<TextView>(DialogR.id.message_tv).text.toString()
    }

    @Test
    fun withTheServerDownSearchAndANewCommentEndInTheirErrorStates() {
        val main = mainActivity()
        // With the server closed, the search ends on the no-results message with the spinner
        // hidden, and a new comment gives the same insert error as an unknown article.
        server!!.close()
        main.navController.navigate(R.id.searchFragment)
        val search = main.binding<FragmentSearchBinding>()
        search.searchTf.text = "wi-fi"
        search.searchTf.onJImeOptionsListener!!(JTextField.JImeOptions.SEARCH)
        await { search.noResultsTv.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, search.loadingSearchPb.visibility)
        assertEquals(main.getString(R.string.error_insert_comment), main.commentDialogMessage(25))
    }
}
