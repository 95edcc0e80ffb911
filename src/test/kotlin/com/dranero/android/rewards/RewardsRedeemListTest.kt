package com.dranero.android.rewards

import android.os.Looper
import com.dranero.android.sdk.commons.core.ApiResult
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import unnamed.ComboRepository
import unnamed.FiltersParams
import unnamed.format
import java.util.Locale

/**
 * The redeem list as the app opens it (the rewards link's redemption page, the app's Koin, the seed
 * user signed in, the backend stand-in on loopback): the rewards the points buy, and one put in the
 * truck from its card, which the footer counts against the account's points.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class RewardsRedeemListTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `the redemption page lists what the points buy, and a card puts one in the truck`() {
        val (main, navController) = app.openMain()
        navController.openRewards("http://rewards?page=redemption")
        assertEquals(R.id.redeemListFragment, navController.awaitDestination(R.id.redeemListFragment))

        val balance = 1200.format(Locale.getDefault())
        val texts = awaitComposeTexts(main) { "Branded glasses (6)" in it }
        assertTrue(texts.toString(), "Lager crate" in texts)
        assertTrue(texts.toString(), "0 of $balance points" in texts)

        // The last card with a quantity is the glasses' (the cooler is out of stock): one more, then add.
        clickable(main, tag = "TapQuantifier_PlusButton").click()
        clickable(main, text = "Add").click()

        val after = awaitComposeTexts(main) { "250 of $balance points" in it }
        assertTrue(after.toString(), "250 of $balance points" in after)
        // The card's add reaches the truck in the background: wait for it.
        fun glassesInTruck() = runBlocking {
            val combos = app.koin.get<ComboRepository>().getRedeemablesWithCart(FiltersParams()) as ApiResult.Success
            combos.success.first().comboList.first { it.id == "rd-glasses" }.truckQuantity
        }
        val end = System.currentTimeMillis() + 15_000
        while (glassesInTruck() != 1 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals(1, glassesInTruck())
    }
}
