/*
 * Renders one LabelComponent, built on the application context, with successive LabelProps; each
 * render sets text and visibility again from the new props alone.
 */
package com.dranero.android.shopexcommons

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.dranero.android.shopexcommons.shared_components.LabelComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.LabelProps

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LabelComponentTest {

    private val label = LabelComponent(ApplicationProvider.getApplicationContext())

    @Test
    fun `a text wins over a resource, a resource takes its arguments, nothing hides the label`() {
        // When both text and textRes are given, the literal text is shown.
        label.render(LabelProps(text = "Lager", textRes = com.dranero.android.browsecommons.R.string.footer_load_more_items_count))
        assertEquals("Lager", label.text.toString())
        assertEquals(View.VISIBLE, label.visibility)

        // The format arguments 2 and 30 fill the string resource's placeholders.
        label.render(LabelProps(textRes = com.dranero.android.browsecommons.R.string.footer_load_more_items_count, formatArgs = listOf(2, 30)))
        assertEquals("Showing 2 of 30 items", label.text.toString())

        // The literal holds a backslash followed by "n"; replaceNewlines turns it into a real line
        // break.
        label.render(LabelProps(text = "Two\\nlines", replaceNewlines = true))
        assertEquals("Two\nlines", label.text.toString())

        // With no text and no resource, the label is hidden.
        label.render(LabelProps())
        assertEquals(View.GONE, label.visibility)
    }
}
