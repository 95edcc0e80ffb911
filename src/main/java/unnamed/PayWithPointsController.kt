/*
 * Declares the pay-with-points operations: building an optional UI state from a points payment
 * method for a vendor and account, turning that state into flows of toggle and points-changed
 * interactions for a cart, recording points per vendor, splitting a method list into a list plus
 * an optional single method, and reading the order total and the feature flag for an account.
 */
package unnamed

import com.dranero.android.beesdsm.beescustomerdsm.components.paywithpoints.PayWithPointsInteractions
import com.dranero.android.beesdsm.beescustomerdsm.components.paywithpoints.PayWithPointsUiState
import kotlinx.coroutines.flow.Flow
import java.math.BigDecimal

interface PayWithPointsController {

    /**
     * Null without a points method, or when points cannot pay for this account.
     */
    fun createUiState(
        paymentMethodPWP: PayWithPointsPaymentMethod?,
        vendorId: String,
        accountId: String,
    ): PayWithPointsUiState?

    fun createToggleCheckedEvent(
        state: PayWithPointsUiState,
        vendorId: String,
        cartId: String,
    ): Flow<PayWithPointsInteractions.OnToggleChecked>

    fun createQuantityInteractionEvent(
        state: PayWithPointsUiState,
        vendorId: String,
        cartId: String,
    ): Flow<PayWithPointsInteractions.OnPointsChanged>

    fun updatePoints(
        vendorId: String,
        points: Int?,
        isPointsAboveMin: Boolean?,
    )

    fun splitPaymentMethods(
        list: List<PayWithPointsPaymentMethod>,
    ): Pair<List<PayWithPointsPaymentMethod>, PayWithPointsPaymentMethod?>

    fun getTotalOrder(
        vendorId: String,
        accountId: String,
    ): BigDecimal

    fun isPayWithPointsEnabled(accountId: String): Boolean
}
