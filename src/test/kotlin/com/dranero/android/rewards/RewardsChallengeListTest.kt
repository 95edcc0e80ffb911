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

/**
 * A challenge list as the app opens it (a rewards link naming the challenges page, the app's Koin,
 * the seed user signed in, the backend stand-in on loopback): the account's challenges by priority,
 * each with its points.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class RewardsChallengeListTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `a rewards link to the challenges lists the account's challenges by priority`() {
        val (main, navController) = app.openMain()
        navController.openRewards("bees://rewards?page=challenges")
        assertEquals(R.id.challengeListFragment, navController.awaitDestination(R.id.challengeListFragment))

        val titles = listOf("Show your cooler", "Stock up on lager", "Set up the display")
        val texts = awaitViewTexts(main) { shown -> titles.all { it in shown } }
        assertEquals(titles, texts.filter { it in titles })
        assertTrue(texts.toString(), "300 points" in texts && "500 points" in texts && "150 points" in texts)
    }
}
