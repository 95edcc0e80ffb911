/*
 * Builds SearchPackUom price models from two DTO shapes: the full pack DTO through the inherited
 * list-mapper contract, and a range DTO through a separate overload. Both paths turn a null
 * preferredPrice into false.
 */
package com.dranero.android.beesdatasource.datasource.search.mappers

import com.dranero.android.beesdatasource.datasource.common.DataListRemoteMapper
import com.dranero.android.beesdatasource.datasource.search.dto.v2.SearchPackUomV2DTO
import com.dranero.android.beesdatasource.datasource.search.dto.v2.SearchRangePackUomV2DTO
import com.dranero.android.beesdatasource.datasource.search.model.v2.SearchPackUom
import com.dranero.android.beesdatasource.datasource.search.model.v2.SearchProfitMargin

class SearchPackUomMapper : DataListRemoteMapper<SearchPackUomV2DTO, SearchPackUom>() {

    override fun toDomain(data: SearchPackUomV2DTO): SearchPackUom {
        return SearchPackUom(
            originalPrice = data.originalPrice,
            promotionalPrice = data.promotionalPrice,
            discountPrice = data.discountPrice,
            discountAmount = data.discountAmount,
            lowestDiscountPrice = data.lowestDiscountPrice,
            highestDiscountPrice = data.highestDiscountPrice,
            preferredPrice = data.preferredPrice ?: false,
            suggestedRetailPrice = data.suggestedRetailPrice,
            profitMargin = data.profitMargin?.let {
                // A profit margin is only built when the DTO has one, with its three margins
                // copied as they are; otherwise the field is null.
                SearchProfitMargin(
                    browseMargin = it.browseMargin,
                    highestMargin = it.highestMargin,
                    lowestMargin = it.lowestMargin
                )
            }
        )
    }

    /**
     * A plain overload, not an override. The range DTO supplies only discount price, discount
     * amount and the preferred flag, so the other four prices are set to null, and suggested
     * retail price and profit margin are not passed.
     */
    fun toDomain(data: SearchRangePackUomV2DTO): SearchPackUom {
        return SearchPackUom(
            originalPrice = null,
            promotionalPrice = null,
            discountPrice = data.discountPrice,
            discountAmount = data.discountAmount,
            lowestDiscountPrice = null,
            highestDiscountPrice = null,
            preferredPrice = data.preferredPrice ?: false
        )
    }
}
