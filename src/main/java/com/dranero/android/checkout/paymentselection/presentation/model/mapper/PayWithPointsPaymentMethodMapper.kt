/*
 * Builds the pay-with-points UI state from a payment method's settings, messages and info, the
 * customer's points summary, the order total and the points chosen so far. Missing values become
 * zero or empty text, so the state can still be built when the method's data is incomplete.
 */
package com.dranero.android.checkout.paymentselection.presentation.model.mapper

import com.dranero.android.beesdsm.beescustomerdsm.components.paywithpoints.PayWithPointsParameters
import com.dranero.android.beesdsm.beescustomerdsm.components.paywithpoints.PayWithPointsTrayParameters
import com.dranero.android.beesdsm.beescustomerdsm.components.paywithpoints.PayWithPointsUiState
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import unnamed.PayWithPointsPaymentMethod
import com.dranero.android.beesdatasource.datasource.paymentmethod.model.PayWithPointsSummary
import java.math.BigDecimal
import java.util.Locale

class PayWithPointsPaymentMethodMapper {

    fun toPayWithPointsUiState(
        paymentMethod: PayWithPointsPaymentMethod,
        payWithPointsSummary: PayWithPointsSummary,
        locale: Locale,
        totalOrder: BigDecimal,
        pointsSelected: Int?
    ): PayWithPointsUiState {
        // Arguments are positional, so their order must match the PayWithPointsParameters
        // constructor. A null pointsSelected counts as zero, and the flag after the
        // available-points label is true only when more than zero points are chosen: null or 0
        // gives false, 150 gives true. Null tray descriptions are dropped, and a missing list
        // becomes empty. Of the fields shown here, only mask is passed as nullable, with no
        // default.
        val payWithPointsParameters = PayWithPointsParameters(
            locale,
            Name.CLUB_B,
            paymentMethod.messages?.title.orEmpty(),
            payWithPointsSummary.availablePoints ?: 0,
            pointsSelected ?: 0,
            paymentMethod.settings?.minimum ?: 0,
            paymentMethod.messages?.pointsLabel.orEmpty(),
            paymentMethod.messages?.pointsAvailable.orEmpty(),
            (pointsSelected ?: 0) > 0,
            PayWithPointsTrayParameters(
                paymentMethod.info?.title.orEmpty(),
                paymentMethod.info?.descriptions?.mapNotNull { it.description }.orEmpty()
            ),
            paymentMethod.settings?.conversionRate ?: 0.0,
            paymentMethod.messages?.error?.points.orEmpty(),
            paymentMethod.messages?.error?.minimum.orEmpty(),
            paymentMethod.messages?.instructionBalance.orEmpty(),
            paymentMethod.messages?.clear.orEmpty(),
            paymentMethod.messages?.redeemAll.orEmpty(),
            paymentMethod.settings?.mask,
            totalOrder.toDouble()
        )
        return PayWithPointsUiState(payWithPointsParameters)
    }
}
