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
 * The classic category page as the app opens it when a country's browse configuration has no
 * `hexaDsmEnabled` (the Compose browse screens off), over the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class ClassicBrowseTest {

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
    fun `a home category tile opens the classic category with its subcategories, and a leaf opens its products`() {
        val host = start()
        // What the classic home's category tile calls.
        app.koin.get<CategoryNavigator>().openCategory("drinks", "Drinks", source = "Home")
        assertEquals(R.id.categoriesFragment, host.navController.awaitDestination(R.id.categoriesFragment))
        val category = host.awaitScreen<CategoryFragment>()
        fun cells() = category.binding.list.children.filterIsInstance<CategoryListCell>().toList()
        await { cells().size == 3 }
        assertEquals(listOf("Beer", "Soft drinks", "Water"), cells().map { it.categoryName.text.toString() })
        assertEquals("Drinks", category.header.title.text.toString())

        assertTrue(cells().first().isClickable)
        cells().first().performClick()
        assertEquals(R.id.productListFragment, host.navController.awaitDestination(R.id.productListFragment))
    }
}
