package com.dranero.android.beerrecommender

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.beerrecommender.model.CSUSOpened
import com.dranero.android.beerrecommender.prefs.CSUSOpenedPrefs
import com.dranero.android.beerrecommender.ui.fragment.CrossSellUpSellFragment
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import com.dranero.android.beesdatasource.datasource.cart.model.AlgoSellingProduct
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.android.tapwiser.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The cross-sell popup as the DSM home's recommender opens it: the cart reaching the trigger's
 * products (the popup last seen yesterday) opens the popup over the screen, with the backend's
 * cross-sell cards.
 */
@RunWith(RobolectricTestRunner::class)
class CrossSellPopupTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `the cart reaching the trigger opens the cross-sell popup with its cards`() {
        val main = app.launch().runUntil(MainActivity::class.java)!!
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        app.koin.get<CSUSOpenedPrefs>().save(CSUSOpened("acc-1", "vendor-1", System.currentTimeMillis() - 86_400_000L))
        runBlocking {
            listOf("sku-lager-6", "sku-cola-12").forEach {
                app.koin.get<CartAlgoSellingService>()
                    .insertOrUpdateAlgoSellingProducts(AlgoSellingProduct(it, 1, CartAlgoSellingService.AlgoSellingType.REGULAR, null))
            }
        }

        assertEquals(R.id.contextualPopupHexaFragment, host.navController.awaitDestination(R.id.contextualPopupHexaFragment))
        val popup = host.childFragmentManager.fragments.filterIsInstance<CrossSellUpSellFragment>().single()
        await { popupTexts(popup).containsAll(listOf("Lager 24-case", "IPA 6-pack")) }
    }

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** The texts of the popup's sheet (its dialog's own window). */
    private fun popupTexts(popup: CrossSellUpSellFragment): List<String> {
        val roots = mutableListOf<RootForTest>()
        fun walk(view: View) {
            if (view is RootForTest) roots += view
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        popup.dialog?.window?.decorView?.let(::walk)
        @OptIn(ExperimentalComposeUiApi::class)
        roots.forEach { it.measureAndLayoutForTest() }
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } }
    }
}
