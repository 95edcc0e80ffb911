/*
 * Opens the combo details screen through the main graph's direction on a host nav graph and checks
 * that the fragment's bound views fill in once the combo arrives. Before each test a user with a
 * current account is added to the local database, so the screen has an account to load for. The
 * test navigates, idles the main looper so the fragment gets created, reads it as the host's
 * primary navigation fragment, then polls until the items list has two children.
 */
package com.dranero.android.deals

import android.os.Looper
import android.view.View
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.deals.features.details.combodetails.ComboDetailsFragment
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.hostNavGraph
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.MainNavDirections

/**
 * The legacy combo details as the base app actions open them with the Compose browse screens off (the
 * main graph's direction to `comboDetailsFragment`): the backend stand-in's combo with its items.
 */
@RunWith(RobolectricTestRunner::class)
class ComboDetailsLegacyTest {

    @get:Rule
    val app = AppStartRule()

    @Before
    fun signIn() {
        // runBlocking makes the user write finish before the test body navigates.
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

    /**
     * Polls done, running pending main-looper tasks between checks, for up to 15 seconds; on
     * timeout it returns quietly, so the assertions after it are what fail.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep gives work on other threads time to advance before the next check.
            Thread.sleep(20)
        }
    }

    @Test
    fun `the legacy combo details show the combo and its items`() {
        val host = hostNavGraph()
        host.navController.navigate(MainNavDirections.toComboDetails("combo-party", "Deals", 0, null, 0, 0))
        // Idling runs the navigation's fragment transaction, so the primary navigation fragment
        // exists on the next line.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = host.childFragmentManager.primaryNavigationFragment as ComboDetailsFragment

        // The item count is the signal that the combo has loaded; the title and visibility are
        // checked only after it.
        waitFor { fragment.binding.comboItems.childCount == 2 }
        assertEquals("Party pack", fragment.binding.comboTitle.text.toString())
        assertEquals(View.VISIBLE, fragment.binding.comboContent.visibility)
        assertEquals(2, fragment.binding.comboItems.childCount)
    }
}
