/*
 * Builds QuantityEditor and BeesLoading views under Robolectric and checks what they show and
 * allow. Each editor comes from an empty attribute set. Its listener answers true to every button
 * press and appends each reported quantity to the shared changes list, so the assertions read the
 * last value heard. The editor tests check that quantities stay between zero and the set maximum,
 * and that the plus and minus icons are enabled or disabled at those bounds. The loading test
 * checks that the dot count and dot size come from the attributes.
 */
package com.dranero.android.sdk

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dranero.android.sdk.customviews.QuantityEditor
import com.dranero.android.sdk.customviews.R
import com.dranero.android.sdk.customviews.loading.BeesLoading
import com.dranero.android.sdk.customviews.loading.DotLoadingView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuantityEditorTest {

    /**
     * Filled by the listener of each editor(). JUnit makes a new test instance for each test
     * method, so the list starts empty in every test.
     */
    private val changes = mutableListOf<Int>()

    private fun editor(): QuantityEditor =
        QuantityEditor(ApplicationProvider.getApplicationContext<Application>(), Robolectric.buildAttributeSet().build()).apply {
            setListener(object : QuantityEditor.QuantityListener {
                override fun onButtonPress(buttonPress: QuantityEditor.ButtonPress) = true
                override fun onQuantityChanged(newQuantity: Int) {
                    changes += newQuantity
                }
            })
        }

    @Test
    fun `plus stops at the maximum and the listener hears the last change`() {
        val editor = editor()
        editor.setMaxValue(2)

        // One press more than a maximum of 2 allows, so the test sees whether the third press is
        // kept from moving the field past the maximum.
        repeat(3) { editor.incrementQuantity() }
        // Runs the main looper's queued work, so anything the editor posts has run before the
        // assertions read the field, the icons and the listener's list.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("2", editor.quantityField.text.toString())
        assertFalse(editor.plusIcon.isEnabled)
        assertTrue(editor.minusIcon.isEnabled)
        assertEquals(2, changes.last())
    }

    @Test
    fun `a quantity above the maximum is capped`() {
        val editor = editor()
        editor.setMaxValue(10)

        // setQuantity returns the value it kept. 12 over a maximum of 10 comes back as 10, and -3
        // comes back as 0, where the minus icon must be disabled.
        assertEquals(10, editor.setQuantity(12))
        assertEquals(0, editor.setQuantity(-3))
        assertFalse(editor.minusIcon.isEnabled)
    }

    @Test
    fun `the bees loading draws the dots its attributes ask for`() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The attribute ids come from the app module's R. Their values are given as strings, the
        // way a layout would give them.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(com.dranero.android.tapwiser.argentina.R.attr.numberOfDots, "5")
            .addAttribute(com.dranero.android.tapwiser.argentina.R.attr.dotRadius, "8")
            .build()

        val dots = BeesLoading(context, attrs).findViewById<DotLoadingView>(R.id.dotLoading).dotProgressBar

        assertEquals(5, dots.childCount)
        // The first dot's width is expected to be its diameter: twice the radius of 8, converted
        // from dp to px by the view's own helper.
        assertEquals(DotLoadingView.dpToPx(8f, context) * 2, dots.getChildAt(0).layoutParams.width)
    }
}
