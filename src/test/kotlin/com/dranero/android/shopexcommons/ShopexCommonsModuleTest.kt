/*
 * Resolves the shop-ex pieces from the Koin graph that the app's own start builds, with no
 * backend, and checks what they give. The filter provider turns facets and a configured option
 * list into translated filters and counts the facets that carry a value. The partner-store use
 * case comes back as one shared instance next to the action hub's actions.
 */
package com.dranero.android.shopexcommons

import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacetItem
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.FilterOptionsItems
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.shopexcommons.partnerstore.PartnerStoreUseCase
import com.dranero.android.tapwiser.AppStartRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import unnamed.ShopexFilterProvider

/**
 * The shop-ex module as the app's start loads it: the product lists' filters in the user's
 * language, and the partner-store choice the action hub takes from it.
 */
@RunWith(RobolectricTestRunner::class)
class ShopexCommonsModuleTest {

    @get:Rule
    val app = AppStartRule(withBackend = false)

    @Test
    fun `the start's shop-ex module offers a list's filters and the partner store to the action hub`() {
        val koin = GlobalContext.get()

        // Two facets carry a value here: a brand list with one entry and the in-stock flag. That
        // is why the count checked below is 2.
        val facets = ShopexFacets(brands = ShopexFacetItem(options = listOf("Northbrew")), inStock = ShopexFacetItem(option = true))
        val provider = koin.get<ShopexFilterProvider>()
        assertEquals(listOf("Brand"), provider.getFilterOptions(facets, FilterOptionsItems(options = listOf("brandName")), false).map { it.translatedName })
        assertEquals(2, provider.getFilterCount(facets))

        // Two lookups give the same instance, so the use case is a single in the graph.
        assertSame(koin.get<PartnerStoreUseCase>(), koin.get<PartnerStoreUseCase>())
        assertNotNull(koin.get<BaseAppActions>())
    }
}
