/*
 * Supplies the payment web view's gateway page and configs. The configs are read from the
 * remote-config provider on each access. createPaymentOrder looks up the current account, sends a
 * bank-transfer web-view request for the order and wraps the returned uri.
 */
package com.dranero.android.checkout.paymentselection.domain.useCase.paymentgateway.impl

import com.dranero.android.beesdatasource.datasource.paymentgateway.domain.models.banktransfer.BankTransferRequestModel
import com.dranero.android.beesdatasource.datasource.paymentgateway.domain.repository.PaymentGatewayRepository
import com.dranero.android.beesdatasource.datasource.paymentmethod.model.configs.PaymentSelectionConfigs
import com.dranero.android.beesdatasource.datasource.paymentmethod.provider.PaymentMethodFirebaseRemoteConfigProvider
import com.dranero.android.checkout.paymentselection.domain.useCase.account.AccountUseCase
import unnamed.GatewayInfoState
import unnamed.PaymentSelectionSource
import kotlin.coroutines.cancellation.CancellationException

/**
 * The payment web view's source: the payment page the gateway opens for a placed order of the
 * current account with its store's vendor, and the payment selection's configs.
 */
class WebViewGatewayUseCaseImpl(
    private val configProvider: PaymentMethodFirebaseRemoteConfigProvider,
    private val accountUseCase: AccountUseCase,
    private val paymentGatewayRepository: PaymentGatewayRepository
) : PaymentSelectionSource {

    override val configs: PaymentSelectionConfigs get() = configProvider.getConfigs()

    override suspend fun createPaymentOrder(orderId: String, total: Double?): GatewayInfoState = try {
        val account = accountUseCase.getAccountInfo()
        // The request carries the account id, the vendor id and orderId; its other two positions
        // are passed as null.
        val request = BankTransferRequestModel(account.accountId, null, account.vendorId, null, orderId)
        GatewayInfoState.Success(paymentGatewayRepository.postBankTransferWebview(request).uri)
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Throwable) {
        GatewayInfoState.Error
    }
}
