package com.dranero.serverdriven.orchestrator

import android.os.Looper
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.ui.MainActivity
import com.dranero.serverdriven.orchestrator.ui.main.ServerDrivenUIMainFragment
import com.dranero.serverdriven.orchestrator.ui.main.model.RouteModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The server-driven page as the app opens it (the app's Koin, the seed user signed in, the backend
 * stand-in on loopback): the base app actions open the route, the orchestrator reads the routes and
 * the page from the backend and draws its components, and the page's app bar sets the toolbar's title.
 */
@RunWith(RobolectricTestRunner::class)
class ServerDrivenPageTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `a route opens the backend's page with the account's products and the page's title`() {
        val main = app.launch().runUntil(MainActivity::class.java)!! as FragmentActivity
        val navHost = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

        // The start stores the user's multi-contract account; with the multi-contract flag off (the
        // remote-config defaults) the pages' headers name the single-contract current account.
        val users = KoinJavaComponent.get<UserDatabaseProvider>(UserDatabaseProvider::class.java)
        runBlocking {
            val user = users.getCurrentUser()!!
            users.addUser(user.copy(currentAccount = Account(accountId = user.currentMultiContractAccount!!.accountId, vendorId = "vendor-1")))
        }

        KoinJavaComponent.get<BaseAppActions>(BaseAppActions::class.java).navigateToRoute(RouteModel("catalogue"))

        val texts = awaitTexts(main) { "Lager 6-pack · 7.50" in it } ?: emptyList()
        assertEquals(R.id.serverDrivenUIMainFragment, navHost.navController.currentDestination?.id)
        val page = navHost.childFragmentManager.primaryNavigationFragment as ServerDrivenUIMainFragment
        assertEquals(
            listOf("Corner shop", "Lager 6-pack · 7.50", "Lager 24-case · 26.00", "IPA 6-pack · 9.20", "Cola 12-pack · 6.00", "Still water 24-case · 5.50"),
            texts
        )
        assertEquals("Catalogue", page.toolbar?.title?.toString())
    }

    /** The texts the page's components show, once [done] holds (up to ten seconds). */
    private fun awaitTexts(activity: FragmentActivity, done: (List<String>) -> Boolean): List<String>? {
        val end = System.currentTimeMillis() + 10_000
        var texts: List<String>? = null
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            texts = composeTexts(activity)
            if (texts != null && done(texts)) break
            Thread.sleep(20)
        }
        return texts
    }

    private fun composeTexts(activity: FragmentActivity): List<String>? {
        val composeView = activity.findViewById<ComposeView>(com.dranero.serverdriven.orchestrator.R.id.composeView) ?: return null
        val root = (0 until composeView.childCount).map { composeView.getChildAt(it) }.filterIsInstance<ViewRootForTest>().firstOrNull()
            ?: return null
        @OptIn(ExperimentalComposeUiApi::class)
        root.measureAndLayoutForTest()
        return root.semanticsOwner.unmergedRootSemanticsNode.texts()
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }
}
