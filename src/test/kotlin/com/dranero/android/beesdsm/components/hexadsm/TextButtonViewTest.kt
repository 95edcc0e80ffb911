/*
 * Builds a view-based text button with an Icon view placed trailing and disabled, then inspects
 * its layout containers and state. The same icon instance must be the first child of the trailing
 * container, and the leading container must stay empty. The disabled state must reach the text
 * view and the icon, and the button must not be clickable. setState(true) must then re-enable the
 * icon.
 */
package com.dranero.android.beesdsm.components.hexadsm

import android.app.Application
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.icon.Icon
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.textbutton.Parameters
import com.dranero.android.beesdsm.components.hexadsm.textbutton.TextButton
import com.dranero.android.beesdsm.components.hexadsm.textbutton.composev1.IconPosition
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextButtonViewTest {

    @Test
    fun `a disabled text button view shows its text with the icon after it and takes no clicks`() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The icon is created ahead of the button so the exact instance can be compared later.
        val icon = Icon(context, IconParameters(Size.MEDIUM, Name.ARROW_RIGHT))
        val button = TextButton(context, Parameters(text = "Show all", icon = icon, iconPosition = IconPosition.TRAILING, isEnabled = false))

        assertEquals("Show all", button.findViewById<TextView>(R.id.textView).text.toString())
        // View does not override equals, so this compares identity: the button must reuse the
        // given icon, not a copy.
        assertEquals(icon, button.findViewById<FrameLayout>(R.id.trailingIcon).getChildAt(0))
        // TRAILING leaves the leading container with no children.
        assertEquals(0, button.findViewById<FrameLayout>(R.id.leadingIcon).childCount)
        assertFalse(button.findViewById<TextView>(R.id.textView).isEnabled)
        assertFalse(icon.isEnabled)
        assertFalse(button.isClickable)

        // After re-enabling, only the icon is checked; the text view and clickability are not
        // re-tested.
        button.setState(true)
        assertTrue(icon.isEnabled)
    }
}
