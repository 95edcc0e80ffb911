package com.dranero.android.deals

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.deals.data.core.TruckRepository
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.android.tapwiser.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.MainNavDirections
import java.time.Duration

/**
 * The Compose discount details as the base app actions open them (the main graph's direction to
 * the Compose discount details, with the promotion and its item): the stepped discount of the
 * backend stand-in with its item and its table of steps; a quantity picked and added goes in the
 * cart.
 */
@RunWith(RobolectricTestRunner::class)
class DiscountDetailsTest : ComposeScreenReader() {

    @get:Rule
    val app = AppStartRule()


    @Test
    fun `the discount details show the stepped discount and its steps and add the quantity picked to the cart`() {
        main = app.launch().runUntil(MainActivity::class.java)!!
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        host.navController.navigate(
            MainNavDirections.toDiscountDetailsCompose("sku-lager-6", "Deals", 0, 0, 0, null, "promo-lager-steps")
        )
        assertEquals(R.id.discountDetailsComposeFragment, host.navController.awaitDestination(R.id.discountDetailsComposeFragment))

        // The item, and the table's steps from 5 and from 10 cases.
        await { shows("Lager 6-pack") && shows("5-9") && shows("10+") }

        click(tagged("TapQuantifier_PlusButton"))
        click(tagged("TapQuantifier_PlusButton"))
        click(tagged("AddQuantifier_Button"))

        val truck = app.koin.get<TruckRepository>()
        await { runBlocking { truck.retrieveQuantity("sku-lager-6") } > 0 }
        assertEquals(2, runBlocking { truck.retrieveQuantity("sku-lager-6") })
    }

    private fun click(node: SemanticsNode) {
        assertTrue(SemanticsProperties.Disabled !in node.config)
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }
}
