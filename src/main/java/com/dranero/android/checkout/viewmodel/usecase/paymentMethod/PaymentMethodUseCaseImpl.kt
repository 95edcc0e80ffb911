/*
 * Adapts the payment method repository for checkout: it maps stored selections to domain objects,
 * exposes and saves points and order totals, and decides which methods become selected.
 * updatePaymentMethods first stores the full list through the configuration use case, then picks a
 * selection and reports it through callbacks supplied by the caller, so this class keeps no
 * selection state of its own. getDefaultPaymentMethod supplies the fallback for that choice, and
 * createRewardsPointsMethod builds a placeholder method that stands for paying with points.
 */
package com.dranero.android.checkout.viewmodel.usecase.paymentMethod

import com.dranero.android.beesdatasource.datasource.paymentmethod.repository.PaymentMethodRepository
import com.dranero.android.checkout.entity.paymentmethod.PayWithPointsSummary
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodBees
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodMetadata
import com.dranero.android.checkout.entity.remoteconfig.FeatureFlags
import com.dranero.android.checkout.viewmodel.usecase.configuration.FetchConfigurationUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import unnamed.PaymentMethodMapper
import unnamed.PaymentMethodUseCase
import java.math.BigDecimal
import com.dranero.android.beesdatasource.datasource.paymentmethod.model.PayWithPointsSummary as PayWithPointsSummaryModel

class PaymentMethodUseCaseImpl(
    private val paymentMethodsRepository: PaymentMethodRepository,
    private val configurationUseCase: FetchConfigurationUseCase,
) : PaymentMethodUseCase {

    override fun getPaymentMethodSelected(vendorId: String): Flow<PaymentMethod?> {
        return paymentMethodsRepository.getSelected(vendorId)
            .map {
                // A null stored selection stays null instead of being mapped.
                it?.let { method ->
                    PaymentMethodMapper.toDomain(method)
                }
            }
    }

    // Selects the given list, else the default payment method, else nothing.
    override fun updatePaymentMethods(
        list: List<PaymentMethod>?,
        paymentMethodList: List<PaymentMethod>,
        flags: FeatureFlags?,
        fetchPricing: () -> Unit,
        setState: (List<PaymentMethod>) -> Unit,
    ) {
        // The full list is saved before any selection is made, so it is stored even when nothing
        // ends up selected.
        configurationUseCase.savePaymentMethod(paymentMethodList)

        // Each let block ends in fetchPricing, which returns Unit and is never null, so once a
        // branch runs the elvis chain stops there. Example: list is null and there is one card
        // with the flag on, so setState gets that card and pricing is fetched. With the flag off,
        // or flags null (read as off), setState gets an empty list and pricing is not fetched.
        list.takeIf { !it.isNullOrEmpty() }?.let {
            setState(it)
            fetchPricing()
        } ?: getDefaultPaymentMethod(
            paymentMethodList,
            flags?.isPaymentMethodDefaultEnabled ?: false
        )?.let {
            setState(listOf(it))
            fetchPricing()
        } ?: setState(listOf())
    }

    override fun getPayWithPoints(vendorId: String): StateFlow<Int?> {
        return paymentMethodsRepository.getPayWithPoints(vendorId, "")
    }

    override fun savePayWithPointsSummary(value: PayWithPointsSummary) {
        // Only availablePoints is carried over into the repository model.
        paymentMethodsRepository.savePayWithPointsSummary(
            PayWithPointsSummaryModel(value.availablePoints)
        )
    }

    override fun createRewardsPointsMethod(): PaymentMethod {
        // Blank ids and texts. Only the description marks it, and it has no outside integration.
        return PaymentMethod(
            vendorPaymentMethod = "",
            paymentMethod = "",
            description = "REWARDS_POINTS",
            subDescription = "",
            paymentTerm = null,
            thumbnail = "",
            paymentProvider = "",
            metadata = PaymentMethodMetadata(
                PaymentMethodBees(
                    hasExternalIntegration = false,
                    mustHaveOrderCreated = false
                )
            ),
            faq = null,
            selected = null,
            info = null,
            messages = null,
            settings = null
        )
    }

    override fun saveTotalOrder(value: BigDecimal) {
        paymentMethodsRepository.saveTotalOrder(value)
    }

    // A single non-points method is the default when the feature is enabled.
    fun getDefaultPaymentMethod(
        paymentMethodList: List<PaymentMethod>,
        isPaymentMethodDefaultEnabled: Boolean
    ): PaymentMethod? = if (
        paymentMethodList.size == 1 &&
        isPaymentMethodDefaultEnabled &&
        paymentMethodList.none { it.paymentMethod == "PAY_WITH_POINTS" }
    ) {
        // Exactly one element is present here, so first cannot throw.
        paymentMethodList.first()
    } else {
        null
    }

    companion object
}
