package com.dranero.android.rewards

import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import com.dranero.android.rewards.data.domain.model.ChallengeSectionEnum
import unnamed.ChallengeListFragmentArgs
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The hub's challenge carousel as the app opens it (the rewards tab, the app's Koin, the seed user
 * signed in, the backend stand-in on loopback): the challenges on offer as cards; the redeem entry opens
 * the redeem list; the suggested section's title opens its challenge list; a card opens its
 * details, where a purchase challenge is accepted: the page then offers its products, not the accept.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class RewardsHubChallengesTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `the hub shows the challenges on offer, its redeem entry opens the redeem list, and an accepted challenge's details list its products`() {
        val (main, navController) = app.openMain()
        navController.openRewards(null)
        assertEquals(R.id.clubBHubComposeFragment, navController.awaitDestination(R.id.clubBHubComposeFragment))

        val texts = awaitComposeTexts(main) { "Show your cooler" in it }
        assertTrue(texts.toString(), "Suggested challenges" in texts)
        assertTrue(texts.toString(), "Show your cooler" in texts)

        clickable(main, tag = "redeem_card").also { assertTrue(it.isEnabled()) }.click()
        assertEquals(R.id.redeemListFragment, navController.awaitDestination(R.id.redeemListFragment))
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(R.id.clubBHubComposeFragment, navController.awaitDestination(R.id.clubBHubComposeFragment))
        awaitComposeTexts(main) { "Stock up on lager" in it }

        // The section's title opens the challenge list of that section (through the rewards directions).
        clickable(main, text = "Suggested challenges").also { assertTrue(it.isEnabled()) }.click()
        assertEquals(R.id.challengeListFragment, navController.awaitDestination(R.id.challengeListFragment))
        val listArgs = ChallengeListFragmentArgs.fromBundle(checkNotNull(navController.currentBackStackEntry?.arguments))
        assertEquals(ChallengeSectionEnum.SUGGESTED_CHALLENGE, listArgs.challengeSection)
        // The list shows its first page before the user goes back.
        assertTrue("Stock up on lager" in awaitViewTexts(main) { "Stock up on lager" in it })
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(R.id.clubBHubComposeFragment, navController.awaitDestination(R.id.clubBHubComposeFragment))
        awaitComposeTexts(main) { "Stock up on lager" in it }

        clickableHolder(main, "Stock up on lager").also { assertTrue(it.isEnabled()) }.click()
        assertEquals(R.id.clubBChallengeDetailsFragment, navController.awaitDestination(R.id.clubBChallengeDetailsFragment))
        clickable(main, text = "Accept challenge").also { assertTrue(it.isEnabled()) }.click()
        val accepted = awaitComposeTexts(main) { "Accept challenge" !in it && "Lager 6-pack" in it }
        assertTrue(accepted.toString(), "Accept challenge" !in accepted && "Lager 6-pack" in accepted)
    }
}
