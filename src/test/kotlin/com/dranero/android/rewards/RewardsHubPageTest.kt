package com.dranero.android.rewards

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
import unnamed.format
import java.util.Locale

/**
 * The rewards hub as the app opens it (the rewards tab's link with no page, the app's Koin, the seed
 * user signed in, the backend stand-in on loopback): the account's tier and points from the
 * backend; its button opens the points history.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class RewardsHubPageTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `the rewards entry opens the hub with the account's tier and points`() {
        val (main, navController) = app.openMain()
        navController.openRewards(null)
        assertEquals(R.id.clubBHubComposeFragment, navController.awaitDestination(R.id.clubBHubComposeFragment))

        val points = 1200.format(Locale.getDefault())
        val texts = awaitComposeTexts(main) { points in it }
        assertTrue(texts.toString(), "Tier: CLUB_B_GOLD" in texts)
        assertTrue(texts.toString(), "points" in texts)

        clickable(main, text = "Points history").click()
        assertEquals(R.id.transactionHistoryFragment, navController.awaitDestination(R.id.transactionHistoryFragment))
    }
}
