/*
 * Starts the app with AppStartRule, waits for MainActivity and takes the nav controller of its
 * NavHostFragment. It then loads a Koin module that replaces the identity service and the wallet
 * with throwing objects. Next it resolves MyAccountExternalActions from the same Koin instance and
 * checks that each action moves that controller to its page. The replacements are loaded only
 * after the main screen is up, so they cover just the calls the two actions make.
 */
package com.dranero.account

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.dranero.account.orchestrator.navigation.MyAccountExternalActions
import com.dranero.android.accessmanagement.iam.core.IdentityAccessManagementInterface
import com.dranero.android.accessmanagement.iam.ui.termsConditionsAndPP.DocumentType
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.android.tapwiser.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import unnamed.WalletActions

/**
 * The account hub's actions as the app's start loads them (AccountModuleDI through
 * SdkActionsModules) over the main screen's navigation. The identity service's flows and the wallet are
 * not in the tree: the test binds plain ones that refuse every call.
 */
@RunWith(RobolectricTestRunner::class)
class MyAccountExternalActionsTest {

    @get:Rule
    val app = AppStartRule()

    /**
     * With override = true, these singles replace any bindings of the same types already loaded by
     * the app's start instead of clashing with them.
     */
    private val absent = module(override = true) {
        single<IdentityAccessManagementInterface> {
            object : IdentityAccessManagementInterface {
                /**
                 * Kotlin's error() throws IllegalStateException, so any action that reaches the
                 * identity service makes the test fail with this message.
                 */
                override fun goToNBR3P(activity: Activity, vendorId: String) = error("no identity service")
                override fun addPOC(addPOCActivityResultLauncher: ActivityResultLauncher<Intent>, fragment: Fragment) = error("no identity service")
                override fun openMultiLanguage(changeLanguageActivityResultLauncher: ActivityResultLauncher<Intent>, fragment: Fragment) = error("no identity service")
                override fun openDeleteAccount(deleteAccountActivityResultLauncher: ActivityResultLauncher<Intent>, fragment: Fragment) = error("no identity service")
                override fun updateAccount(resultLauncher: ActivityResultLauncher<Intent>, activity: Activity, mode: String, flags: String) = error("no identity service")
                override fun openAbout(fragment: Fragment, documentType: DocumentType) = error("no identity service")
                override fun signOut(activity: Activity, callbackNavigation: () -> Unit) = error("no identity service")
            }
        }
        // The wallet gets the same treatment: opening it throws instead of doing nothing.
        single<WalletActions> { object : WalletActions { override fun openWallet() = error("no wallet") } }
    }

    @Test
    fun `the hub's reports and cart actions open their pages of the main graph`() {
        // runUntil returns a nullable activity; the !! fails the test at once if MainActivity
        // never comes up, and the cast gives access to supportFragmentManager.
        val main = app.launch().runUntil(MainActivity::class.java)!! as FragmentActivity
        val navController = (main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        app.koin.loadModules(listOf(absent))

        // awaitDestination's result is compared with the expected id, so reaching another
        // destination, or none, fails the assertion.
        app.koin.get<MyAccountExternalActions>().goToReportsWebView()
        assertEquals(R.id.reportsWebViewFragment, navController.awaitDestination(R.id.reportsWebViewFragment))

        // Nothing is popped between the two actions, so the cart is opened while the reports page
        // is the current destination.
        app.koin.get<MyAccountExternalActions>().goToCart()
        assertEquals(R.id.cart, navController.awaitDestination(R.id.cart))
    }
}
