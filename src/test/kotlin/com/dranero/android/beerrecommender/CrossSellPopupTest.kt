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
import com.dranero.android.beerrecommender.listeners.ActionsRecommenderListener
import com.dranero.android.beerrecommender.model.CSUSOpened
import com.dranero.android.beerrecommender.prefs.CSUSOpenedPrefs
import com.dranero.android.beerrecommender.ui.fragment.CrossSellUpSellFragment
import com.dranero.android.beerrecommender.ui.fragment.RecommendationBaseFragment
import com.dranero.android.beerrecommender.ui.fragment.RecommendationListFragment
import com.dranero.android.beerrecommender.ui.fragment.RecommendationPopupFragment
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import com.dranero.android.beesdatasource.datasource.cart.model.AlgoSellingProduct
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.android.tapwiser.remoteConfigDefaults
import com.dranero.android.tapwiser.ui.MainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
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
 * cross-sell cards. With the recommender's DSM screens off (isHexaDsmEnabled), the same trigger opens the legacy
 * popup and the entire order the legacy list, each with the backend's recommendations.
 */
@RunWith(RobolectricTestRunner::class)
class CrossSellPopupTest {

    @get:Rule
    val app = AppStartRule()

    @After
    fun appDefaults() = applied(FirebaseRemoteConfig.getInstance().setDefaultsAsync(remoteConfigDefaults(app.application)))

    @Test
    fun `the cart reaching the trigger opens the cross-sell popup with its cards`() {
        val host = startMain()
        reachTrigger()
        assertEquals(R.id.contextualPopupHexaFragment, host.navController.awaitDestination(R.id.contextualPopupHexaFragment))
        val popup = host.childFragmentManager.fragments.filterIsInstance<CrossSellUpSellFragment>().single()
        await { popupTexts(popup).containsAll(listOf("Lager 24-case", "IPA 6-pack")) }
    }

    @Test
    fun `with the DSM screens off the trigger opens the legacy popup and the entire order the legacy list`() {
        val host = startMain(legacy = true)
        reachTrigger()
        assertEquals(R.id.contextualPopupFragment, host.navController.awaitDestination(R.id.contextualPopupFragment))
        legacyItems<RecommendationPopupFragment>(host, "Lager 24-case", "IPA 6-pack")

        app.koin.get<ActionsRecommenderListener>().openViewEntireOrder(null)
        assertEquals(R.id.entireOrder, host.navController.awaitDestination(R.id.entireOrder))
        legacyItems<RecommendationListFragment>(host, "IPA 6-pack", "Cola 12-pack")
    }

    private fun startMain(legacy: Boolean = false): NavHostFragment {
        if (legacy) {
            val defaults = remoteConfigDefaults(app.application)
            defaults["recommender_configuration"] =
                (defaults["recommender_configuration"] as String).replace("\"isHexaDsmEnabled\": true", "\"isHexaDsmEnabled\": false")
            applied(FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults))
        }
        val main = app.launch().runUntil(MainActivity::class.java)!!
        return main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
    }

    /** The legacy screen's list holds the backend's products [names] and lays out their rows. */
    private inline fun <reified T : RecommendationBaseFragment> legacyItems(host: NavHostFragment, vararg names: String) = await {
        val screen = host.childFragmentManager.fragments.filterIsInstance<T>().singleOrNull()
        screen != null && screen.recommendationItems.map { it.name }.containsAll(names.toList()) &&
            (screen.binding?.recommendationList?.childCount ?: 0) > 1
    }

    private fun applied(task: com.google.android.gms.tasks.Task<Void>) {
        while (!task.isComplete) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    private fun reachTrigger() {
        app.koin.get<CSUSOpenedPrefs>().save(CSUSOpened("acc-1", "vendor-1", System.currentTimeMillis() - 86_400_000L))
        runBlocking {
            listOf("sku-lager-6", "sku-cola-12").forEach {
                app.koin.get<CartAlgoSellingService>()
                    .insertOrUpdateAlgoSellingProducts(AlgoSellingProduct(it, 1, CartAlgoSellingService.AlgoSellingType.REGULAR, null))
            }
        }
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
