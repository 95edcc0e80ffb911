/*
 * Drives the account hub in Robolectric from a real app start. main() puts remote configuration
 * defaults in place, idles the main looper until they are applied, launches to MainActivity and
 * returns it with its nav controller. Most tests then open the hub through BaseAppActions on the
 * UI thread and poll helpers such as hubEntries until the hub's views exist. After that they tap
 * entries and wait on nav destinations. One test forges the signed-in user's ID token and records
 * identity-service calls, and another builds GetCurrentAccountUseCase directly from delegating
 * fakes. Each polling helper gives up with an AssertionError after ten seconds.
 */
package com.dranero.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.dranero.account.orchestrator.ui.MyAccountHubFragment
import com.dranero.account_info.core.usecase.GetCurrentAccountUseCase
import com.dranero.android.beesdatasource.datasource.contract.models.Contract
import com.dranero.android.beesdatasource.datasource.contract.models.Representative
import com.dranero.android.beesdatasource.datasource.contract.repository.ContractRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.Store
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.StoreInfo
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.sdk.featureflag.provider.enums.MultiContractFeatureFlag
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import unnamed.FeatureFlag2
import unnamed.FeatureFlagProvider
import com.dranero.android.crs.features.section.ui.CustomerSupportLandingPageFragment
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.android.tapwiser.remoteConfigDefaults
import com.dranero.android.tapwiser.ui.MainActivity
import com.dranero.android.accessmanagement.iam.core.IdentityAccessManagementInterface
import com.dranero.android.accessmanagement.iam.ui.termsConditionsAndPP.DocumentType
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.microsoft.identity.client.SignInUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Base64

/**
 * The account hub as the start opens it (the account module switched on by the remote
 * configuration): the my-account hub's cells from the backend's account, each opening its section,
 * an account link landing on its section through the hub, and the personal information of the
 * signed-in user (their ID token's claims).
 */
@RunWith(RobolectricTestRunner::class)
class MyAccountHubTest {

    @get:Rule
    val app = AppStartRule()

