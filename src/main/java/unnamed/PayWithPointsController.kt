package unnamed

import com.dranero.android.beesdsm.beescustomerdsm.components.paywithpoints.PayWithPointsInteractions
import com.dranero.android.beesdsm.beescustomerdsm.components.paywithpoints.PayWithPointsUiState
import java.math.BigDecimal

interface PayWithPointsController {

    fun createUiState(
        paymentMethodPWP: PayWithPointsPaymentMethod,
        vendorId: String,
        accountId: String,
    ): PayWithPointsUiState

    /**
     * Each event method returns a stream tied to the given state, vendor and cart.
     */
    fun toggleCheckedEvents(
        state: PayWithPointsUiState,
        vendorId: String,
        cartId: String,
    ): EventStream<PayWithPointsInteractions.OnToggleChecked>

    fun pointsChangedEvents(
        state: PayWithPointsUiState,
        vendorId: String,
        cartId: String,
    ): EventStream<PayWithPointsInteractions.OnPointsChanged>

    /**
     * Either argument may be passed as null.
     */
    fun updatePoints(
        vendorId: String,
        points: Int?,
        isPointsAboveMin: Boolean?,
    )

    /**
     * The second item of the pair is null when no single method is separated out.
     */
    fun splitPaymentMethods(
        paymentMethods: List<PayWithPointsPaymentMethod>,
    ): Pair<List<PayWithPointsPaymentMethod>, PayWithPointsPaymentMethod?>

    /**
     * Null when no total is available for this vendor and account.
     */
    fun getTotalOrder(
        vendorId: String,
        accountId: String,
    ): BigDecimal?
}
