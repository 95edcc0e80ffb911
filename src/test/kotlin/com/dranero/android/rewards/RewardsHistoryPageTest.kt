package com.dranero.android.rewards

import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ComboRepository
import unnamed.format
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * The points history as the app opens it (a rewards link naming the page, the app's Koin, the seed
 * user signed in, the backend stand-in on loopback): each line's date, reason, details and points,
 * newest first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class RewardsHistoryPageTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `a rewards link to the history opens the account's points lines, newest first`() {
        val (main, navController) = app.openMain()
        navController.openRewards("bees://rewards?page=history")
        assertEquals(R.id.transactionHistoryFragment, navController.awaitDestination(R.id.transactionHistoryFragment))

        val texts = awaitViewTexts(main) { "Welcome points" in it }

        // The date in the page's pattern and the points with the grouping, both in the app's locale.
        val locale = app.koin.get<ComboRepository>().getLocale()
        val date = SimpleDateFormat("MMM d, yyyy", locale).format(GregorianCalendar(2026, Calendar.NOVEMBER, 2).time)
        assertEquals(listOf(date, "EARNED", "Welcome points", 1200.format(locale)), texts)
    }
}
