/*
 * Tests the support section's "My requests" link state by observing
 * CustomerSupportSectionViewModel's hasRequestsOrNewComments on the app's Koin graph. badgeFlag
 * sets the customer_support_configuration default, which holds newCommentsBadgeEnabled under
 * prod.configs. linkStates then builds a fresh view model and collects its states until one is no
 * longer loading. The user must be in the database before the first view model is built, and the
 * flag is set again before each collection.
 */
package com.dranero.android.crs

import android.os.Looper
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.crs.features.section.viewmodel.CustomerSupportSectionViewModel
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.remoteConfigDefaults
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.MyRequestsState

/**
 * The support section's "My requests" link as its view model states it (on the support modules as the
 * app loads them and the backend stand-in): loading, then enabled for a POC with requests, its badge for
 * an unread comment only while the badge's flag of customer_support_configuration is on.
 */
@RunWith(RobolectricTestRunner::class)
class MyRequestsLinkTest {

    @get:Rule
    val app = AppStartRule()

    private fun badgeFlag(on: Boolean) {
        val defaults = remoteConfigDefaults(app.application)
        defaults["customer_support_configuration"] =
            """{"prod": {"enabled": true, "endpoints": {}, "configs": {"newCommentsBadgeEnabled": $on}}}"""
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults)
    }

    /**
     * Each call builds a new view model, so the second collection reads the flag as it stands
     * then. observeForever records every emitted state. The main looper is idled up to 250 times,
     * 20 ms apart (about five seconds), and the method returns at the first state that has
     * finished loading.
     */
    private fun linkStates(): List<MyRequestsState> {
        val states = mutableListOf<MyRequestsState>()
        // Koin resolves the constructor's parameter by the type it expects.
        val viewModel = CustomerSupportSectionViewModel(GlobalContext.get().get())
        viewModel.hasRequestsOrNewComments.observeForever { states += it }
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (states.any { !it.isLoading }) return states
            Thread.sleep(20)
        }
        throw AssertionError("no state in time")
    }

    @Test
    fun enabledWithRequestsAndTheBadgeOnlyWithItsFlag() {
        runBlocking {
            // The user and its current account acc-1 are stored before any view model exists.
            GlobalContext.get().get<UserDatabaseProvider>().addUser(User(userID = "user-1", currentAccount = Account(accountId = "acc-1")))
        }
        badgeFlag(on = true)
        val states = linkStates()
        assertTrue(states.first().isLoading)
        val link = states.last()
        assertTrue(link.isEnabled)
        // With the flag on, the link is enabled and shows the new-messages badge.
        assertTrue(link.hasNewMessages)

        badgeFlag(on = false)
        val withoutBadge = linkStates().last()
        assertTrue(withoutBadge.isEnabled)
        assertTrue(withoutBadge.hasNewComments)
        // With the flag off, the unread comment is still reported as hasNewComments, but
        // hasNewMessages stays false.
        assertFalse(withoutBadge.hasNewMessages)
        // assertEquals against false, so a null hasError fails as well.
        assertEquals(false, withoutBadge.hasError)
    }
}
