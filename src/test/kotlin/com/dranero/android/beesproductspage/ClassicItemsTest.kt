package com.dranero.android.beesproductspage

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.beesproductspage.ui.category.CategoryFragment
import com.dranero.android.beesproductspage.ui.details.ProductDetailsFragment
import com.dranero.android.beesproductspage.ui.items.ItemsFragment
import unnamed.BrowseFlags
import unnamed.CategoryListCell
import unnamed.CategoryNavigator
import com.dranero.android.browsecommons.shared_components.ProductCellComponent
import com.dranero.android.rio.awaitScreen
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.android.tapwiser.remoteConfigDefaults
import com.dranero.android.tapwiser.ui.MainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The classic items list as the app opens it when a country's browse configuration
 * has no `hexaDsmEnabled` (the Compose browse screens off), over the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class ClassicItemsTest {

    @get:Rule
    val app = AppStartRule()

    private fun start(): NavHostFragment {
        val defaults = remoteConfigDefaults(app.application)
        defaults["browse_configuration_bees"] = (defaults["browse_configuration_bees"] as String).replace("\"hexaDsmEnabled\": true, ", "")
        val applied = FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults)
        while (!applied.isComplete) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val main = app.launch().runUntil(MainActivity::class.java)!!
        assertFalse(app.koin.get<BrowseFlags>().isComposeEnabled())
        return main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
    }

    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    @Test
    fun `the items list shows the category's products`() {
        val host = start()
        app.koin.get<BaseAppActions>().openAccountSwitch("Beer", "beer", null, null)
        assertEquals(R.id.itemsFragment, host.navController.awaitDestination(R.id.itemsFragment))
        val items = host.awaitScreen<ItemsFragment>()
        fun cells() = items.binding.list.children.filterIsInstance<ProductCellComponent<*>>().toList()
        await { cells().size == 4 }
        assertEquals("Beer", items.header.title.text.toString())
        assertEquals(
            setOf("Lager 6-pack", "Lager 24-case", "IPA 6-pack", "Stout 4-pack"),
            cells().map { it.productName.text.toString() }.toSet()
        )
    }
}
