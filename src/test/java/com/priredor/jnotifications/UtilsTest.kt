/*
 * Robolectric tests of two Utils helpers: getRandomInt is sampled 1000 times and each value must
 * be at least 100. getAsSecondaryFormattedText must keep the text, carry exactly one
 * ForegroundColorSpan of the expected colour, and give null for null input.
 */
package com.priredor.jnotifications

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.priredor.jnotifications.internal.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    @Test
    fun randomIdStaysInItsRange() {
        repeat(1000) {
            val id = Utils.getRandomInt()
            assertTrue(id >= 100)
        }
    }

    @Test
    fun secondaryTextIsWrappedInTheGreyFont() {
        val text = Utils.getAsSecondaryFormattedText("Olá") as Spanned
        assertEquals("Olá", text.toString())
        val spans = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
        // single() fails when there are zero spans or more than one, so the count is checked as
        // well as the colour.
        assertEquals(0xFF3D3D3D.toInt(), spans.single().foregroundColor)
        assertNull(Utils.getAsSecondaryFormattedText(null))
    }
}
