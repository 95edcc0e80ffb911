package com.dranero.android.deals

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.browsecommons.shared_components.TopDealsCellComponent
import com.dranero.android.deals.data.core.TruckRepository
import com.dranero.android.tapwiser.AppStartRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DealsActionsListener
import com.dranero.android.deals.features.topdeals.ui.TopDealsFragment

/**
 * The legacy top deals as the deals' listener gives them to a host (`DealsActionsListener.getTopDealsFragment`,
 * bound by the deals' actions that the app's start loads): the section's pager shows the account's discounts
 * from the backend stand-in, and a deal picked with the plus button and added goes in the cart.
 */
@RunWith(RobolectricTestRunner::class)
class TopDealsTest {

    @get:Rule
    val app = AppStartRule()

    @Before
    fun signIn() {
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

    private fun waitFor(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** A finger down and up on the view: the editor's buttons act on the press. */
    private fun View.tap() {
        assertTrue(isEnabled)
        val now = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    @Test
    fun `the top deals show the account's discounts and a deal added goes in the cart`() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = app.koin.get<DealsActionsListener>().getTopDealsFragment() as TopDealsFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        waitFor { fragment.binding.viewPager.childCount > 0 }
        val pager = fragment.binding.viewPager
        val cells = (0 until pager.childCount).map { pager.getChildAt(it) as TopDealsCellComponent }
        // The discounts of the account's vendor, the IPA at 15% off its 9.20.
        assertEquals(listOf("Lager 6-pack", "IPA 6-pack"), cells.map { it.title.text.toString() })
        val ipa = cells.single { it.props.id == "sku-ipa-6" }
        // The currency's symbol and separator follow the device's locale.
        assertTrue(ipa.price.textViewPrice.text.toString().replace(',', '.').endsWith("7.82"))

        // The quantifier starts at the discount's first step, 1.
        ipa.quantityEditor.quantitySelector.incrementButton.tap()
        ipa.quantityEditor.addButton.tap()

        val truck = app.koin.get<TruckRepository>()
        waitFor { runBlocking { truck.retrieveQuantity("sku-ipa-6") } > 0 }
        assertEquals(2, runBlocking { truck.retrieveQuantity("sku-ipa-6") })
    }
}
