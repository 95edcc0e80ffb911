package com.dranero.android.rewards

import com.dranero.android.rewards.base.custom_views.FilterSortButton
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The redeem list's sort sheet as the app opens it (the list's sort button, the orders the backend
 * stand-in offers for the redeemables): the chosen order is applied to the list and named on the button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class RewardsSortSheetTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `the sort sheet orders the redeem list by the chosen option`() {
        val (main, navController) = app.openMain()
        navController.openRewards("http://rewards?page=redemption")
        navController.awaitDestination(R.id.redeemListFragment)
        val before = awaitComposeTexts(main) { "Shop cooler" in it }
        assertTrue(before.toString(), before.indexOf("Lager crate") < before.indexOf("Shop cooler"))

        // The sort button's inner Compose button carries the click the list set on it.
        main.findViewById<FilterSortButton>(R.id.sortButton).binding.button.also { assertTrue(it.buttonIsEnabled) }.onClick()
        assertEquals(R.id.sortNavigationGraph, navController.awaitDestination(R.id.sortNavigationGraph))
        // A second tap while the sheet is up stacks no second sheet: applying below returns to the list.
        main.findViewById<FilterSortButton>(R.id.sortButton).binding.button.also { assertTrue(it.buttonIsEnabled) }.onClick()
        awaitComposeTexts(main) { "Most points" in it }
        clickable(main, text = "Most points").click()
        clickable(main, tag = "sort_apply_button").click()

        assertEquals(R.id.redeemListFragment, navController.awaitDestination(R.id.redeemListFragment))
        val after = awaitComposeTexts(main) { it.indexOf("Shop cooler") in 0 until it.indexOf("Lager crate") }
        assertTrue(awaitComposeTexts(main) { true }.toString(), after.isNotEmpty())
        assertEquals("Most points", main.findViewById<FilterSortButton>(R.id.sortButton).binding.button.buttonText)
    }
}
