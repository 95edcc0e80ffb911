/*
 * Models cart deals as a sealed hierarchy whose three subclasses each fix dealType to one
 * CartDealsType, so callers pick the type by choosing a subclass and can match on it exhaustively.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.AnalyticsData
import com.dranero.android.browsedomain.deals.model.CartDealsType

/**
 * Defines the different types of deals
 */
sealed class CartDeal(
    open val id: String,
    open val quantity: Int,
    open val dealType: CartDealsType,
    open val analyticsData: AnalyticsData?
) {
    /**
     * Equality and copy cover id, quantity and analyticsData only, since dealType is fixed by the
     * subclass rather than passed in.
     */
    data class Regular(
        override val id: String,
        override val quantity: Int,
        override val analyticsData: AnalyticsData?
    ) : CartDeal(id, quantity, CartDealsType.REGULAR, analyticsData)

    data class ComboDiscount(
        override val id: String,
        override val quantity: Int,
        override val analyticsData: AnalyticsData?
    ) : CartDeal(id, quantity, CartDealsType.COMBO_DISCOUNT, analyticsData)

    data class ComboFreeGood(
        override val id: String,
        override val quantity: Int,
        override val analyticsData: AnalyticsData?
    ) : CartDeal(id, quantity, CartDealsType.COMBO_FREE_GOOD, analyticsData)
}
