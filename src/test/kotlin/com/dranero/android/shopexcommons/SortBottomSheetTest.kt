/*
 * Shows the sort bottom sheet over a bare activity, backed by a filter view model built by hand on
 * the data-source module's Koin graph. Picking a radio button and tapping the add button sets the
 * view model's current sort and calls its onFilterChanged callback, and then the sheet dismisses.
 * When configured sort options are enabled, they replace the sheet's fixed buttons.
 */
package com.dranero.android.shopexcommons

import android.app.Application
import android.os.Looper
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.SortOptionsItems
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.shopexcommons.analytics.FilterTrack
import com.dranero.android.shopexcommons.analytics.SearchProductMapper
import com.dranero.android.shopexcommons.ui.fragments.SortBottomSheetFragment
import com.dranero.android.shopexcommons.ui.viewmodels.FilterViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SortBottomSheetTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module)

    private lateinit var activity: AppCompatActivity
    private lateinit var viewModel: FilterViewModel

    @Before
    fun setUp() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() creates the activity, so the sheet's views inflate with
        // the app's style attributes.
        controller.get().setTheme(com.dranero.android.tapwiser.argentina.R.style.Bees_Theme_App)
        activity = controller.setup().get()
        viewModel = FilterViewModel(FilterTrack(null, SearchProductMapper(app.koin.get())), app.koin.get())
    }

    private fun show(): SortBottomSheetFragment {
        val sheet = SortBottomSheetFragment.newInstance(R.string.sort_by_default, viewModel)
        sheet.show(activity.supportFragmentManager, "sort")
        // Running the main looper commits the show transaction, so the binding is ready when this
        // returns.
        shadowOf(Looper.getMainLooper()).idle()
        return sheet
    }

    @Test
    fun `choosing a sort and applying it hands the new sort to the list`() {
        var applied: ShopexSortBy? = null
        // Records the sort that the view model reports once the sheet applies it.
        viewModel.onFilterChanged = { _, sortBy -> applied = sortBy }
        val sheet = show()

        assertTrue(sheet.binding.defaultRadioButton.isChecked)
        sheet.binding.decreccentPriceRadioButton.also { assertTrue(it.isEnabled) }.performClick()
        assertTrue(sheet.binding.addButton.isEnabled)
        sheet.binding.addButton.performClick()
        // Applying the sort and dismissing the sheet are posted work; idling lets both finish
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ShopexSortBy.PRICE_ASC, viewModel.currentSortBy)
        assertEquals(ShopexSortBy.PRICE_ASC, applied)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun `the configured options replace the fixed ones, the base sort marked as default`() {
        // Of the three configured names, "UNKNOWN" gives no button and "DEFAULT" is labelled as
        // the base sort, so the sheet shows two buttons.
        viewModel.sortOptionsItems = SortOptionsItems(enabled = true, options = listOf("PRICE_DESC", "UNKNOWN", "DEFAULT"))
        val sheet = show()

        val labels = (0 until sheet.binding.radioGroup.childCount).map {
            (sheet.binding.radioGroup.getChildAt(it) as RadioButton).text.toString()
        }
        assertEquals(listOf("Price (high to low)", "Default (default)"), labels)
        // No new choice has been made yet, so the add button stays disabled.
        assertFalse(sheet.binding.addButton.isEnabled)
    }
}
