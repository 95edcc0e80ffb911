package com.dranero.android.deals

import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.deals.features.mixmatchdetails.presentation.viewmodel.MixMatchDetailsAction
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.android.tapwiser.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.MainNavDirections

/**
 * The Compose mix & match details as the base app actions' openDeepLink opens them (the main graph's
 * direction to the Compose mix & match, with the promotion's id): the combo's items from the backend
 * stand-in's search at the combo's discount, each with its quantifier.
 */
@RunWith(RobolectricTestRunner::class)
class MixMatchDetailsTest : ComposeScreenReader() {

    @get:Rule
    val app = AppStartRule()


    @Test
    fun `the mix and match details list the combo's items at the combo's discount`() {
        main = app.launch().runUntil(MainActivity::class.java)!!
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        host.navController.navigate(MainNavDirections.toDeepLinkCompose("combo-pick", "DeepLink", 0))
        assertEquals(R.id.mixMatchDetailsCompose, host.navController.awaitDestination(R.id.mixMatchDetailsCompose))

        // The combo's first page (the promotions' page size): the IPA at 5% off its 9.20, with its quantifier.
        await { shows("IPA 6-pack") && onScreen().any { it.text()?.replace(',', '.')?.endsWith("8.74") == true } }
        tagged("TapQuantifier_PlusButton")
    }

    @Test
    fun `the close action leaves the mix and match details`() {
        main = app.launch().runUntil(MainActivity::class.java)!!
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        host.navController.navigate(MainNavDirections.toDeepLinkCompose("combo-pick", "DeepLink", 0))
        assertEquals(R.id.mixMatchDetailsCompose, host.navController.awaitDestination(R.id.mixMatchDetailsCompose))
        await { shows("IPA 6-pack") }

        val details = host.childFragmentManager.primaryNavigationFragment!!
        val viewModel = (details.javaClass.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }.get(details) as Lazy<*>).value!!
        viewModel.javaClass.getMethod("handleEvent", MixMatchDetailsAction::class.java).invoke(viewModel, MixMatchDetailsAction.OnCloseClicked)

        await { host.navController.currentDestination?.id != R.id.mixMatchDetailsCompose }
    }
}
