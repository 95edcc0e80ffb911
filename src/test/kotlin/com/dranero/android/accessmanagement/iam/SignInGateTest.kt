/*
 * Runs IAMActions.signIn on a bare Activity with the SDK, access-management and data-source Koin
 * modules against the backend, after choosing the signed-in user and a pending deeplink. It polls
 * the main looper until the activity starts another one. It then checks the current and listed
 * accounts, the started intent, the deeplink state, that the activity is finishing, and that an
 * access token exists.
 */
package com.dranero.android.accessmanagement.iam

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.dranero.android.beesdatasource.datasource.multicontractaccount.repository.MultiContractAccountRepository
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.microsoft.identity.client.SignInUser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import android.net.Uri
import android.os.Looper
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.sdk.oauth.b2c.SDKOAuth
import com.dranero.android.tapwiser.di.AccessManagementIntegrationDI
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.DeeplinkState

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInGateTest {

    /**
     * A new state per test instance; binding this object as a single makes the app code write to
     * the same object the test reads afterwards.
     */
    private val deeplinkState = DeeplinkState()

    // The SDK's modules, the app's access-management and data modules; the deeplink state is the
    // app's shared one (BeesAppDI binds it as a single).
    @get:Rule
    val app = SdkKoinRule(AccessManagementIntegrationDI.modules + DataSourceDI.module + module { single { deeplinkState } }, withBackend = true)

    private val application: Application get() = app.application
    private val koin get() = app.koin
    @Test
    fun `the configured user signs in, gets their first account and the main screen opens with the pending deeplink`() {
        // The seed data's user (its object id, then the sign-in policy).
        SignInUser.accountId = "user-1-b2c_1_signin"
        deeplinkState.uri = Uri.parse("app://bees/checkout/cart")
        val splash = Robolectric.buildActivity(Activity::class.java).setup().get()

        koin.get<IAMActions>().signIn(splash)
        var opened: Intent? = null
        // At most 100 rounds of idling plus a 50 ms sleep, so about five seconds; if nothing has
        // started by then, opened stays null and opened!! fails.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            opened = shadowOf(splash).nextStartedActivity
            if (opened != null) break
            Thread.sleep(50)
        }

        assertEquals("acc-1", runBlocking { koin.get<UserRepository>().getCurrentMultiContractAccount().first()?.accountId })
        // Sorted, so the order in which the repository returns the accounts does not matter.
        assertEquals(listOf("acc-1", "acc-2"), runBlocking { koin.get<MultiContractAccountRepository>().getAccounts().map { it.accountId }.sorted() })
        // The action is the package name followed by ".tapwiser.open".
        assertEquals(application.packageName + ".tapwiser.open", opened!!.action)
        // The link waits in the deeplink state for the main screen: the open intent carries no data.
        assertEquals(null, opened.data)
        assertEquals("app://bees/checkout/cart", deeplinkState.uri.toString())
        assertTrue(splash.isFinishing)
        assertTrue(SDKOAuth.getInstance().accessToken.isNotEmpty())
    }
}
