/*
 * Checks the legacy cell mapper from the product pages' graph, with a backend: its quantity editor
 * under SKU_LIMIT and NONE stock control, in units and in pallets, and its package line. The last
 * test gives one messaging-controlled product with no inventory to three mappers: a hand-built PLP
 * compose mapper, the shared compose mapper and the details mapper. Each must label it with the
 * messaging out-of-stock label. Pallet mode is switched through PalletRepository before the mapper
 * is used.
 */
package com.dranero.android.beesproductspage

import android.app.Application
import com.dranero.android.beesdatasource.datasource.browse.model.StockControlType
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beesdatasource.datasource.productlist.model.ItemContainer
import com.dranero.android.beesdatasource.datasource.productlist.model.ItemPackage
import com.dranero.android.beesdatasource.datasource.productlist.model.Limit
import com.dranero.android.beesproductspage.usecases.details.PdpComponentPropsMapper
import com.dranero.android.beesproductspage.usecases.items.ProductCellMapper
import com.dranero.android.browsecommons.model.ProductCellMapperComposeParameters
import com.dranero.android.sdk.SdkKoinRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.PalletRepository
import unnamed.R
import com.dranero.android.beesproductspage.features.plp.presentation.ProductCellMapperCompose as PlpCellMapper
import com.dranero.android.browsecommons.mapper.product.ProductCellMapperCompose as CellMapper

/**
 * The legacy product cell's rules (`ProductCellMapper`, as `ProductsPageDI` builds it): what its
 * quantity editor allows under each stock control and in pallets, and how its package line reads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductCellMapperRulesTest {

    @get:Rule
    val app = SdkKoinRule(productPagesModules, withBackend = true)

    /**
     * A getter, so Koin is read at each use; a plain property would be resolved when the class is
     * built, before the rule has started the graph.
     */
    private val mapper get() = app.koin.get<ProductCellMapper>()

    /**
     * A stock balance of 5 units and 12 units to a pallet; the tests vary these through copy.
     */
    private val limited = Item(id = "sku-ipa-6", solutionType = StockControlType.SKU_LIMIT, limit = Limit(balance = 5), palletQuantity = 12)

    @Test
    fun `a limited product's editor holds the cart's quantity up to its stock, with the stock-left message`() {
        // A cart quantity of 2 and a balance of 5 give a quantity of 2 and a maximum of 5. The
        // balance also appears as the single argument of the stock-left text.
        val editor = mapper.getStockProps(limited, StockControlType.SKU_LIMIT, quantity = 2)
        assertEquals(2, editor.quantity)
        assertEquals(2, editor.currentQuantity)
        assertEquals(5, editor.maxValue)
        assertEquals(5, editor.maxQuantity)
        assertTrue(editor.isEnabled)
        assertEquals(R.string.product_card_stock_left, editor.warningText)
        assertEquals(listOf("5"), editor.inventoryText)
        assertEquals(R.string.quantityEditorAdd, editor.text)

        // No stock left: the editor is off.
        assertFalse(mapper.getStockProps(limited.copy(limit = Limit(balance = 0)), StockControlType.SKU_LIMIT, 0).isEnabled)
        // Stock not controlled: no stock message.
        assertNull(mapper.getStockProps(limited, StockControlType.NONE, 0).warningText)
    }

    @Test
    fun `in pallet mode the editor counts whole pallets and its button adds pallets`() {
        // Switched on before getStockProps, so the mapper works in pallets.
        app.koin.get<PalletRepository>().setPalletEnabled(true)
        // With 12 units a pallet, 24 units in the cart read as 24 / 12 = 2 pallets, and a balance
        // of 48 allows 48 / 12 = 4.
        val editor = mapper.getStockProps(limited.copy(limit = Limit(balance = 48)), StockControlType.SKU_LIMIT, quantity = 24)
        assertEquals(2, editor.quantity)
        assertEquals(4, editor.maxValue)
        assertEquals(R.string.product_card_add_pallets, editor.text)

        // A product without a pallet size keeps its units.
        val units = mapper.getStockProps(limited.copy(palletQuantity = null), StockControlType.SKU_LIMIT, quantity = 3)
        assertEquals(3, units.quantity)
        assertEquals(R.string.quantityEditorAdd, units.text)
    }

    @Test
    fun `the package line joins package and container, the separator only between both`() {
        val item = Item(
            itemPackage = ItemPackage(fullPackageDescription = "6 x 355 ml"),
            container = ItemContainer(fullContainerDescription = "Can")
        )
        // The separator appears only when both parts are present. An empty package description
        // drops it and the package, a null container drops it and the container, and an item with
        // neither gives an empty string.
        assertEquals("6 x 355 ml • Can", mapper.getPackageDescription(item))
        assertEquals("Can", mapper.getPackageDescription(item.copy(itemPackage = ItemPackage(fullPackageDescription = ""))))
        assertEquals("6 x 355 ml", mapper.getPackageDescription(item.copy(container = null)))
        assertEquals("", mapper.getPackageDescription(Item()))
    }

    @Test
    fun `a product with no stock left under messaging stock control gets the messaging out-of-stock label`() = runBlocking {
        val k = app.koin
        val none = Item(id = "sku-ipa-6", solutionType = StockControlType.MESSAGING, inventoryCount = 0)
        // All sixteen constructor arguments are resolved by type from the graph.
        val plp = PlpCellMapper(k.get(), k.get(), k.get(), k.get(), k.get(), k.get(), k.get(), k.get(), k.get(), k.get(), k.get(), k.get(), k.get(), k.get(), k.get(), k.get())
        // Any of the three calls fails with a NullPointerException if no out-of-stock label is
        // produced.
        assertTrue(plp.toComposeProps(none, cartQuantity = 0, pallet = false, selectedQuantity = 0, isOldBRFPoc = false).outOfStockLabel!!.isMessaging)
        val cell = k.get<CellMapper>().toComposeProps(ProductCellMapperComposeParameters(none, cartQuantity = 0, pallet = false, selectedQuantity = 0, isOldBRFPoc = false))
        assertTrue(cell.outOfStockLabel!!.isMessaging)
        assertTrue(k.get<PdpComponentPropsMapper>().toComposeProps(none, null, false, 0, false, 0, false, false, false).outOfStockLabel!!.isMessaging)
    }
}
