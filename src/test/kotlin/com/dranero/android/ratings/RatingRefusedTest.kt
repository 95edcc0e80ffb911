/*
 * Covers one refusal path: acc-2's pending rating is sent by another client between opening the
 * screen and submitting. The test starts the rating screen as the pending check does. It then
 * posts a rating for the same order straight to the backend and submits five stars from the
 * screen. The screen must show its error, keep its form, and leave the backend holding only the
 * first rating.
 */
package com.dranero.android.ratings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.ratings.ui.service.rating.RatingServiceActivity
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.tapwiser.AppStartRule
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.R

/**
 * A case is rated once: when the pending order was rated meanwhile (from another device), the
 * backend refuses the screen's rating and the screen says it could not be sent.
 */
@RunWith(RobolectricTestRunner::class)
class RatingRefusedTest {

    @get:Rule
    val app = AppStartRule()
    private val application get() = app.application
    private val backend get() = app.backend

    /**
     * Returns the first non-null value, idling the main looper between 50 ms polls, or null after
     * the timeout.
     */
    private fun <T> waitFor(seconds: Long = 20, value: () -> T?): T? {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun `a rating of an order rated meanwhile is refused and the screen says so`() {
        // acc-2 is the account with an unrated delivered order, so openHome starts the rating
        // screen.
        runBlocking {
            GlobalContext.get().get<UserDatabaseProvider>().addUser(User(userID = "user-1", currentAccount = Account(accountId = "acc-2")))
        }
        GlobalContext.get().get<BaseAppActions>().openHome()
        val started: Intent? = waitFor { shadowOf(application).nextStartedActivity }
        assertNotNull("the rating screen was not started", started)
        // The screen is built before the competing rating is posted, so it still offers the order
        // as pending.
        val screen = Robolectric.buildActivity(RatingServiceActivity::class.java, started).setup().get()

        // The same order, rated from elsewhere first.
        (URL(backend.baseUrl + "ratings").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.use {
                it.write("""{"accountId":"acc-2","useCaseType":"ORDER","useCaseId":"ord-2001","score":2,"skipped":false}""".toByteArray())
            }
            assertEquals(200, responseCode)
        }

        // Only a score is set, with no reasons or comment, and submit must still be enabled.
        screen.findViewById<View>(R.id.rmsRatingComponent).findViewById<RatingBar>(R.id.rmsRatingComponentBar).rating = 5f
        screen.findViewById<Button>(R.id.rmsSubmit).also { assertTrue(it.isEnabled) }.performClick()

        val error = waitFor { screen.findViewById<TextView>(R.id.rmsError).takeIf { it.visibility == View.VISIBLE } }
        assertNotNull("the screen did not report the refusal", error)
        assertEquals(screen.getString(R.string.rms_error), error!!.text.toString())
        // The backend still holds only the score-2 rating; the screen's five was not stored.
        assertEquals(listOf(2), backend.ratingsOf("acc-2").map { it["score"].asInt })
        // The form stays visible after the refusal, so the rating can still be seen.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.rmsForm).visibility)
    }
}
