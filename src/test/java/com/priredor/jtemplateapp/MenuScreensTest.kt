/*
 * Drives the app's side-menu screens in a Robolectric activity: each test opens a screen by
 * invoking the navigation menu's item handler, waits for its list to fill from the BlogServer in
 * the inherited server field, and then lays the RecyclerView out by hand so that its rows can be
 * read and clicked. The private extensions are used in a fixed order (open, then rows, then row),
 * because view holders exist only after the manual layout. Closing the server mid-test makes the
 * next load end in the empty or no-internet state. The About test then starts a new server on the
 * same PORT to check the retry path.
 */
package com.priredor.jtemplateapp

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import blogserver.BlogServer
import com.priredor.jtemplateapp.databinding.FragmentAboutBinding
import com.priredor.jtemplateapp.mvvm.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.priredor.jtemplateapp.extensions.showLoadingDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.priredor.jdialog.R as DialogR
import com.priredor.jhelpers.R as HelpersR

@RunWith(RobolectricTestRunner::class)
class MenuScreensTest : AppTest() {

    /**
     * Matches the item by its exact title, where first throws if nothing matches, and calls
     * onItemClick with that item and its index as a tap would. The result is the current
     * fragment's recycler_view, or null when the fragment has no view or no such list, hence the
     * !! at the call sites.
     */
    private fun MainActivity.open(title: String): RecyclerView? {
        val menu = activityBinding.navigationView
        val item = menu.items.first { it.title == title }
        menu.onItemClick!!(item, menu.items.indexOf(item))
        return current().view?.findViewById(HelpersR.id.recycler_view)
    }

    /**
     * Waits until the adapter holds exactly count items, then measures and lays the list out at
     * 1080 by 5000 px. Robolectric draws no frames, so without this layout no rows would be bound
     * and row() would find no holders.
     */
    private fun RecyclerView.rows(count: Int) = apply {
        await { adapter!!.itemCount.takeIf { it == count } }
        measure(0, 0)
        layout(0, 0, 1080, 5000)
    }

