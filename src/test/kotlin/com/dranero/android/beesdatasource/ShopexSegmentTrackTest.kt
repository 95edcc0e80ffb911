/*
 * Checks how ShopexSegmentTrack turns a set of facets and a sort order into a tracking filters
 * map, comparing the APPLIED and AVAILABLE modes over the same facets.
 */
package com.dranero.android.beesdatasource

import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacetItem
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSegmentTrack
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import org.junit.Assert.assertEquals
import org.junit.Test

class ShopexSegmentTrackTest {

    private val facets = ShopexFacets(
        brands = ShopexFacetItem(options = listOf("Northbrew", "Hopfield")),
        inStock = ShopexFacetItem(option = false)
    )

    @Test
    fun `applied filters track the chosen on-off value, available ones track that they exist`() {
        // For a multi-option facet, each option maps to true, and the sort order becomes a
        // one-entry map keyed by the enum name. For the on-off inStock facet, APPLIED records the
        // chosen false, while AVAILABLE records true because the facet is offered.
        val applied = ShopexSegmentTrack(facets, ShopexSortBy.PRICE_ASC, ShopexSegmentTrack.TypeFilterTrack.APPLIED).buildFiltersMap()
        val available = ShopexSegmentTrack(facets, ShopexSortBy.PRICE_ASC, ShopexSegmentTrack.TypeFilterTrack.AVAILABLE).buildFiltersMap()

        assertEquals(mapOf("PRICE_ASC" to true), applied["sortBy"])
        assertEquals(mapOf("Northbrew" to true, "Hopfield" to true), applied["brands"])
        assertEquals(false, applied["inStock"])
        assertEquals(true, available["inStock"])
    }
}
