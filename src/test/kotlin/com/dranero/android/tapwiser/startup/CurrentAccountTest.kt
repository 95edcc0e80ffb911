package com.dranero.android.tapwiser.startup

import android.content.Intent
import android.os.Looper
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.ratings.ui.service.rating.RatingServiceActivity
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.shopexcommons.analytics.ChangeAccountOrigin
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * The start with the current account (multi-contract off, as in the remote-config defaults): the
 * sign-in gate's first account and a change of POC are the single-contract current account
 * that the main screen's pending-rating check asks the backend about.
 */
@RunWith(RobolectricTestRunner::class)
class CurrentAccountTest {

    @get:Rule
    val app = AppStartRule()

    private fun <T> waitFor(seconds: Long = 20, value: () -> T?): T? {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            value()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun `the pending-rating check at the start and after a change of POC asks the backend for the current account`() {
        val main = app.launch().runUntil(MainActivity::class.java)!!

        // acc-1, the first account, has its one delivered order rated: the backend knows the
        // account and answers that nothing is pending, so no rating screen opens.
        val log = waitFor { ShadowLog.getLogsForTag("Ratings").firstOrNull()?.msg }
        assertNotNull("the pending-rating check did not finish", log)
        assertEquals(listOf<String>(), ShadowLog.getLogsForTag("Ratings").map { it.msg }.filter { "404" in it })
        assertNull(shadowOf(main).nextStartedActivity)

        // A change of POC (the back-to-BEES card's): acc-2 has a delivered order not rated yet,
        // and its rating screen opens.
        GlobalContext.get().get<BaseAppActions>().changeAccount(Account(accountId = "acc-2"), ChangeAccountOrigin.BACK_TO_BEES)
        val started: Intent? = waitFor { shadowOf(main).nextStartedActivity ?: shadowOf(app.application).nextStartedActivity }
        assertNotNull("the rating screen was not started (log: ${ShadowLog.getLogsForTag("Ratings").map { it.msg }})", started)
        assertEquals(RatingServiceActivity::class.java.name, started!!.component?.className)
    }
}