    /**
     * Throws on any position that has not been laid out, so rows must run first.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun doubtsListFromTheServerAndOpenTheirArticleOrVideo() {
        val main = mainActivity()
        val list = main.open("Dúvidas")!!.rows(2)
        assertEquals("Dúvidas", main.splitToolbar.titleText)
        assertEquals("Como libertar espaço?", list.row(0).text(R.id.item_doubt_question_tv))
        assertEquals("Apague ficheiros que não usa.", list.row(0).text(R.id.item_doubt_answer_tv))

        list.row(1).performClick()
        // nextStartedActivity removes the intent it returns, so each check sees only the activity
        // started by the click just before it.
        assertEquals("https://www.youtube.com/watch?v=example", shadowOf(main).nextStartedActivity.dataString)
        // Row 0 is clicked after row 1 because it navigates to the article details and leaves the
        // list behind.
        list.row(0).performClick()
        assertEquals(R.id.detailsArticleFragment, main.navController.currentDestination!!.id)
        // The details screen receives the tapped doubt's id, 9 for the first row, as its ID_EXTRAS
        // argument.
        assertEquals(9, main.current().requireArguments().getInt("ID_EXTRAS"))

        // With the server closed, opening the same menu item again reloads the screen, and it ends
        // in the empty state rather than showing the old rows.
        server!!.close()
        main.open("Dúvidas")
        val nothing = main.current().requireView().findViewById<TextView>(HelpersR.id.nothing_to_show_tv)
        // The empty text appears only after the failed load, so the test waits for it to become
        // visible before reading it.
        await { nothing.takeIf { it.visibility == View.VISIBLE } }
        assertEquals("Nada para mostrar!", nothing.text.toString())
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun onATabletTheDoubtsTitleShowsOnTheToolbar() {
        val main = mainActivity()
        main.open("Dúvidas")!!.rows(2)
        // With sw600dp the title is read from leftToolbar, where the phone test reads
        // splitToolbar.titleText.
        assertEquals("Dúvidas", main.splitToolbar.leftToolbar.title)
    }

    @Test
    fun submenuListsTheQuestionsOfItsMenuAndOpensAgain() {
        val main = mainActivity()
        val tips = main.open("Dicas")!!.rows(3)
        // The list holds only this menu's questions, in the order served; tapping index 1 passes
        // that question's id, 4, as ID_EXTRAS.
        assertEquals(listOf("Pergunta 1", "Pergunta 4", "Pergunta 7"), (0..2).map { tips.row(it).text(R.id.item_submenu_tv) })
        tips.row(1).performClick()
        assertEquals(4, main.current().requireArguments().getInt("ID_EXTRAS"))

        val services = main.open("Serviços")!!.rows(3)
        assertEquals("Pergunta 2", services.row(0).text(R.id.item_submenu_tv))
        // Opening Dicas again after Serviços must show its own first question, so the list is
        // rebuilt for each menu item rather than kept from the last one.
        assertEquals("Pergunta 1", main.open("Dicas")!!.rows(3).row(0).text(R.id.item_submenu_tv))

        server!!.close()
        main.open("Tutoriais")
        val nothing = main.current().requireView().findViewById<TextView>(HelpersR.id.nothing_to_show_tv)
        await { nothing.takeIf { it.visibility == View.VISIBLE } }
        assertEquals("Nada para mostrar!", nothing.text.toString())

        // The dialog returned by getLatestDialog must be the one that showLoadingDialog(false)
        // hides, so the second call dismisses the shown dialog instead of creating another.
        main.current().showLoadingDialog(true)
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        main.current().showLoadingDialog(false)
        assertFalse(loading.isShowing)
    }

    @Test
    fun settingsOpenMailStorePagesAndAbout() {
        val main = mainActivity()
        // Four settings rows: row 1 is support, row 2 the developer's store page, row 3 this app's
        // store page and row 0 About.
        val list = main.open("Definições")!!.rows(4)
        assertEquals("Suporte", list.row(1).text(R.id.item_settings_title))
        assertEquals("Envie-nos um e-mail", list.row(1).text(R.id.item_settings_description))

        list.row(1).performClick()
        assertEquals(Intent.ACTION_SENDTO, shadowOf(main).nextStartedActivity.action)
        list.row(2).performClick()
        assertEquals("market://dev?id=Alex+Example", shadowOf(main).nextStartedActivity.dataString)
        list.row(3).performClick()
        assertEquals("market://details?id=${main.packageName}", shadowOf(main).nextStartedActivity.dataString)
        // Clicked last because it navigates to aboutFragment, after which the other rows are gone.
        list.row(0).performClick()
        assertEquals(R.id.aboutFragment, main.navController.currentDestination!!.id)
    }

    @Test
    fun aboutSplitsTheParagraphsAndOffersTryAgainWithoutConnection() {
        val main = mainActivity()
        server!!.close()
        val connectivity = shadowOf(main.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // The active network info is saved before being set to null, so that it can be restored
        // before the retry.
        val network = (main.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        main.navController.navigate(R.id.aboutFragment)
        // With no server and no active network, the About screen shows a dialog whose message is
        // dialog_no_internet_message; await returns the dialog once it is showing.
        val dialog = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals(main.getString(R.string.dialog_no_internet_message), dialog.findViewById<TextView>(DialogR.id.message_tv).text.toString())

        connectivity.setActiveNetworkInfo(network)
        // The server is started again on the same PORT and the network restored before yes is
        // pressed, so the retry can load.
        server = BlogServer(PORT)
        dialog.findViewById<Button>(DialogR.id.dialog_yes_bt).performClick()
        val about = FragmentAboutBinding.bind(main.current().requireView())
        await { about.paragraphs1Tv.text.takeIf { it.isNotEmpty() } }
        // paragraphs1Tv and paragraphs2Tv each hold their paragraphs joined by a blank line.
        assertEquals("O Make It! é um blog de tecnologia.\n\nEscrevemos guias simples.\n\nQuem faz o blog?", about.paragraphs1Tv.text.toString())
        assertEquals("Dois autores apaixonados por tecnologia.\n\nObrigado por nos ler.", about.paragraphs2Tv.text.toString())
        assertEquals("Escrevo sobre telemóveis.", about.author2TextTv.text.toString())
    }
}
