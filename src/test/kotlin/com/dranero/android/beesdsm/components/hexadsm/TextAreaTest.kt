/*
 * Builds a view-based text area with a label, starting text and a maxLength of 10, then appends
 * text past that limit. The counter shows current length over limit. Appended characters beyond
 * the limit are cut off, and the error view stays hidden throughout.
 */
package com.dranero.android.beesdsm.components.hexadsm

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.dranero.android.beesdsm.components.hexadsm.inputtextarea.Parameters
import com.dranero.android.beesdsm.components.hexadsm.inputtextarea.TextArea
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextAreaTest {

    @Test
    fun `a text area shows its label and text, counts typed characters and stops at its limit`() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val area = TextArea(context, Parameters(labelText = "Delivery note", text = "Gate 2", maxLength = 10))

        assertEquals("Delivery note", area.label.text.toString())
        // "Gate 2" is 6 characters, giving 6/10.
        assertEquals("6/10", area.counter.text.toString())
        // No error is passed in, so the error view is GONE, not just invisible.
        assertEquals(View.GONE, area.error.visibility)

        // append goes through the field's filters, so the limit applies just as it would to
        // typing.
        area.field.append(" - back door")

        // Appending " - back door" would reach 18 characters. Only the first 10 are kept: "Gate 2"
        // (6) plus " - b" (4).
        assertEquals("Gate 2 - b", area.field.text.toString())
        assertEquals("10/10", area.counter.text.toString())
    }
}
