/*
 * Builds the classic-view DropdownForms and DropdownButton with the application context and reads
 * their views through binding, with no Compose rule. The forms test also calls
 * dropDownFormsInitialization a second time on the same instance to check that the views follow
 * the new parameters.
 */
package com.dranero.android.beesdsm.components.hexadsm

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.dranero.android.beesdsm.components.hexadsm.dropdown.Size
import com.dranero.android.beesdsm.components.hexadsm.dropdown.State
import com.dranero.android.beesdsm.components.hexadsm.dropdown.dropdownbutton.DropdownButton
import com.dranero.android.beesdsm.components.hexadsm.dropdown.dropdownbutton.ParametersDropdownButton
import com.dranero.android.beesdsm.components.hexadsm.dropdown.dropdownbutton.Variant
import com.dranero.android.beesdsm.components.hexadsm.dropdown.dropdownforms.DropdownForms
import com.dranero.android.beesdsm.components.hexadsm.dropdown.dropdownforms.ParametersDropdownForms
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DropdownTest {

    /**
     * ApplicationProvider returns the Robolectric Application set by Config, which is all these
     * views need to inflate.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun `a forms dropdown in error shows its label, text and error, and drops the error once back to default`() {
        // State.ERROR is what makes the error view visible, and below, this same object is copied
        // with only the state changed.
        val parameters = ParametersDropdownForms(labelText = "Delivery day", formsText = "Monday", errorText = "Pick a day", state = State.ERROR)
        val dropdown = DropdownForms(context, parameters)

        assertEquals("Delivery day", dropdown.binding.labelTextView.text.toString())
        assertEquals("Monday", dropdown.binding.textView.text.toString())
        assertEquals(View.VISIBLE, dropdown.binding.errorMessage.visibility)
        assertEquals("Pick a day", dropdown.binding.errorMessage.text.toString())

        // Reinitialising with State.DEFAULT sets the error view to GONE rather than just leaving
        // it empty.
        dropdown.dropDownFormsInitialization(parameters.copy(state = State.DEFAULT))
        assertEquals(View.GONE, dropdown.binding.errorMessage.visibility)
    }

    @Test
    fun `a text dropdown button shows its text without the left icon or label`() {
        // The arguments are positional. With Variant.TEXT, both the left icon and the label views
        // are GONE, leaving only the text.
        val button = DropdownButton(context, ParametersDropdownButton("Sort by", "", Size.SMALL, Variant.TEXT, State.DEFAULT))

        assertEquals("Sort by", button.binding.textView.text.toString())
        assertEquals(View.GONE, button.binding.iconLeft.visibility)
        assertEquals(View.GONE, button.binding.labelTextView.visibility)
    }
}
