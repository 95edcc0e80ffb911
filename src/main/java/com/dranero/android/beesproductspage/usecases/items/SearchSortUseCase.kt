/*
 * Picks the search sort order. Any partner store code containing BRF always gets relevance.
 * Otherwise, Canada sorts by rank, the US sorts by product name ascending, and every other country
 * uses the default.
 */
package com.dranero.android.beesproductspage.usecases.items

import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import com.dranero.android.browsecommons.usecases.ConfigUseCase
import com.dranero.android.browsecommons.usecases.PartnerStoreUseCase
import java.util.Locale

class SearchSortUseCase(
    private val settings: ConfigUseCase,
    private val partnerStoreUseCase: PartnerStoreUseCase
) {

    suspend operator fun invoke(): ShopexSortBy {
        if (partnerStoreUseCase.getPartnerStoreCode().contains("BRF")) {
            return ShopexSortBy.RELEVANCE
        }
        return when (settings.getCountryCode()) {
            Locale.CANADA.country -> ShopexSortBy.RANK
            Locale.US.country -> ShopexSortBy.PRODUCTNAME_ASC
            else -> ShopexSortBy.DEFAULT
        }
    }
}
