package com.dranero.android.tapwiser.ui

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.tapwiser.ActivityChain
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.DeeplinkState

/**
 * The app opened from a link as Android opens it (the launcher activity with the link as its data,
 * the sign-in gate, then the main screen, which hands the link to the route table once it has the
 * account): the link's screen, its tab, and the links that take other paths.
 */
@RunWith(RobolectricTestRunner::class)
class DeeplinkStartTest {

    @get:Rule
    val app = AppStartRule()

    private fun openWith(link: String): Pair<MainActivity, NavController> {
        val intent = app.application.packageManager.getLaunchIntentForPackage(app.application.packageName)!!
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))
        val main = ActivityChain(intent).runUntil(MainActivity::class.java)!!
        return main to ((main as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
    }

    @Test
    fun `a rewards link opens the app on the points history`() {
        val (_, navController) = openWith("bees://app/rewards?page=history")

        assertEquals(R.id.transactionHistoryFragment, navController.awaitDestination(R.id.transactionHistoryFragment))
        assertNull(app.koin.get<DeeplinkState>().uri)
    }

    @Test
    fun `a module's link opens the module's screen`() {
        val (_, navController) = openWith("bees://app/rio/parlist")
        assertEquals(R.id.hexaParListFragment, navController.awaitDestination(R.id.hexaParListFragment))
    }

    @Test
    fun `a POC registration link opens the partner stores`() {
        val (_, navController) = openWith("bees://app/customer/poc/register?vendorId=vendor-2")
        assertEquals(R.id.partnerStoreFragment, navController.awaitDestination(R.id.partnerStoreFragment))
    }

    @Test
    fun `a link no route takes leaves the app on the home`() {
        val (_, homeNav) = openWith("bees://app/favorites")
        assertEquals(R.id.dsmHomeFragment, homeNav.currentDestination?.id)
    }
}
