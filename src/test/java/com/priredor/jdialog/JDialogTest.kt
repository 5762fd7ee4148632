/*
 * Robolectric tests that build dialogs through the jDialog builder on a live AppCompatActivity and
 * check what each dialog type puts on screen. Each test follows the same order: build the dialog,
 * call show, then read views by id or click them. Clicks go through performClick, so the
 * configured callbacks run as they would for a user tap. The text and laidOut helpers are shared
 * shortcuts: one reads a TextView, the other forces a RecyclerView to create its rows.
 */
package com.priredor.jdialog

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.priredor.jdialog.databinding.TypeTextBinding
import com.priredor.jdialog.extensions.jDialog
import com.priredor.jdialog.extensions.jErrorDialog
import com.priredor.jdialog.extensions.jLoadingDialog
import com.priredor.jdialog.extensions.jWarningDialog
import com.priredor.jdialog.list.AdapterList
import com.priredor.jdialog.list.JDialogListLayoutManager
import com.priredor.jdialog.list.MaxHeightRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JDialogTest {

    /**
     * setup drives the activity through create, start and resume, so dialogs have a window to
     * attach to.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Reads the text of the TextView with the given id as a plain String, so it can be compared
     * with assertEquals.
     */
    private fun JDialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Measures with zero specs and lays out at 600 by 600 so the list creates view holders;
     * without this, findViewHolderForAdapterPosition would return null.
     */
    private fun RecyclerView.laidOut() = apply { measure(0, 0); layout(0, 0, 600, 600) }

    @Test
    fun textDialogShowsItsPartsAndButtonsCallBack() {
        // Stays null until the positive button runs, so assertSame below proves the callback
        // received this very dialog.
        var clicked: JDialog? = null
        val dialog = activity.jDialog {
            title { "Sem ligação" }
            headerColorRes { R.color.rating_stars }
            cancelable { false }
            textType { message { "Verifique a internet" } }
            positiveButton { text { "Tentar" }; onButtonClick { _, d -> clicked = d; d.dismiss() } }
            negativeButton { text { "Sair" } }
        }
        dialog.show()

        assertEquals("Sem ligação", dialog.text(R.id.dialog_header_title))
        assertEquals("Verifique a internet", dialog.text(R.id.message_tv))
        // The colour resource is resolved to an ARGB int and compared with the header's
        // ColorDrawable background.
        assertEquals(ContextCompat.getColor(activity, R.color.rating_stars),
            (dialog.findViewById<View>(R.id.header_view).background as ColorDrawable).color)
        assertEquals("Sair", dialog.text(R.id.dialog_no_bt))
        // Dialog has no public getter for cancelable, so the Robolectric shadow is read instead.
        assertFalse(shadowOf(dialog).isCancelable)

        // The positive callback both records the dialog and dismisses it, so isShowing must be
        // false afterwards.
        dialog.findViewById<Button>(R.id.dialog_yes_bt).performClick()
        assertSame(dialog, clicked)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun listDialogReportsTheClickedItemOrTakesItsOwnAdapter() {
        var picked: Pair<String, Int>? = null
        val dialog = activity.jDialog {
            listType {
                items { listOf("Tema claro", "Tema escuro") }
                onItemClickListener { item, position -> picked = item to position }
            }
        }
        dialog.show()
        val list = dialog.findViewById<RecyclerView>(R.id.list_rv).laidOut()
        // Clicks the second row; the listener receives the item and its index, so the expected
        // pair is the second string with 1.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("Tema escuro" to 1, picked)

        // init must install the given adapter unchanged, so assertSame checks identity rather than
        // equality.
        val adapter = AdapterList(listOf("x"), null)
        val custom = activity.jDialog { listType { init(adapter, JDialogListLayoutManager(activity)) } }
        assertSame(adapter, custom.findViewById<RecyclerView>(R.id.list_rv).adapter)
    }

    @Test
    fun loadingDialogHidesTheHeader() {
        val dialog = activity.jDialog { loadingType { text { "A carregar" } } }
        dialog.show()
        // Loading dialogs have no title, so the whole header container is GONE rather than only
        // hidden.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.header_rl).visibility)
        assertEquals("A carregar", dialog.text(R.id.loading_tv))
        assertNotNull(dialog.findViewById(R.id.loading_pb))
    }

    @Test
    fun rateDialogSetsStarsAndReportsTheRating() {
        var rated = 0f
        val dialog = activity.jDialog {
            rateTypeBuilder {
                message { "Gosta da app?" }
                neverAskAgainText { "Não perguntar" }
                numberStars { 4 }
                steps { 0.5f }
                onRateTouch { _, rating, _ -> rated = rating }
            }
        }
        dialog.show()
        val bar = dialog.findViewById<RatingBar>(R.id.rating_bar)
        assertEquals(4, bar.numStars)
        assertEquals(0.5f, bar.stepSize)
        assertEquals("Não perguntar", dialog.text(R.id.never_ask_again_tv))
        // Layer 2 of a RatingBar's LayerDrawable is the progress layer; a non-null colour filter
        // there shows the filled stars were tinted.
        assertNotNull((bar.progressDrawable as LayerDrawable).getDrawable(2).colorFilter)

        // Setting the rating from code still fires the rating listener, so onRateTouch receives
        // 3.5 without a touch.
        bar.rating = 3.5f
        assertEquals(3.5f, rated)
    }

    @Test
    fun timePickerDialogGivesThePickedTime() {
        var picked = ""
        val dialog = activity.jDialog {
            timePickerTypeBuilder { set24Hour { true } }
            positiveButton {
                text { "OK" }
                onButtonClick { _, d ->
                    val picker = d.findViewById<TimePicker>(R.id.dialog_time_picker)
                    picked = "${picker.hour}:${picker.minute}"
                }
            }
        }
        dialog.show()
        val picker = dialog.findViewById<TimePicker>(R.id.dialog_time_picker)
        assertTrue(picker.is24HourView)
        // In 24-hour mode hour 21 is kept as set, so the callback builds 21:30.
        picker.hour = 21
        picker.minute = 30
        dialog.findViewById<Button>(R.id.dialog_yes_bt).performClick()
        assertEquals("21:30", picked)
    }

    @Test
    fun customDialogShowsAnyBinding() {
        // customType takes any binding inflate function plus a block run on the inflated binding;
        // TypeTextBinding is reused so message_tv is available to check.
        val dialog = activity.jDialog { customType(TypeTextBinding::inflate) { messageTv.text = "Livre" } }
        dialog.show()
        assertEquals("Livre", dialog.text(R.id.message_tv))
    }

    @Test
    fun presetDialogsFromContextAndFragment() {
        // The text is read without calling show first.
        val loading = activity.jLoadingDialog(text = "Aguarde")
        assertEquals("Aguarde", loading.text(R.id.loading_tv))

        var answer = ""
        val warning = activity.jWarningDialog(title = "Aviso", message = "Sair?", positiveButtonText = "Sim",
            negativeButtonText = "Não", positiveButtonClick = { _, _ -> answer = "sim" }, negativeButtonClick = { _, _ -> answer = "não" })
        warning.show()
        assertEquals("Sair?", warning.text(R.id.message_tv))
        // The negative button runs negativeButtonClick, which sets the second answer.
        warning.findViewById<Button>(R.id.dialog_no_bt).performClick()
        assertEquals("não", answer)

        val fragment = Fragment()
        // commitNow attaches the fragment synchronously, so the fragment preset has a context to
        // build from.
        activity.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        val error = fragment.jErrorDialog(title = "Erro", message = "Falhou", positiveButtonText = "OK",
            positiveButtonClick = { _, _ -> answer = "ok" })
        error.show()
        error.findViewById<Button>(R.id.dialog_yes_bt).performClick()
        assertEquals("ok", answer)
        // The positive button of the error preset closes the dialog after its callback runs.
        assertFalse(error.isShowing)
    }

    @Test
    fun listKeepsWithinItsParentAndItsMaximum() {
        val list = MaxHeightRecyclerView(activity)
        // With an exact 40-pixel height spec the list measures to 40, so its maximum-height logic
        // does not override an exact size from the parent.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY))
        assertEquals(40, list.measuredHeight)
    }
}
