/*
 * Maps the thirteen facets of a search response to the domain ShopexFacets, each through
 * ShopexFacetItemMapper, under the same field names.
 */
package com.dranero.android.beesdatasource.datasource.shopex.mappers

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper
import com.dranero.android.beesdatasource.datasource.shopex.dto.ShopexFacetsDTO
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets

class ShopexFacetsMapper(private val shopexFacetItemMapper: ShopexFacetItemMapper) :
    DataRemoteMapper<ShopexFacetsDTO, ShopexFacets>() {

    /**
     * ?.let skips the item mapper for a missing facet, so an absent facet stays null rather than
     * becoming an empty item; a new facet needs a line here as well as fields in both classes.
     */
    override fun toDomain(data: ShopexFacetsDTO) = ShopexFacets(
        brands = data.brands?.let(shopexFacetItemMapper::toDomain),
        containers = data.containers?.let(shopexFacetItemMapper::toDomain),
        suppliers = data.suppliers?.let(shopexFacetItemMapper::toDomain),
        countriesOfOrigin = data.countriesOfOrigin?.let(shopexFacetItemMapper::toDomain),
        abv = data.abv?.let(shopexFacetItemMapper::toDomain),
        productStyle = data.productStyle?.let(shopexFacetItemMapper::toDomain),
        productCategory = data.productCategory?.let(shopexFacetItemMapper::toDomain),
        hasPromotion = data.hasPromotion?.let(shopexFacetItemMapper::toDomain),
        inStock = data.inStock?.let(shopexFacetItemMapper::toDomain),
        regular = data.regular?.let(shopexFacetItemMapper::toDomain),
        packageNames = data.packageNames?.let(shopexFacetItemMapper::toDomain),
        fullContainerDescriptions = data.fullContainerDescriptions?.let(shopexFacetItemMapper::toDomain),
        vendorDisplayName = data.vendorDisplayName?.let(shopexFacetItemMapper::toDomain)
    )
}
