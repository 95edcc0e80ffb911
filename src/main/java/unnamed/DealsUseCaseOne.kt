package unnamed

import com.dranero.android.beesdatasource.datasource.deals.model.Deals

/**
 * Opens an interactive combo from a deals list: as a unified promotion's details when those are on,
 * else as the combo's details (mix & match).
 */
class DealsUseCaseOne(
    private val dealsActions: DealsActions,
    private val dealsUseCaseFive: DealsUseCaseFive
) {
    operator fun invoke(deals: Deals, position: Int, page: Int, pageItemCount: Int) {
        if (dealsUseCaseFive.isUnifiedPromotion()) {
            dealsActions.onNavigateToDetails(deals.generalId, deals.platformId ?: deals.generalId, position, page, pageItemCount)
        } else {
            dealsActions.onDecrement(deals, position, page, pageItemCount)
        }
    }
}
