/*
 * Loads payment methods from the repository for an account and vendor and converts each one to
 * PayWithPointsPaymentMethod through PaymentMethodMapper. The list is then wrapped in a result
 * type for callers. The two list loaders differ in how they fail: one switches to the IO
 * dispatcher, logs and returns RequestResult.Error, while the other returns
 * PaymentSelectionState.Error without logging. The selected method per vendor is read and written
 * straight through the repository.
 */
package com.dranero.android.checkout.paymentselection.domain.useCase

import com.dranero.android.beesdatasource.datasource.paymentmethod.repository.PaymentMethodRepository
import com.dranero.android.cartcheckout.commons.core.CartCheckoutDispatcherProvider
import com.dranero.android.checkout.paymentselection.presentation.model.state.PaymentSelectionState
import kotlinx.coroutines.withContext
import unnamed.AppLogger
import unnamed.PayWithPointsPaymentMethod
import unnamed.PaymentMethodMapper
import unnamed.RequestResult

class PaymentSelectionUseCaseImpl(
    private val paymentMethodsRepository: PaymentMethodRepository,
    private val coroutineContextProvider: CartCheckoutDispatcherProvider,
    private val sdkLogsDI: AppLogger
) : PaymentSelectionUseCase {

    override fun getSelectedPaymentMethod(vendorId: String): PayWithPointsPaymentMethod? {
        // Reads the current value held for the vendor. When it is null the mapper is skipped and
        // null is returned.
        return paymentMethodsRepository.getSelected(vendorId).value?.run {
            PaymentMethodMapper.mapToDomain(this)
        }
    }

    override suspend fun getAllPaymentMethodsHexa(accountId: String, vendorId: String): RequestResult<List<PayWithPointsPaymentMethod>> {
        // The repository call and the mapping both run on the IO dispatcher, and the caller
        // resumes with the finished result.
        return withContext(coroutineContextProvider.io()) {
            return@withContext try {
                paymentMethodsRepository.getAll(accountId, vendorId).map {
                    PaymentMethodMapper.mapToDomain(it)
                }.run {
                    RequestResult.Success(this)
                }
            } catch (e: Exception) {
                sdkLogsDI.error("PaymentSelectionUseCaseImpl", e.message, e)
                RequestResult.Error(e.message ?: "")
            }
        }
    }

    override suspend fun getAllPaymentMethods(accountId: String, vendorId: String): PaymentSelectionState<PayWithPointsPaymentMethod> {
        // There is no dispatcher switch here, so the repository call runs on the caller's context.
        // A thrown failure becomes null via getOrNull and then PaymentSelectionState.Error. An
        // empty list still gives Success with no items.
        return runCatching {
            paymentMethodsRepository.getAll(accountId, vendorId)
                .map {
                    PaymentMethodMapper.mapToDomain(it)
                }
        }.getOrNull()?.run {
            PaymentSelectionState.Success(this)
        } ?: PaymentSelectionState.Error
    }

    /**
     * Writes through with no validation or mapping; the id is stored as given for that vendor.
     */
    override fun saveSelectedPaymentMethod(vendorId: String, paymentMethodId: String) {
        paymentMethodsRepository.saveSelected(vendorId, paymentMethodId)
    }

    companion object
}
