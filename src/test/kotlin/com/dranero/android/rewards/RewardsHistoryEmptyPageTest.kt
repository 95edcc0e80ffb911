package com.dranero.android.rewards

import android.os.Looper
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import unnamed.ComboRepository

/**
 * The points history of a member with no points lines yet (an account just enrolled): the empty
 * state in place of the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class RewardsHistoryEmptyPageTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `a member with no points lines sees the empty history`() {
        val (main, navController) = app.openMain()
        runBlocking {
            val user = app.koin.get<UserRepository>().getCurrentUser().first()!!
            app.koin.get<UserDatabaseProvider>().addUser(
                user.copy(
                    currentAccount = user.currentAccount!!.copy(accountId = "acc-2"),
                    currentMultiContractAccount = user.currentMultiContractAccount?.copy(accountId = "acc-2")
                )
            )
            app.koin.get<ComboRepository>().enroll()
        }
        // The main screen takes the account change (off the home it reopens the home) before the rewards open.
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        navController.openRewards("bees://rewards?page=history")
        assertEquals(R.id.transactionHistoryFragment, navController.awaitDestination(R.id.transactionHistoryFragment))

        assertEquals(
            listOf("No points yet", "The points you earn and spend show here."),
            awaitViewTexts(main) { "No points yet" in it }
        )
    }
}
