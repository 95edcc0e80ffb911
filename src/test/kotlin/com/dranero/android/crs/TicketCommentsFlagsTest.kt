/*
 * Drives the ticket-details repository under two settings of the support flags held in the remote
 * config defaults, and checks which comments type comes back for each. The flag helper has to run
 * before each fetch. The same lazily built repository is expected to answer differently after the
 * flags change, so the flags are consulted per retrieval, not when the repository is built.
 * comments() blocks on the retrieval, unwraps the Success and keeps the comments half of the pair.
 */
package com.dranero.android.crs

import com.dranero.android.crs.common.extensions.ApiResult
import com.dranero.android.crs.repository.ticketdetails.TicketDetailsRepository
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.remoteConfigDefaults
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BasePublicComments
import unnamed.PublicComments
import unnamed.PublicCommentsV2
import unnamed.ServiceLocator

/**
 * The support flags of the remote config decide a ticket's comments: from the second comments service
 * (plain body, attachments, links; not marked read), or none at all when public comments are off.
 */
@RunWith(RobolectricTestRunner::class)
class TicketCommentsFlagsTest {

    @get:Rule
    val app = AppStartRule()

    /**
     * Replaces the customer_support_configuration default with a JSON whose prod entry is enabled,
     * has no endpoints and carries the two booleans as given. For example, (false, false) writes
     * publicCommentsEnabled false and commentsV2Enabled false.
     */
    private fun supportFlags(publicComments: Boolean, commentsV2: Boolean) {
        val defaults = remoteConfigDefaults(app.application)
        defaults["customer_support_configuration"] =
            """{"prod": {"enabled": true, "endpoints": {}, "configs": {"publicCommentsEnabled": $publicComments, "commentsV2Enabled": $commentsV2}}}"""
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults)
    }

    /**
     * Lazy so that the service locator is first touched inside a test, after the rule has started
     * the app, rather than when JUnit constructs the class.
     */
    private val repository by lazy {
        TicketDetailsRepository(ServiceLocator.ticketDetailsApi(), ServiceLocator.ticketPublicCommentsApi())
    }

    /**
     * The cast to Success throws if the retrieval failed, which fails the test.
     */
    private fun comments(): BasePublicComments = runBlocking {
        (repository.retrieveTicketDetails("tk-101") as ApiResult.Success).data.first
    }

    @Test
    fun theSecondServiceOrNoCommentsAsTheFlagsSay() {
        supportFlags(publicComments = true, commentsV2 = true)
        val second = comments() as PublicCommentsV2
        assertEquals(
            listOf("Two cases of ord-1001 are missing.", "We are checking with the warehouse; the cases go out with your next delivery."),
            second.comments.map { it.plainBody }
        )
        // A second fetch still finds the last comment unread, so retrieving through the second
        // service leaves the read state as it was.
        assertTrue("not marked read", (comments() as PublicCommentsV2).comments.last().unread)

        supportFlags(publicComments = false, commentsV2 = false)
        // With public comments off, the same ticket's comments equal a default-constructed
        // PublicComments, not a PublicCommentsV2.
        assertEquals(PublicComments(), comments())
    }
}
