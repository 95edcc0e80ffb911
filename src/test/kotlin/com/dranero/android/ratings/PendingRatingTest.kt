/*
 * Runs the hub's openHome with a given signed-in account and checks, through the intents
 * Robolectric records, whether the rating screen is started. The recorded intent is then used to
 * build that screen. Its form is filled through its views and submitted, and the test checks the
 * rating the backend keeps, the sent state and a Segment event. All waits go through waitFor,
 * which idles the main looper between polls. The Segment tracker and the rating remote config are
 * set before the screen is built, so the screen sees both from its start.
 */
package com.dranero.android.ratings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.ratings.entities.Option
import com.dranero.android.ratings.entities.RatingView
import com.dranero.android.ratings.ui.service.rating.RatingServiceActivity
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.sdk.analytics.Configuration
import com.dranero.android.sdk.analytics.trackers.segment.SegmentTracker
import com.dranero.android.tapwiser.AppStartRule
import com.segment.analytics.Middleware
import com.segment.analytics.integrations.TrackPayload
import java.util.Collections
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import unnamed.AppCacheStore
import unnamed.R
import unnamed.RatingFeatureFlags

/**
 * The main screen's pending-rating check (the hub's openHome, which starts the rating service),
 * through the Koin graph that the app's start loads and the backend stand-in on loopback.
 */
@RunWith(RobolectricTestRunner::class)
class PendingRatingTest {

    @get:Rule
    val app = AppStartRule()
    /**
     * Both getters read the rule's objects on each access instead of holding them.
     */
    private val application get() = app.application
    private val backend get() = app.backend

    /**
     * The user is written with only a current account; the check reads that account when openHome
     * runs.
     */
    private fun shopFor(accountId: String) = runBlocking {
        GlobalContext.get().get<UserDatabaseProvider>().addUser(User(userID = "user-1", currentAccount = Account(accountId = accountId)))
    }

    /**
     * Returns the first non-null value of value, or null once the time is up; callers turn null
     * into a failed assertion with their own message.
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

    /**
     * Messages Robolectric captured under the "Ratings" tag; a first entry marks that the check
     * has run.
     */
    private fun ratingsLog() = ShadowLog.getLogsForTag("Ratings").map { it.msg }

    @Test
    fun `the check opens nothing without a pending rating, the rating screen for a pending one, and the rating reaches the backend`() {
        // acc-1's delivered order is rated already: nothing is pending, nothing opens.
        shopFor("acc-1")
        GlobalContext.get().get<BaseAppActions>().openHome()
        // Waiting for the log first keeps the next assertion from passing only because the check
        // had not yet started anything.
        assertNotNull("the check did not finish", waitFor { ratingsLog().firstOrNull() })
        // nextStartedActivity removes the intent it returns, so only activities started after this
        // point are seen below.
        assertNull(shadowOf(application).nextStartedActivity)

        // acc-2 has a delivered order not rated yet: the rating screen opens for it.
        shopFor("acc-2")
        GlobalContext.get().get<BaseAppActions>().openHome()
        val started: Intent? = waitFor { shadowOf(application).nextStartedActivity }
        assertNotNull("the rating screen was not started (log: ${ratingsLog()})", started)
        assertEquals(RatingServiceActivity::class.java.name, started!!.component?.className)
        // The screen receives its RatingView as a Serializable extra of the intent.
        val ratingView = started.getSerializableExtra(RatingServiceActivity.EXTRA_RATING_VIEW) as RatingView
        // The question in the app's language (Spanish or English here), and in English.
        assertTrue(ratingView.question?.title in setOf("¿Cómo fue tu entrega?", "How was your delivery?"))
        assertEquals("How was your delivery?", ratingView.defaultQuestion?.title)
        // The scale has five stars, which bounds the score set below.
        assertEquals(5, ratingView.max)

        // Segment records what the rating screen tracks.
        val tracked = Collections.synchronizedList(mutableListOf<String>())
        // A non-accessible method of Configuration is called by reflection before the tracker
        // below is added.
        Configuration::class.java.getDeclaredMethod("removeAllAnalyticsTracker\$app").apply { isAccessible = true }.invoke(Configuration.instance)
        // The middleware records the event name of each track payload; the list is synchronized
        // because Segment may run middleware off the test thread.
        Configuration.instance.addAnalyticsTracker(SegmentTracker(application, "write-key", false, emptySet(), setOf(Middleware { chain ->
            (chain.payload() as? TrackPayload)?.let { tracked += it.event() }
            // Without proceed, the payload would stop at this middleware.
            chain.proceed(chain.payload())
        }), HashMap(), "ratings", null))

        // With the preview card on, the screen shows the order on it, its delivery date in the config's pattern.
        AppCacheStore.setRatingRemoteConfigs(RatingFeatureFlags(inputDateFormat = "yyyy-MM-dd", outputDateFormat = "dd/MM/yyyy", ratingPreviewCardEnabled = true))
        // Rated four stars with one reason and a comment, then sent.
        val screen = Robolectric.buildActivity(RatingServiceActivity::class.java, started).setup().get()
        // Idling runs the work the screen posted while it was set up.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(waitFor { screen.findViewById<View>(R.id.rmsPreviewCard).takeIf { it.visibility == View.VISIBLE } })
        // The delivery date is parsed with inputDateFormat and shown with outputDateFormat.
        assertEquals("10/12/2026", screen.findViewById<TextView>(R.id.textViewDateDelivery).text.toString())
        screen.findViewById<View>(R.id.rmsRatingComponent).findViewById<RatingBar>(R.id.rmsRatingComponentBar).rating = 4f
        // The first child of the options component holds the reason check boxes; each is tagged
        // under R.string.option_key with its Option, and LATE is chosen by that key.
        val reasons = (screen.findViewById<LinearLayout>(R.id.rmsOptionsComponent).getChildAt(0) as LinearLayout)
        (0 until reasons.childCount).map { reasons.getChildAt(it) as CheckBox }
            .first { (it.getTag(R.string.option_key) as Option).optionKey == "LATE" }.isChecked = true
        screen.findViewById<TextView>(R.id.rmsComment).text = "Came on Friday"
        // Submit is checked as enabled once a score is set, before it is clicked.
        screen.findViewById<Button>(R.id.rmsSubmit).also { assertTrue(it.isEnabled) }.performClick()

        // The backend's copy is checked field by field: the order, the score, the comment and the
        // one chosen reason.
        val kept = waitFor { backend.ratingsOf("acc-2").firstOrNull() }
        assertNotNull("the rating did not reach the backend", kept)
        assertEquals("ord-2001", kept!!["useCaseId"].asString)
        assertEquals(4, kept["score"].asInt)
        assertEquals("Came on Friday", kept["comment"].asString)
        assertEquals("LATE", kept.getAsJsonArray("questions")[0].asJsonObject.getAsJsonArray("options")[0].asString)
        // After sending, the screen shows its sent view.
        assertTrue(waitFor { screen.findViewById<View>(R.id.rmsSent).takeIf { it.visibility == View.VISIBLE } } != null)
        assertNotNull("no rating event reached Segment ($tracked)", waitFor { tracked.firstOrNull { it == "Delivery Rating Submission Completed" } })
    }
}