    /**
     * Only the keys set here differ from remoteConfigDefaults; everything else keeps the app's
     * defaults, and they must be in place before app.launch() so the start sees them.
     */
    private fun main(supportLandingPage: Boolean = false): Pair<FragmentActivity, NavController> {
        val defaults = remoteConfigDefaults(app.application)
        defaults["account_info_configuration"] = """{"prod": {"enabled": true}}"""
        // Without supportLandingPage, my_account_configuration keeps its default value, so "Help
        // and support" leads to the section root instead of the landing page.
        if (supportLandingPage) defaults["my_account_configuration"] =
            """{"prod": {"enabled": true, "endpoints": {}, "configs": {"androidCustomerSupportLandingPageEnabled": true}}}"""
        val applied = FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults)
        // setDefaultsAsync completes through the main looper under Robolectric, so the loop idles
        // that looper in 50 ms steps until the task is complete.
        while (!applied.isComplete) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val main = app.launch().runUntil(MainActivity::class.java)!! as FragmentActivity
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        return main to host.navController
    }

    /** The hub's entries once its cells are loaded, by their text. */
    private fun hubEntries(main: FragmentActivity): Map<String, Button> {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // primaryNavigationFragment is the fragment of the current destination; while another
            // screen is shown the safe cast gives null and the loop keeps waiting.
            val hub = (main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment as? MyAccountHubFragment
            val list = hub?.view?.findViewById<LinearLayout>(R.id.myAccountHubList)
            // When list is null the range is 0 until 0 and the lambda never runs, so list!! is
            // only reached on a found list; non-Button children are dropped.
            val buttons = (0 until (list?.childCount ?: 0)).mapNotNull { list!!.getChildAt(it) as? Button }
            // Keyed by button text; if two buttons shared a text, associateBy would keep the last
            // one.
            if (buttons.isNotEmpty()) return buttons.associateBy { it.text.toString() }
            // The short sleep gives background threads time to deliver the hub's data between
            // looper idles.
            Thread.sleep(20)
        }
        throw AssertionError("the hub shows no entries")
    }

    private fun tap(button: Button) {
        // The button's text is part of the failure message, so a disabled entry is named in the
        // report.
        assertTrue("${button.text} enabled", button.isEnabled)
        button.performClick()
    }

    @Test
    fun `the my-account hub shows the account's cells and each opens its section`() {
        val (main, navController) = main()
        // What the bottom menu's my-account tab runs.
        main.runOnUiThread { app.koin.get<BaseAppActions>().openMyAccount(false) }
        assertEquals(R.id.accountModuleOrchestratorFragment, navController.awaitDestination(R.id.accountModuleOrchestratorFragment))

        // containsAll lets the hub show more entries than listed, and the key set is the failure
        // message so the actual entries are visible.
        val entries = hubEntries(main)
        assertTrue(entries.keys.toString(), entries.keys.containsAll(listOf(
            "Account: Corner shop", "Go to cart", "My orders", "Invoices", "Reports", "Credit",
            "Personal information", "Help and support", "Settings"
        )))
        // The seed user has two accounts: the card changes the account.
        assertTrue(entries.getValue("Account: Corner shop").isEnabled)

        // Each entry is looked up again through hubEntries because popping back re-creates the
        // hub's views, which would leave an earlier Button reference pointing at a discarded view.
        listOf(
            "My orders" to R.id.orderHubHexaFragment,
            "Invoices" to R.id.invoiceFragment,
            "Reports" to R.id.reportsWebViewFragment,
            "Settings" to R.id.accountHubSettingsFragment,
        ).forEach { (entry, section) ->
            tap(hubEntries(main).getValue(entry))
            // The entry's text is the assertion message, so a wrong destination names the cell
            // that caused it.
            assertEquals(entry, section, navController.awaitDestination(section))
            navController.popBackStack()
            // Waiting for the orchestrator before the next tap ensures hubEntries reads the hub
            // again and not the section just left.
            navController.awaitDestination(R.id.accountModuleOrchestratorFragment)
        }
        // Help and support is tapped last and not popped, since with the default configuration it
        // ends on the customer support section root.
        tap(hubEntries(main).getValue("Help and support"))
        assertEquals(R.id.customerSupportSectionRootFragment, navController.awaitDestination(R.id.customerSupportSectionRootFragment))
    }

    /** The screen's rows (Compose nodes, the values drawn by the DSM paragraph's views) once the e-mail is there. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun personalInformation(main: FragmentActivity): Pair<List<SemanticsNode>, List<String>> {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The current destination's root view; a destination whose view is not a ViewGroup
            // yields null and an empty row list.
            val screen = (main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment?.view as? ViewGroup
            // Only direct children of the screen's root that are Compose roots are collected;
            // nested Compose views deeper in the tree are not.
            val owners = screen?.let { (0 until it.childCount).map(it::getChildAt) }.orEmpty().filterIsInstance<RootForTest>()
            // Measuring and laying out first makes the semantics trees reflect the latest
            // composition before they are read.
            owners.forEach { it.measureAndLayoutForTest() }
            val texts = screen?.let(::texts).orEmpty()
            // A text containing "@" is taken as the e-mail having arrived, for example
            // "owner@corner-shop.example" from the token's claims.
            if (texts.any { "@" in it }) {
                // Unmerged semantics keep each node separate, so a tagged control such as
                // "update_phone" can be found by its own test tag.
                return owners.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) } to texts
            }
            Thread.sleep(20)
        }
        throw AssertionError("the personal information shows no e-mail")
    }

    /**
     * Depth-first over the view tree; any TextView subclass, Button included, contributes its
     * text, and other leaf views contribute nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun `personal information shows the signed-in user's details and updates a field through the identity service`() {
        val claims = """{"name":"Sam Owner","emails":["owner@corner-shop.example"],"phone_number":"555-0199"}"""
        // Builds a three-part dot-separated token: a fixed first segment, the claims JSON as
        // unpadded URL-safe Base64, and a fixed last segment.
        SignInUser.idToken = "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toByteArray()) + ".sig"
        // Collects the mode argument of every updateAccount call made by the recording identity
        // service.
        val updates = mutableListOf<String>()
        val (main, navController) = main()
        // Loaded after launch to replace the identity service; factory gives a new recorder per
        // lookup, but all of them append to the same updates list.
        app.koin.loadModules(listOf(module(override = true) {
            factory<IdentityAccessManagementInterface> { RecordingIdentityService(updates) }
        }))
        main.runOnUiThread { app.koin.get<BaseAppActions>().openMyAccount(false) }
        tap(hubEntries(main).getValue("Personal information"))
        assertEquals(R.id.personalInfoFragment, navController.awaitDestination(R.id.personalInfoFragment))

        val (nodes, texts) = personalInformation(main)
        assertTrue(texts.toString(), texts.containsAll(listOf("Sam Owner", "owner@corner-shop.example", "555-0199")))
        // first throws NoSuchElementException if no node carries the "update_phone" tag, which
        // fails the test.
        val updatePhone = nodes.first { it.config.getOrNull(SemanticsProperties.TestTag) == "update_phone" }
        // Compose marks a disabled control with the Disabled property, so its absence means the
        // update button is enabled.
        assertTrue(SemanticsProperties.Disabled !in updatePhone.config)
        // The click action is invoked directly from the semantics configuration instead of through
        // a simulated touch; action is nullable, hence the !!.
        updatePhone.config[SemanticsActions.OnClick].action!!.invoke()
        // Exactly one update must have been requested, and it must have used the mode "phone".
        assertEquals(listOf("phone"), updates)
    }

    /** The identity service's account flows, recorded (the service is not in this build). */
    private class RecordingIdentityService(private val updates: MutableList<String>) : IdentityAccessManagementInterface {
        override fun goToNBR3P(activity: Activity, vendorId: String) = Unit
        override fun addPOC(addPOCActivityResultLauncher: ActivityResultLauncher<Intent>, fragment: Fragment) = Unit
        override fun openMultiLanguage(changeLanguageActivityResultLauncher: ActivityResultLauncher<Intent>, fragment: Fragment) = Unit
        override fun openDeleteAccount(deleteAccountActivityResultLauncher: ActivityResultLauncher<Intent>, fragment: Fragment) = Unit
        /**
         * Only this method records anything; the launcher, activity and flags are ignored, and
         * every other flow does nothing.
         */
        override fun updateAccount(resultLauncher: ActivityResultLauncher<Intent>, activity: Activity, mode: String, flags: String) {
            updates += mode
        }
        override fun openAbout(fragment: Fragment, documentType: DocumentType) = Unit
        override fun signOut(activity: Activity, callbackNavigation: () -> Unit) = Unit
    }

    @Test
    fun `an account link lands on its section through the hub`() {
        val (main, navController) = main()
        // openCategory is given an account path; the test expects the order hub as the destination
        // for this one.
        main.runOnUiThread { app.koin.get<BaseAppActions>().openCategory("/sales/order/history") }
        assertEquals(R.id.orderHubHexaFragment, navController.awaitDestination(R.id.orderHubHexaFragment))
        navController.popBackStack()
        // Popping the order hub must reveal the orchestrator, which shows the link went through
        // the hub instead of opening the section on its own.
        assertEquals(R.id.accountModuleOrchestratorFragment, navController.awaitDestination(R.id.accountModuleOrchestratorFragment))

        main.runOnUiThread { app.koin.get<BaseAppActions>().openCategory("/customer/notification-preferences") }
        assertEquals(R.id.accountHubSettingsFragment, navController.awaitDestination(R.id.accountHubSettingsFragment))
    }

    @Test
    fun `a multi-contract account's representative without a supervisor is listed alone`() = runBlocking {
        val store = Store(id = "store-own", vendorId = "vendor-1")
        // Delegates every call to the app's UserRepository except the current multi-contract
        // account, which is one fixed account whose StoreInfo uses the same store throughout.
        val users = object : UserRepository by app.koin.get<UserRepository>() {
            override fun getCurrentMultiContractAccount() =
                flowOf(MultiContractAccount("acc-1", "20-111", "Corner shop").copy(storeInfo = StoreInfo(store, store, listOf(store))))
        }
        // Only the projection query returns data: one contract for vendor-1 whose single
        // representative has a name and nothing else.
        val contracts = object : ContractRepository {
            override suspend fun getContractsByVendorId(accountId: String, vendorId: String) = emptyList<Contract>()
            override suspend fun getContractsByVendorIdWithProjection(accountId: String, vendorIds: String, projection: String) =
                listOf(Contract(vendorId = "vendor-1", representative = listOf(Representative(name = "Rita Rep"))))
        }
        // Delegates to the app's provider but reports only MULTI_CONTRACT_ENABLED as on.
        val flags = object : FeatureFlagProvider by app.koin.get<FeatureFlagProvider>() {
            override fun isEnabled(feature: FeatureFlag2) = feature == MultiContractFeatureFlag.MULTI_CONTRACT_ENABLED
        }

        // first() takes the first emission of the account flow, which carries the sales
        // representatives.
        val reps = GetCurrentAccountUseCase(flags, users, contracts).getAccountWithSalesRepList().first().salesReps

        // With no supervisor given, the list must contain only Rita Rep, with the role string
        // "Sales Representative".
        assertEquals(listOf("Sales Representative: Rita Rep"), reps.map { "${it.role}: ${it.name}" })
    }

    @Test
    fun `with the landing page on, help and support opens it and its button opens a new request`() {
        val (main, navController) = main(supportLandingPage = true)
        main.runOnUiThread { app.koin.get<BaseAppActions>().openMyAccount(false) }
        navController.awaitDestination(R.id.accountModuleOrchestratorFragment)
        tap(hubEntries(main).getValue("Help and support"))
        assertEquals(R.id.customerSupportLandingPageFragment, navController.awaitDestination(R.id.customerSupportLandingPageFragment))

        // The landing page's button is polled for up to ten seconds, because the fragment's view
        // appears only after navigation settles.
        var button: Button? = null
        val end = System.currentTimeMillis() + 10_000
        // The loop ends as soon as the button is found or the deadline passes, whichever comes
        // first.
        while (button == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            button = ((main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment as? CustomerSupportLandingPageFragment)?.view?.findViewById(R.id.button)
        }
        tap(button ?: throw AssertionError("the landing page shows no button"))
        // nextStartedActivity takes the most recent intent the activity started, here the one
        // produced by the landing page's button.
        val started = shadowOf(main).nextStartedActivity
        assertEquals("com.dranero.android.crs.features.section.ui.CustomerSupportSectionActivity", started.component?.className)
        // The default of 0 is returned when the extra is missing, so an intent without
        // fragment_key fails this check.
        assertEquals(1, started.getIntExtra("fragment_key", 0))
    }
}
