/*
 * Builds and drives the pay-with-points checkout option. createUiState turns a points payment
 * method into a UI state only when the points summary, the method's settings and an experiment
 * flag all allow it, adding locale, order total and previously saved points from repositories.
 * Interactions from that state are split into two flows: toggle events are tracked as they come,
 * and points changes are deduplicated, debounced, then tracked. updatePoints writes the chosen
 * points to the payment method repository, which createUiState later reads back as the selected
 * value. splitPaymentMethods separates the points method from all other methods.
 */
package com.dranero.android.checkout.paymentselection.domain.useCase

import com.dranero.android.beesdatasource.datasource.cartcheckoutpayment.repository.CCPExperimentsRepository
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.paymentmethod.repository.PaymentMethodRepository
import com.dranero.android.beesdsm.beescustomerdsm.components.paywithpoints.PayWithPointsInteractions
import com.dranero.android.beesdsm.beescustomerdsm.components.paywithpoints.PayWithPointsUiState
import com.dranero.android.beesdsm.beescustomerdsm.components.paywithpoints.PointsChangedTrigger
import com.dranero.android.checkout.paymentselection.presentation.model.mapper.PayWithPointsPaymentMethodMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import java.math.BigDecimal
import kotlin.time.Duration.Companion.seconds
import unnamed.CartAnalytics
import unnamed.PayWithPointsController
import unnamed.PayWithPointsPaymentMethod
import com.dranero.android.beesdatasource.datasource.paymentmethod.model.PayWithPointsSummary

