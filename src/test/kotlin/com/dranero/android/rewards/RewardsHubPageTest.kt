package com.dranero.android.rewards

import android.content.Intent
import android.widget.Button
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.format
import java.util.Locale

/**
 * The rewards hub as the app opens it (the rewards tab's link with no page, the app's Koin, the seed
 * user signed in, the backend stand-in on loopback): the account's tier and points from the
 * backend; its button opens the points history; the hub's categories from the backend, a card opening
 * the category's products; the Bees Bank banner, its button opening the bank's store page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class RewardsHubPageTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `the rewards entry opens the hub with the account's tier, points, categories and bank`() {
        val (main, navController) = app.openMain()
        navController.openRewards(null)
        assertEquals(R.id.clubBHubComposeFragment, navController.awaitDestination(R.id.clubBHubComposeFragment))

        val points = 1200.format(Locale.getDefault())
        val texts = awaitComposeTexts(main) { points in it }
        assertTrue(texts.toString(), "Tier: CLUB_B_GOLD" in texts)
        assertTrue(texts.toString(), "points" in texts)

        assertTrue(texts.toString(), "Categories" in texts && "Beer" in texts && "Water" in texts)

        awaitViewTexts(main) { "Sign up to Bees Bank" in it }
        val bank = main.findViewById<Button>(R.id.beesBankButton)
        assertTrue(bank.isShown && bank.isEnabled)
        bank.performClick()
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.donus.prod", store.dataString)

        clickable(main, text = "Points history").click()
        assertEquals(R.id.transactionHistoryFragment, navController.awaitDestination(R.id.transactionHistoryFragment))
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(R.id.clubBHubComposeFragment, navController.awaitDestination(R.id.clubBHubComposeFragment))

        clickableHolder(main, "Water").also { assertTrue(it.isEnabled()) }.click()
        assertEquals(R.id.itemsFragment, navController.awaitDestination(R.id.itemsFragment))
    }
}
