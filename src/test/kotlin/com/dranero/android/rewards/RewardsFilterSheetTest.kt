package com.dranero.android.rewards

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dranero.android.rewards.base.custom_views.FilterSortButton
import com.dranero.android.rewards.base.custom_views.filter.FilterBottomSheetFragment
import com.dranero.android.rewards.compose.components.RewardsButton
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The redeem list's filter sheet as the app opens it (the list's filter button, the redeemables'
 * categories the backend stand-in offers): the category checked there narrows the list to the
 * backend's redeemables of that category, and the button counts it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class RewardsFilterSheetTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `a category checked in the filter sheet narrows the redeem list`() {
        val (main, navController) = app.openMain()
        navController.openRewards("http://rewards?page=redemption")
        navController.awaitDestination(R.id.redeemListFragment)
        awaitComposeTexts(main) { "Shop cooler" in it }

        // The pills show their words beside their icons; the one worded Filter opens the sheet.
        val filterButton = main.findViewById<FilterSortButton>(R.id.filterButton)
        awaitComposeTexts(main) { filterButton.isShown && "Sort" in it && "Filter" in it }
        clickable(main, text = "Filter").click()
        assertEquals(R.id.filterBottomSheetFragment, navController.awaitDestination(R.id.filterBottomSheetFragment))

        sheetView(main) { it is TextView && it.text == "Category" }.let { (it.parent as View).also { row -> assertTrue(row.isEnabled) }.performClick() }
        sheetView(main) { it is CheckBox && it.text == "Glassware" }.also { assertTrue(it.isEnabled) }.performClick()
        (sheetView(main) { it.id == R.id.applyButton } as RewardsButton).also { assertTrue(it.buttonIsEnabled) }.onClick()

        assertEquals(R.id.redeemListFragment, navController.awaitDestination(R.id.redeemListFragment))
        val after = awaitComposeTexts(main) { "Branded glasses (6)" in it && "Lager crate" !in it }
        assertFalse(after.toString(), "Shop cooler" in after)
        assertEquals("Filter (1)", filterButton.binding.button.buttonText)
    }

    /** The shown view of the filter sheet that [found] picks, once the sheet draws it. */
    private fun sheetView(main: FragmentActivity, found: (View) -> Boolean): View {
        fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<FilterBottomSheetFragment>().firstOrNull()?.view
                ?.all()?.firstOrNull { it.isShown && found(it) }?.let { return it }
        }
        error("the filter sheet shows no such view")
    }
}
