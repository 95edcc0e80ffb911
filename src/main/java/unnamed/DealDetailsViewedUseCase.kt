package unnamed

import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.deals.features.details.deals.DealSegment

/** Reports that a deal's details were opened: the deal segment's promotion viewed event. */
class DealDetailsViewedUseCase(private val dealSegment: DealSegment) {

    suspend operator fun invoke(
        deals: Deals,
        quantity: Int,
        screenName: String,
        referrerScreen: String,
        originalPrice: Double?,
        maxQuantity: Int,
        stepSize: Int
    ) = dealSegment.logPromotionViewed(deals, quantity, screenName, referrerScreen, originalPrice, maxQuantity, stepSize)
}
