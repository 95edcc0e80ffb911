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
 * A challenge's details as the app opens them (a challenge list's card, the app's Koin, the seed
 * user signed in, the backend stand-in on loopback): the challenge's title and description, and
 * taking it, after which its SKUs can go to the truck.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class RewardsChallengeDetailsPageTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `a challenge card opens its details, where the challenge is taken`() {
        val (main, navController) = app.openMain()
        navController.openRewards("bees://rewards?page=suggested")
        assertEquals(R.id.challengeListFragment, navController.awaitDestination(R.id.challengeListFragment))
        awaitViewTexts(main) { "Stock up on lager" in it }
        main.findViewById<android.view.View>(R.id.rvChallengesRecyclerView).let { list ->
            list as androidx.recyclerview.widget.RecyclerView
            list.findViewHolderForAdapterPosition(1)!!.itemView.also { assertTrue(it.isEnabled) }.performClick()
        }
        assertEquals(R.id.clubBChallengeDetailsFragment, navController.awaitDestination(R.id.clubBChallengeDetailsFragment))

        val texts = awaitViewTexts(main) { "Buy 10 six-packs of lager this month." in it }
        assertTrue(texts.toString(), "Stock up on lager" in texts)

        awaitComposeTexts(main) { "Accept challenge" in it }
        clickable(main, text = "Accept challenge").click()
        val after = awaitComposeTexts(main) { "Add all to truck" in it }
        assertTrue(after.toString(), "Add all to truck" in after)
    }
}
