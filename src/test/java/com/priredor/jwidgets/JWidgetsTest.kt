/*
 * Exercises the jwidgets views and extensions directly, in a plain AppCompatActivity whose content
 * is a FrameLayout root. It covers state-coloured backgrounds, the loading button, the text field
 * wrapper, the floating button with mini buttons, toasts and snackbars, and the circular and
 * aspect-ratio views. Colours are read back from the GradientDrawable layers that
 * getBackgroundStates returns, and timed behaviour is driven by idling the main Looper. Several
 * checks confirm that a colour set on one view does not show on another view built from the same
 * drawable resource.
 */
package com.priredor.jwidgets

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.priredor.jwidgets.extensions.getBackgroundStates
import com.priredor.jwidgets.extensions.setBackgroundSelectedStateColor
import com.priredor.jwidgets.extensions.setCircleColor
import android.widget.ImageView
import com.priredor.jwidgets.extensions.jSnackbar
import com.priredor.jwidgets.extensions.jToast
import com.priredor.jwidgets.extensions.showJToast
import com.priredor.jwidgets.jfab.JFab
import com.priredor.jwidgets.toast.JToastType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class JWidgetsTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val root = FrameLayout(activity).also { activity.setContentView(it) }

    /**
     * Casts the layer at index of the view's state background to GradientDrawable and returns the
     * default colour of its ColorStateList; throws if that layer has no colour.
     */
    private fun View.stateColor(index: Int) = (getBackgroundStates()[index] as GradientDrawable).color!!.defaultColor

    /**
     * Runs only the tasks already due on the main Looper, without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun baseWidgetTakesStateColoursFromXmlAndSetters() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.jBackgroundColor, "#FF112233")
            .addAttribute(R.attr.jBackgroundPressedColor, "#FF445566")
            .build()
        // The XML background colour lands at index 4 and the pressed colour at index 1, as the
        // next two asserts show.
        val widget = BaseWidget(activity, attrs)
        assertEquals(0xFF112233.toInt(), widget.stateColor(4))
        assertEquals(0xFF445566.toInt(), widget.stateColor(1))

        widget.setColorStates(Color.RED, Color.GREEN, Color.BLUE, Color.BLACK)
        // setColorStates fills indices 0, 1, 2 and 4 in argument order.
        assertEquals(listOf(Color.RED, Color.GREEN, Color.BLUE, Color.BLACK), listOf(0, 1, 2, 4).map { widget.stateColor(it) })
        widget.cornerRadius = 12f
        // cornerRadius is applied to the layer at index 4.
        assertEquals(12f, (widget.getBackgroundStates()[4] as GradientDrawable).cornerRadius)

        val card = JCardView(activity)
        card.backgroundDisabledColor = Color.YELLOW
        // Setting backgroundDisabledColor on a JCardView must not turn its index 2 layer yellow.
        assertFalse(card.stateColor(2) == Color.YELLOW)
    }

    @Test
    fun buttonShowsItsTextAndLoadingState() {
        val button = JButton(activity)
        button.text = "Enviar"
        button.loadingText = "A enviar"
        root.addView(button)

        // Loading disables the button, swaps the text view for the progress bar and shows
        // loadingText.
        button.setLoading(true)
        assertFalse(button.isEnabled)
        assertEquals(View.VISIBLE, button.findViewById<View>(R.id.jbutton_loading_pb).visibility)
        assertEquals(View.GONE, button.findViewById<View>(R.id.jbutton_text_tv).visibility)
        assertEquals("A enviar", button.findViewById<TextView>(R.id.jbutton_loading_text_tv).text.toString())

        // Leaving the loading state enables the button again and restores the original text.
        button.setLoading(false)
        assertTrue(button.isEnabled)
        assertEquals("Enviar", button.findViewById<TextView>(R.id.jbutton_text_tv).text.toString())
    }

    @Test
    fun textFieldConfiguresItsInputLayout() {
        val field = JTextField(activity)
        root.addView(field)
        val edit = field.findViewById<TextInputEditText>(R.id.jedit_text)

        field.inputType = JTextField.JInputType.TEXT_PASSWORD
        // TEXT_PASSWORD sets both the class and the variation bits on the edit text, plus the
        // password-toggle end icon.
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, edit.inputType)
        assertEquals(TextInputLayout.END_ICON_PASSWORD_TOGGLE, field.textInputLayout.endIconMode)

        field.hintText = "Nome"
        field.errorText = "Obrigatório"
        assertEquals("Nome", field.textInputLayout.hint)
        // Setting errorText turns error display on in the layout.
        assertTrue(field.textInputLayout.isErrorEnabled)
        field.maxCounterChars = 20
        // Giving maxCounterChars a value turns the counter on.
        assertTrue(field.textInputLayout.isCounterEnabled)

        field.imeOptions = JTextField.JImeOptions.SEARCH
        // SEARCH adds a compound drawable; the check accepts it in either the relative or the
        // absolute slots.
        assertNotNull(edit.compoundDrawablesRelative.firstOrNull { it != null } ?: edit.compoundDrawables.firstOrNull { it != null })
        var searched: JTextField? = null
        field.doOnJImeOptionsSearch { searched = it }
        // Firing the search action on the edit text passes the JTextField itself to the callback.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(field, searched)

        val typed = mutableListOf<String>()
        field.onTextChangeDelayed(300) { typed.add(it.toString()) }
        field.text = "o"
        field.text = "ola"
        // Two changes within the 300 ms delay, followed by 400 ms of clock, give a single callback
        // with the last text, "ola".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(listOf("ola"), typed)
    }

    @Test
    fun textFieldTakesItsMaxLengthOrFortyCharactersALine() {
        fun field(vararg attrs: Pair<Int, String>): TextInputEditText {
            // fold adds each attribute pair to the builder in turn; with no pairs it builds an
            // empty set.
            val set = attrs.fold(Robolectric.buildAttributeSet()) { set, (attr, value) -> set.addAttribute(attr, value) }.build()
            // 200 characters are set, so the text is cut to whatever limit the attributes give.
            return JTextField(activity, set).findViewById<TextInputEditText>(R.id.jedit_text).apply { setText("x".repeat(200)) }
        }
        assertEquals(100, field(R.attr.maxLength to "100").text!!.length)
        // Three lines at 40 characters each give 120; with neither attribute the limit is 40, as
        // the next line shows.
        assertEquals(120, field(R.attr.lines to "3").text!!.length)
        assertEquals(40, field().text!!.length)
    }

    @Test
    fun fabOpensItsMiniFabsAndReportsTheirClicks() {
        val fab = JFab(activity)
        root.addView(fab)
        var clicked = false
        fab.addSubFab {
            fab { src { R.drawable.ic_success } }
            text { text { "Novo" }; backgroundColorRes { R.color.jwidgets_gray } }
            onclick { clicked = true }
        }
        // The first child of mini_fabs_container_ll is the mini fab added just above, carrying its
        // text from the DSL.
        val minis = fab.findViewById<ViewGroup>(R.id.mini_fabs_container_ll)
        val mini = minis.getChildAt(0)
        assertEquals("Novo", mini.findViewById<TextView>(R.id.mini_fab_text_tv).text.toString())

        fab.findViewById<View>(R.id.normal_fab).performClick()
        // Opening is posted to the Looper, so idle runs it before the visibility is read.
        idle()
        assertEquals(View.VISIBLE, mini.visibility)
        mini.findViewById<View>(R.id.mini_fab).performClick()
        assertTrue(clicked)

        // a click listener set after the mini fabs leaves the main fab opening them
        fab.setOnJFabClickListener { clicked = false }
        fab.findViewById<View>(R.id.normal_fab).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(View.GONE, mini.visibility)
        // Clicking the main fab again closes the minis within 300 ms; clicked is still true, which
        // shows the listener set afterwards was not called.
        assertTrue(clicked)

        fab.isVisible = false
        assertFalse(fab.isVisible)
    }

    @Test
    fun toastAndSnackbarFromContextAndFragment() {
        activity.jToast("Olá")
        // jToast shows a custom view whose toast_text_tv holds the message.
        assertEquals("Olá", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text_tv).text.toString())

        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        fragment.showJToast("Guardado", JToastType.SUCCESS)
        val toast = ShadowToast.getLatestToast().view!!
        assertEquals("Guardado", toast.findViewById<TextView>(R.id.toast_text_tv).text.toString())
        // The SUCCESS type makes the toast's image visible.
        assertEquals(View.VISIBLE, toast.findViewById<View>(R.id.toast_image_iv).visibility)

        var undone = false
        val snackbar = activity.jSnackbar(root, "Apagado") { actionText { text { "Anular" }; onClick { undone = true } } }
        snackbar.show()
        // show posts work to the Looper, so idle runs it before the message and action views are
        // read.
        idle()
        assertEquals("Apagado", snackbar.view.findViewById<TextView>(R.id.tv_message).text.toString())
        snackbar.view.findViewById<View>(R.id.tv_action).performClick()
        // Tapping tv_action runs the onClick given in the DSL.
        assertTrue(undone)
    }

    @Test
    fun imageViewsAndAspectRatioLayout() {
        val circle = JCircularImageView(activity)
        circle.imageBackgroundColor = Color.RED
        assertEquals(Color.RED, (circle.background as GradientDrawable).color!!.defaultColor)
        // each circle keeps its own colour
        JCircularImageView(activity).imageBackgroundColor = Color.BLUE
        assertEquals(Color.RED, (circle.background as GradientDrawable).color!!.defaultColor)

        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.xRatio, "16dp").addAttribute(R.attr.yRatio, "9dp").build()
        val frame = JAspectRatioFrameLayout(activity, attrs)
        frame.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        assertEquals(320, frame.measuredWidth)
        // With the width fixed at 320 and the height free, a ratio of 16 to 9 gives 320 × 9 / 16 =
        // 180.
        assertEquals(180, frame.measuredHeight)
        frame.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        // When both sizes are EXACTLY, the ratio is not applied and the measured values carry no
        // state bits.
        assertEquals(listOf(300, 200), listOf(frame.measuredWidthAndState, frame.measuredHeightAndState))

        val image = JImageView(activity)
        image.setImageResource(R.drawable.ic_success)
        assertNotNull(image.drawable)
        // The spinner is found inside layout_jspinner, which is inflated without being attached to
        // root.
        val spinner = activity.layoutInflater.inflate(R.layout.layout_jspinner, root, false).findViewById<JSpinner>(R.id.jspinner)
        assertNotNull(spinner)
    }

    @Test
    fun stateAndCircleColoursStayOnTheirOwnView() {
        // Drawables loaded from one resource share their constant state, so a colour change not
        // made on a mutated copy would show on both views.
        val (first, second) = List(2) { View(activity).apply { setBackgroundResource(R.drawable.jwidget_background_states) } }
        val before = second.stateColor(0)
        first.setBackgroundSelectedStateColor(Color.RED)
        assertEquals(Color.RED, first.stateColor(0))
        // second keeps the colour it had before first was changed.
        assertEquals(before, second.stateColor(0))

        val (one, other) = List(2) { ImageView(activity).apply { setBackgroundResource(R.drawable.round_background) } }
        val otherColour = (other.background as GradientDrawable).color
        one.setCircleColor(Color.RED)
        // other keeps its colour after one is set to red.
        assertEquals(otherColour, (other.background as GradientDrawable).color)
    }
}
