package unnamed

import com.dranero.android.beesdatasource.datasource.deals.promofusionv3.dto.DealsPromotionsResponseV3DTO

/**
 * The promotions (V3) of the current account's store.
 */
interface DealsPromotionsRemoteProviderV3 {
    suspend fun getPromotions(
        types: List<String>,
        itemIds: List<String>,
        promotionId: String?,
        query: Map<String, String>
    ): DealsPromotionsResponseV3DTO
}
