package unnamed

import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsPromotionsResponseDTO

/**
 * The promotions service of PromofusionV2 (discounts, stepped discounts, free goods).
 */
interface DealsPromotionsRemoteProvider {
    suspend fun getPromotions(
        types: List<String>,
        itemIds: List<String>,
        promotionId: String?,
        query: Map<String, String>
    ): DealsPromotionsResponseDTO
}
