/*
 * Checks JForm validation attached to a fragment: three TextInputLayouts and a submit button
 * stacked in one column. The rules are not empty, e-mail, and at most 10 characters; they are
 * checked in real time, and submit stays disabled while any rule fails. Each test calls form()
 * before typing, so the rules are in place when the text changes.
 */
package com.priredor.jvalidation

import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.priredor.jvalidation.extensions.jForm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JFormTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val fragment = Fragment().also { activity.supportFragmentManager.beginTransaction().add(it, "f").commitNow() }
    private val column = LinearLayout(activity).also { activity.setContentView(it) }

    private fun field() = TextInputLayout(activity).apply {
        addView(TextInputEditText(context))
        column.addView(this)
    }

    /**
     * Properties are initialised in declaration order, so column exists before field() adds each
     * layout to it.
     */
    private val name = field()
    private val email = field()
    private val comment = field()
    private val submit = Button(activity).also { column.addView(it) }
    /**
     * Counts how many times the submit block has run.
     */
    private var submitted = 0

    private fun TextInputLayout.type(text: String) = editText!!.setText(text)

    private fun form() = fragment.jForm {
        // disableSubmit keeps the button disabled until every rule passes.
        useRealTimeValidation(disableSubmit = true)
        inputLayout(name) { isNotEmpty().errorDescription("vazio") }
        inputLayout(email) {
            isNotEmpty().errorDescription("vazio")
            isEmail().errorDescription("e-mail")
        }
        inputLayout(comment) { length().atMost(10).errorDescription("longo") }
        submitWith(submit) { submitted++ }
    }

    @Test
    fun anEmptyFieldShowsItsErrorAndKeepsSubmitDisabled() {
        form()
        assertFalse(submit.isEnabled)
        name.type("Ana")
        // The name is typed and then cleared so that a change fires the real-time check; the error
        // shown is that rule's description.
        name.type("")
        assertEquals("vazio", name.error)

        submit.performClick()
        // A click while the form is invalid does not run the submit block.
        assertEquals(0, submitted)
    }

    @Test
    fun aBadEmailBreaksTheEmailRule() {
        form()
        email.type("ana@")
        assertEquals("e-mail", email.error)
        email.type("ana@exemplo.pt")
        assertNull(email.error)
    }

    @Test
    fun aTooLongTextBreaksTheLengthRule() {
        form()
        // Eleven characters, one more than atMost(10) allows.
        comment.type("12345678901")
        assertEquals("longo", comment.error)
    }

    @Test
    fun aValidFormEnablesAndRunsTheSubmit() {
        form()
        name.type("Ana")
        email.type("ana@exemplo.pt")
        comment.type("Boa")
        // With all three fields valid, the button is enabled, and one click runs the block exactly
        // once.
        assertTrue(submit.isEnabled)

        submit.performClick()
        assertEquals(1, submitted)
    }
}