internal class PaymentPayWithPointsUseCaseImpl(
    private val beesConfigurationRepository: BeesConfigurationRepository,
    private val paymentMethodRepository: PaymentMethodRepository,
    private val payWithPointsPaymentMethodMapper: PayWithPointsPaymentMethodMapper,
    private val ccpExperimentsRepository: CCPExperimentsRepository,
    private val tracker: CartAnalytics
) : PayWithPointsController {

    override fun createUiState(
        paymentMethodPWP: PayWithPointsPaymentMethod?,
        vendorId: String,
        accountId: String
    ): PayWithPointsUiState? {
        // A null method gives null with no repository call; the summary is fetched once and feeds
        // both the validation and the mapper.
        return paymentMethodPWP?.let {
            val availablePointsSummary =
                getAvailablePointsSummary(
                    vendorId = vendorId,
                    accountId = accountId
                )

            // The order total and saved points are read only after validation passes.
            if (isValidPayWithPoints(
                    availablePoints = availablePointsSummary.availablePoints,
                    minimumPoints = it.settings?.minimum,
                    pricePerPoint = it.settings?.conversionRate,
                    accountId = accountId
                )
            ) {
                return@let payWithPointsPaymentMethodMapper.toPayWithPointsUiState(
                    paymentMethod = it,
                    payWithPointsSummary = availablePointsSummary,
                    locale = beesConfigurationRepository.getLocale(),
                    totalOrder = getTotalOrder(
                        vendorId,
                        accountId
                    ),
                    pointsSelected = getPayWithPointsValue(
                        vendorId
                    )
                )
            }
            // Reached when the available points, minimum or conversion rate is null, the
            // experiment is off, or the rate is zero or negative.
            null
        }
    }

    override fun createToggleCheckedEvent(
        state: PayWithPointsUiState,
        vendorId: String,
        cartId: String
    ): Flow<PayWithPointsInteractions.OnToggleChecked> {
        // Tracking happens in onEach, so it runs once per event for each collector of the returned
        // flow.
        return state.interactionSource.interactions
            .mapNotNull { it as? PayWithPointsInteractions.OnToggleChecked }
            .onEach { tracker.toggleInteraction(it.checked, state.pointsAvailable.toString(), vendorId, cartId) }
    }

    override fun createQuantityInteractionEvent(
        state: PayWithPointsUiState,
        vendorId: String,
        cartId: String
    ): Flow<PayWithPointsInteractions.OnPointsChanged> {
        // Starts at the state's current points and is read by the filter and written by onEach; it
        // belongs to this returned flow, so collecting it more than once shares the same variable.
        var oldValue: Int? = state.currentPoint

        // The filter runs before the debounce, so it compares with the last value that got
        // through, not the last one typed: with oldValue 10, typing 12 then 10 within two seconds
        // drops the 10 as unchanged, and 10 -> 12 is tracked.
        return state.interactionSource.interactions
            .mapNotNull { it as? PayWithPointsInteractions.OnPointsChanged }
            .filter { oldValue == null || it.value != oldValue }
            .debounce(DEBOUNCE_TIME)
            .onEach {
                // TOGGLE_OFF changes are not tracked but still update oldValue below.
                if (it.trigger != PointsChangedTrigger.TOGGLE_OFF) {
                    tracker.trackQuantityInteraction(
                        oldQuantity = oldValue?.toLong(),
                        newQuantity = it.value.toLong(),
                        monetaryValue = state.priceSelected,
                        editMethod = triggerName(it.trigger),
                        cartId = cartId,
                        vendorId = vendorId
                    )
                }
                oldValue = it.value
            }
    }

    override fun updatePoints(vendorId: String, points: Int?, isPointsAboveMin: Boolean?) {
        // A false flag stores -1 in place of the points; a null flag keeps points as given, null
        // included.
        val validatedPoints = if (isPointsAboveMin == false) -1 else points
        paymentMethodRepository.savePayWithPoints(vendorId, "", validatedPoints)
    }

    override fun splitPaymentMethods(list: List<PayWithPointsPaymentMethod>): Pair<List<PayWithPointsPaymentMethod>, PayWithPointsPaymentMethod?> {
        // Methods whose paymentMethod is not exactly "PAY_WITH_POINTS" come first in their
        // original order; only the first matching method is returned, any further matches are
        // dropped, and none gives null.
        val (up, down) = list.partition { it.paymentMethod != "PAY_WITH_POINTS" }
        return up to down.firstOrNull()
    }

    override fun getTotalOrder(vendorId: String, accountId: String): BigDecimal {
        return paymentMethodRepository.getTotalOrder(
            vendorId = vendorId,
            accountId = accountId
        )
    }

    private fun getAvailablePointsSummary(
        vendorId: String,
        accountId: String
    ): PayWithPointsSummary {
        return paymentMethodRepository.getPayWithPointsSummary(vendorId, accountId)
    }

    private fun getPayWithPointsValue(vendorId: String): Int? {
        return paymentMethodRepository.getPayWithPoints(vendorId, accountId = "").value
    }

    /**
     * The experiment is queried only once all three values are non-null, and the rate test comes
     * last, so a rate of 0.0 fails even with the flag on; the minimum is only checked for null,
     * never compared.
     */
    private fun isValidPayWithPoints(
        availablePoints: Int?,
        minimumPoints: Int?,
        pricePerPoint: Double?,
        accountId: String
    ) =
        availablePoints != null &&
                minimumPoints != null &&
                pricePerPoint != null &&
                isPayWithPointsEnabled(accountId = accountId) &&
                pricePerPoint > 0

    override fun isPayWithPointsEnabled(accountId: String): Boolean {
        return ccpExperimentsRepository.isPayWithPointsEnabled(accountId)
    }

    /**
     * Any other trigger maps to an empty name, and CLEAR_BUTTON is reported as "CLEAR_ALL_BUTTON".
     */
    private fun triggerName(trigger: PointsChangedTrigger): String {
        return when (trigger) {
            PointsChangedTrigger.TEXT_BOX -> "TEXT_BOX"
            PointsChangedTrigger.ADD_ALL_BUTTON -> "ADD_ALL_BUTTON"
            PointsChangedTrigger.CLEAR_BUTTON -> "CLEAR_ALL_BUTTON"
            else -> ""
        }
    }

    companion object {
        /**
         * A points change must be followed by this long a pause before it is tracked.
         */
        private val DEBOUNCE_TIME = 2.seconds
    }
}
