package com.dranero.android.beerrecommender

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.beerrecommender.ui.fragment.CrossSellUpSellFragment
import com.dranero.android.beerrecommender.ui.fragment.RecommendationBaseFragment
import com.dranero.android.beerrecommender.ui.fragment.RecommendationListFragment
import com.dranero.android.beerrecommender.ui.fragment.RecommendationPopupFragment
import com.dranero.android.cart.User
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.remoteConfigDefaults
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The cross-sell popup as a shop meets it on a new install: two products added from the home's "Order again"
 * carousel, then the cart, open the popup over the screen with the backend's cross-sell cards. With the
 * recommender's DSM screens off (isHexaDsmEnabled), the same adds open the legacy popup, and the carousel's "Show all"
 * the entire order's legacy list, each with the backend's recommendations.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CrossSellPopupTest {

    @get:Rule
    val app = AppStartRule(crossSellSeen = false)

    @After
    fun appDefaults() = applied(FirebaseRemoteConfig.getInstance().setDefaultsAsync(remoteConfigDefaults(app.application)))

    @Test
    fun `two products added from Order again, then the cart, open the cross-sell popup with its cards`() {
        val user = addTwoThenCart()
        user.awaitDestination(R.id.contextualPopupHexaFragment)
        val popup = host(user).childFragmentManager.fragments.filterIsInstance<CrossSellUpSellFragment>().first()
        await { popupTexts(popup).contains("Lager 24-case") }
    }

    @Test
    fun `with the DSM screens off the adds open the legacy popup and the entire order the legacy list`() {
        val defaults = remoteConfigDefaults(app.application)
        defaults["recommender_configuration"] =
            (defaults["recommender_configuration"] as String).replace("\"isHexaDsmEnabled\": true", "\"isHexaDsmEnabled\": false")
        applied(FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults))
        val user = addTwoThenCart()
        user.awaitDestination(R.id.contextualPopupFragment)
        legacyItems<RecommendationPopupFragment>(host(user), "Lager 24-case")

        user.tab("browse")
        user.tapOrderAgain("Show all")
        user.awaitDestination(R.id.entireOrder)
        legacyItems<RecommendationListFragment>(host(user), "IPA 6-pack", "Cola 12-pack")
    }

    /** From the start: "Add" on the "Order again" cards of Lager 6-pack and IPA 6-pack, then the cart tab. */
    private fun addTwoThenCart() = User(app).apply {
        tapOrderAgain("Add", "Lager 6-pack")
        tapOrderAgain("Add", "IPA 6-pack")
        tab("cart")
    }

    /** Taps [text] in the home's "Order again" carousel (on the card of [product], if given) once it is shown and enabled. */
    private fun User.tapOrderAgain(text: String, product: String? = null) {
        val control = await("\"$text\" enabled in \"Order again\" ${product.orEmpty()}") {
            val nodes = composeNodes(merged = true)
            val area = nodes.firstOrNull { it.tag() == "quickOrderComposable" }?.boundsInWindow ?: return@await null
            // A card draws its product in a view of its own, inside the card's bounds.
            val within = if (product == null) area else nodes
                .filter { it.tag().startsWith("customer_carousel_card_") && area.contains(it.boundsInWindow.center) }
                .map { it.boundsInWindow }.firstOrNull { card -> nodes.any { it.shows(product) && card.contains(it.boundsInWindow.center) } }
            nodes.firstOrNull {
                within != null && it.shows(text) && within.contains(it.boundsInWindow.center) &&
                    SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config
            }
        }
        control.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun SemanticsNode.tag() = config.getOrNull(SemanticsProperties.TestTag).orEmpty()

    private fun SemanticsNode.shows(text: String) = config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true

    private fun host(user: User) = user.main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

    /** The legacy screen's list holds the backend's products [names] and lays out their rows. */
    private inline fun <reified T : RecommendationBaseFragment> legacyItems(host: NavHostFragment, vararg names: String) = await {
        val screen = host.childFragmentManager.fragments.filterIsInstance<T>().singleOrNull()
        screen != null && screen.recommendationItems.map { it.name }.containsAll(names.toList()) &&
            (screen.binding?.recommendationList?.childCount ?: 0) > 0
    }

    private fun applied(task: com.google.android.gms.tasks.Task<Void>) {
        while (!task.isComplete) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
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
