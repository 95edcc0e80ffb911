package com.dranero.android.beeshome

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.beeshome.ui.fragments.DsmHomeFragment
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.hostNavGraph
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The DSM home's host, opened through the main graph's action, as the app's start binds its parts:
 * the home's view models in the fragment's store, its sections in the order the backend stand-in's home gives them, each section's data from
 * the backend.
 */
@RunWith(RobolectricTestRunner::class)
class DsmHomeTest {

    private val app = AppStartRule()
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    @Before
    fun start() {
        runBlocking {
            app.koin.get<UserDatabaseProvider>().addUser(
                User(
                    userID = "user-1",
                    currentAccount = Account(accountId = "acc-1", vendorId = "vendor-1"),
                    currentMultiContractAccount = MultiContractAccount("acc-1", "20-111", "Corner shop")
                )
            )
        }
    }

    @Test
    fun `the DSM home shows its sections from the backend`() {
        compose.mainClock.autoAdvance = false
        // The main graph on a nav host, its controller bound as the main screen binds it.
        val host = hostNavGraph()
        loadKoinModules(module { single { host.navController } })
        host.navController.navigate(R.id.action_open_dsmHome)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is DsmHomeFragment)

        fun shows(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
        compose.waitUntil(20_000) {
            compose.mainClock.advanceTimeBy(100)
            shows("Drinks") && shows("Summer drinks") && shows("Lager 6-pack")
        }
        compose.onAllNodesWithTag("dsm_home_fragment_test_tag").fetchSemanticsNodes().single()
        compose.onAllNodesWithTag("main_content_test_tag").fetchSemanticsNodes().single()
    }
}
