package com.dranero.android.orderhistory

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.fintech.invoice.awaitTexts
import com.dranero.android.fintech.invoice.click
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.android.tapwiser.ui.MainActivity
import org.junit.Assert.assertEquals

/** The order list as the app opens it: the main screen, then the order history's global action. */
fun AppStartRule.openOrderList(): Pair<FragmentActivity, NavController> {
    val main = launch().runUntil(MainActivity::class.java)!! as FragmentActivity
    val navController = (main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
    navController.navigate(OrderHubNavigationDirections.actionGlobalToOrderList())
    assertEquals(R.id.orderHubHexaFragment, navController.awaitDestination(R.id.orderHubHexaFragment))
    return main to navController
}

/** An order of the completed tab, tapped in the list: its details once they show [line]. */
fun openCompletedOrder(main: FragmentActivity, navController: NavController, orderNumber: String, line: String): List<String> {
    awaitTexts(main) { "Completed" in it }
    click(main, "Completed")
    awaitTexts(main) { "Order #$orderNumber" in it }
    click(main, "Order #$orderNumber")
    assertEquals(R.id.orderDetailsHexaFragment, navController.awaitDestination(R.id.orderDetailsHexaFragment))
    return awaitTexts(main) { line in it }
}
