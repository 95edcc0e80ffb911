package com.dranero.android.beesproductspage

import androidx.core.view.children
import com.dranero.android.beesproductspage.ui.items.ItemsFragment
import com.dranero.android.browsecommons.shared_components.ProductCellComponent
import com.dranero.android.rio.awaitScreen
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The classic items list as the app opens it when a country's browse configuration
 * has no `hexaDsmEnabled` (the Compose browse screens off), over the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class ClassicItemsTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `the items list shows the category's products`() {
        val host = app.startClassicBrowse()
        app.koin.get<BaseAppActions>().openAccountSwitch("Beer", "beer", null, null)
        assertEquals(R.id.itemsFragment, host.navController.awaitDestination(R.id.itemsFragment))
        val items = host.awaitScreen<ItemsFragment>()
        fun cells() = items.binding.list.children.filterIsInstance<ProductCellComponent<*>>().toList()
        awaitUntil { cells().size == 4 }
        assertEquals("Beer", items.header.title.text.toString())
        assertEquals(
            setOf("Lager 6-pack", "Lager 24-case", "IPA 6-pack", "Stout 4-pack"),
            cells().map { it.productName.text.toString() }.toSet()
        )
    }
}
