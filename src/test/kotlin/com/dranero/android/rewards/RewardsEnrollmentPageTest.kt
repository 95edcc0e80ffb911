package com.dranero.android.rewards

import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import android.os.Looper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import unnamed.RewardsStore

/**
 * Enrolment as the app opens it for an account not in the programme (the rewards entry, the app's
 * Koin, the backend stand-in on loopback): the page's benefits in order, the join button only once
 * the terms are agreed to, and, once joined, the entry opening the hub for the new member.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class RewardsEnrollmentPageTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `an account not enrolled joins from the enrolment page and the hub opens`() {
        val (main, navController) = app.openMain()
        // The seed user's second account, not in the programme, is the current one.
        runBlocking {
            val user = app.koin.get<UserRepository>().getCurrentUser().first()!!
            app.koin.get<UserDatabaseProvider>().addUser(
                user.copy(
                    currentAccount = user.currentAccount!!.copy(accountId = "acc-2"),
                    currentMultiContractAccount = user.currentMultiContractAccount?.copy(accountId = "acc-2")
                )
            )
        }
        // The main screen takes the account change (off the home it reopens the home) before the rewards open.
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        navController.openRewards(null)
        assertEquals(R.id.enrollDynamicFragment, navController.awaitDestination(R.id.enrollDynamicFragment))

        val page = awaitComposeTexts(main) { "Join now" in it }
        assertEquals(
            listOf("Join Club B", "Earn points with every order and turn them into products.", "Earn points", "Redeem rewards"),
            page.filter { it.startsWith("Join Club") || it.startsWith("Earn") || it.startsWith("Redeem") }
        )
        assertFalse(clickable(main, text = "Join now").isEnabled())

        clickable(main, tag = "enroll_terms_check").click()
        assertTrue(clickable(main, text = "Join now").isEnabled())
        clickable(main, text = "Join now").click()

        assertEquals(R.id.clubBHubComposeFragment, navController.awaitDestination(R.id.clubBHubComposeFragment))
        val programme = app.koin.get<RewardsStore>().getRewards()
        assertEquals(0, programme?.balance)
        assertEquals("CLUB_B_CLASSIC", programme?.tier)
    }
}
