package com.dranero.fintech.credit

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.ui.MainActivity
import unnamed.AppNavigationActions

/** The main screen, then the credit graph through the app's credit action (what My Account's credit entry opens). */
fun AppStartRule.openCredit(): Pair<FragmentActivity, NavController> {
    val main = launch().runUntil(MainActivity::class.java)!! as FragmentActivity
    val navController = (main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
    navController.navigate(AppNavigationActions.actionOpenCredit(null))
    return main to navController
}
