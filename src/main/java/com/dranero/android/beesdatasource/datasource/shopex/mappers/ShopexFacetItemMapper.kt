/*
 * Copies a facet's value list and on/off flag unchanged into the domain ShopexFacetItem; null
 * fields stay null.
 */
package com.dranero.android.beesdatasource.datasource.shopex.mappers

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper
import com.dranero.android.beesdatasource.datasource.shopex.dto.ShopexFacetItemDTO
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacetItem

class ShopexFacetItemMapper : DataRemoteMapper<ShopexFacetItemDTO, ShopexFacetItem>() {
    override fun toDomain(data: ShopexFacetItemDTO) = ShopexFacetItem(options = data.options, option = data.option)
}
