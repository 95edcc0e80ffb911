/*
 * Drives the legacy view-based details fragments through the main nav graph of the app that
 * AppStartRule starts. Before each test, a user with a current account is added to the user
 * database. Each test then reads one deal from the domain deals use case by its generalId and
 * navigates to its fragment with that deal. It idles the main looper and polls the fragment's
 * binding until the views are filled before asserting.
 */
package com.dranero.android.deals

import android.os.Looper
import android.view.View
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.deals.features.details.deals.discount.DiscountDetailsFragment
import com.dranero.android.deals.features.details.deals.freegoods.FreeGoodsDetailsFragment
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.hostNavGraph
import com.dranero.android.browsedomain.deals.model.DealsType
import com.dranero.android.browsedomain.usecases.GetDealsUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.core.qualifier.named
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.MainNavDirections

/**
 * The legacy discount details as the base app actions open them with the Compose browse screens off
 * (the main graph's direction to `discountDetailsFragment`, with the promotion): the stepped discount
 * of the backend stand-in with its item and its table of steps; so too the legacy free goods details.
 */
@RunWith(RobolectricTestRunner::class)
class DiscountDetailsLegacyTest {

    @get:Rule
    val app = AppStartRule()

    @Before
    fun signIn() {
        // runBlocking waits for the suspend addUser, so user-1 with account acc-1 is stored before
        // any deal is read.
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
     * Polls done for up to 15 seconds, 20 ms apart. Between checks it runs the messages queued on
     * the main looper, where the fragment's view updates land. On timeout it returns quietly, so
     * the assertions after it report the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun `the legacy discount details show the stepped discount with its table`() {
        // The deal as a list hands it over: the backend's stepped discount.
        val lager = runBlocking {
            // The named qualifier picks the domain binding of GetDealsUseCase. first() takes one
            // emission of the flow. The result's first part is the deal list, from which single
            // demands exactly one deal with this generalId.
            app.koin.get<GetDealsUseCase>(named("dealsUseCaseDomain")).getDeals(DealsType.DISCOUNT, 0, 10, Pair(null, null)).first()
        }.first.single { it.generalId == "promo-lager-steps" }
        val host = hostNavGraph()
        // The direction carries the deal object itself as well as its id.
        host.navController.navigate(MainNavDirections.toDiscountDetails("Deals", 0, 0, 0, lager, "promo-lager-steps"))
        // Idling once lets the navigation commit, so primaryNavigationFragment is the new fragment
        // when it is cast. If another destination were on top, the cast would throw.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = host.childFragmentManager.primaryNavigationFragment as DiscountDetailsFragment

        // Waits for both the item name and at least one table row, because they fill in after the
        // fragment opens.
        waitFor { fragment.binding.discountItemName.text.isNotEmpty() && fragment.binding.discountTable.childCount > 0 }
        assertEquals("Lager 6-pack", fragment.binding.discountItemName.text.toString())
        // The table of the steps (from 5 and from 10 cases) is shown.
        waitFor { fragment.binding.discountTable.getChildAt(0)?.visibility == View.VISIBLE }
        // The first row must be VISIBLE, not merely added to the table.
        assertEquals(View.VISIBLE, fragment.binding.discountTable.getChildAt(0).visibility)
    }

    @Test
    fun `the legacy free goods details show the promotion and the goods it gives`() {
        val cola = runBlocking {
            // The same read as above, using FREE_GOOD and the cola promotion's id.
            app.koin.get<GetDealsUseCase>(named("dealsUseCaseDomain")).getDeals(DealsType.FREE_GOOD, 0, 10, Pair(null, null)).first()
        }.first.single { it.generalId == "promo-cola-freegood" }
        val host = hostNavGraph()
        host.navController.navigate(MainNavDirections.toFreeGoodDetails("Deals", 0, 0, 0, cola, "promo-cola-freegood"))
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = host.childFragmentManager.primaryNavigationFragment as FreeGoodsDetailsFragment

        // The list counts as ready once its adapter is set. Its item count is then the number of
        // goods given.
        waitFor { fragment.binding.freeGoodName.text.isNotEmpty() && fragment.binding.freeGoodsDetailsList.adapter != null }
        assertEquals("Cola 12-pack", fragment.binding.freeGoodName.text.toString())
        // The good it gives: one tonic 6-pack.
        assertEquals(1, fragment.binding.freeGoodsDetailsList.adapter?.itemCount)
    }
}
