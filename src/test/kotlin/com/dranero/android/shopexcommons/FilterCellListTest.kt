/*
 * Renders two FilterCellComponent rows in a themed AppCompatActivity. A plain row shows its
 * amountSelected in the badge and keeps the arrow. A row with visible switch props hides both the
 * arrow and the badge, and its switch reports clicks to the FilterCellActions set after rendering.
 */
package com.dranero.android.shopexcommons

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import com.dranero.android.shopexcommons.shared_components.FilterCellActions
import com.dranero.android.shopexcommons.shared_components.FilterCellComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.FilterCellProps
import unnamed.LabelProps
import unnamed.SwitchProps

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilterCellListTest {

    @Test
    fun `a filter row shows its chosen count, a switch row hides the arrow and reports its index`() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup(), which creates the activity, so that views built
        // afterwards resolve the theme's attributes.
        controller.get().setTheme(com.dranero.android.tapwiser.argentina.R.style.Bees_Theme_App)
        val activity = controller.setup().get()

        val brand = FilterCellComponent(activity)
        // The first argument is the row index that the switch callback reports back.
        brand.render(FilterCellProps(0, LabelProps(text = "Brand"), amountSelected = 2))
        assertEquals("2", brand.findViewById<TextView>(R.id.badge_notification).text.toString())
        assertEquals(View.VISIBLE, brand.findViewById<View>(R.id.image_arrow).visibility)

        // Each entry is the switch's new checked state paired with the row index.
        val toggled = mutableListOf<Pair<Boolean, Int>>()
        val inStock = FilterCellComponent(activity)
        inStock.render(FilterCellProps(1, LabelProps(text = "In stock"), switchProps = SwitchProps(checked = false, visible = true)))
        inStock.setActions(FilterCellActions { checked, index -> toggled += checked to index })
        assertEquals(View.GONE, inStock.findViewById<View>(R.id.image_arrow).visibility)
        assertEquals(View.GONE, inStock.findViewById<View>(R.id.badge_notification).visibility)

        // The switch starts unchecked, so one click reports true for row 1.
        inStock.findViewById<SwitchCompat>(R.id.switch_view_custom).also { assertTrue(it.isEnabled) }.performClick()
        assertEquals(listOf(true to 1), toggled)
    }
}
