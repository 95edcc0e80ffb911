package com.dranero.android.crs

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dranero.account.orchestrator.navigation.customersupport.HelpAndSupportActions
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.crs.features.history.ui.HistoryFragment
import com.dranero.android.crs.features.section.ui.CustomerSupportSectionActivity
import com.dranero.android.crs.navigation.customersupportsection.CustomerSupportSectionNavigation
import com.dranero.android.tapwiser.ActivityChain
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.remoteConfigDefaults
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The support home as the my-account entry opens it (HelpAndSupportActions.sectionFragment, the
 * section's root fragment by class name): the section, whose "My requests" opens the section's
 * activity on the POC's requests from the backend; a new request's first step in that activity
 * (key 3): the categories.
 */
@RunWith(RobolectricTestRunner::class)
class SupportSectionScreenTest {

    @get:Rule
    val app = AppStartRule()

    private fun <T> awaitOn(read: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("not shown in time")
    }

    /** The list's rows, laid out as a screen would. */
    private fun RecyclerView.rows(): List<View> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return (0 until childCount).map { getChildAt(it) }
    }

    @Test
    fun theHomeOpensMyRequestsAndANewRequestsCategories() {
        runBlocking {
            GlobalContext.get().get<UserDatabaseProvider>().addUser(User(userID = "user-1", currentAccount = Account(accountId = "acc-1")))
        }
        val defaults = remoteConfigDefaults(app.application)
        defaults["customer_support_configuration"] =
            """{"prod": {"enabled": true, "endpoints": {}, "configs": {"entityFormsEnabled": true}}}"""
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults)

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, GlobalContext.get().get<HelpAndSupportActions>().sectionFragment()).commitNow()
        val myRequests = awaitOn { host.findViewById<View>(R.id.viewLayout) }
        myRequests.performClick()
        val history = ActivityChain(shadowOf(host).nextStartedActivity).runUntil(CustomerSupportSectionActivity::class.java)!!
        val historyList = awaitOn {
            (history.supportFragmentManager.findFragmentByTag("HistoryFragment") as? HistoryFragment)?.view
                ?.findViewById<RecyclerView>(R.id.historyRecyclerView)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }
        assertEquals(history.getString(R.string.historyTitle), history.findViewById<android.widget.TextView>(R.id.toolbarTitle).text.toString())
        assertTrue(historyList.adapter!!.itemCount >= 5)

        CustomerSupportSectionNavigation.open(host, 3)
        val section = ActivityChain(shadowOf(host).nextStartedActivity).runUntil(CustomerSupportSectionActivity::class.java)!!
        val categories = awaitOn {
            section.findViewById<RecyclerView>(R.id.categoriesRecycler)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }
        val categoryRows = categories.rows()
        assertEquals(listOf("My order", "Equipment", "My account"),
            categoryRows.map { it.findViewById<android.widget.TextView>(R.id.categoryName).text.toString() })
    }
}
