/*
 * Exposes credit card payment settings, a credit card provider and a locale supplier. The settings
 * come from fields of the payment repository's credit card configs, and the provider comes from
 * the remote-config gateway. Each is read on every call.
 */
package com.dranero.android.checkout.paymentselection.domain.useCase.creditcard.impl

import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.payment.repository.PaymentRepository
import com.dranero.android.beesdatasource.datasource.paymentgateway.domain.models.firebaseremoteconfig.PaymentGatewayCreditCardProvider
import com.dranero.android.beesdatasource.datasource.paymentgateway.domain.providers.PaymentGatewayFirebaseRemoteConfigProvider
import unnamed.PaymentCardConfig
import java.util.Locale

class CreditCardConfigsUseCaseImpl(
    private val paymentRepository: PaymentRepository,
    private val beesConfigurationRepository: BeesConfigurationRepository,
    private val paymentGatewayFirebaseRemoteConfigProvider: PaymentGatewayFirebaseRemoteConfigProvider

) : PaymentCardConfig {

    /**
     * This is a bound method reference, not a value, so getLocale runs each time the returned
     * function is invoked and callers get the locale current at that moment.
     */
    private val locale = beesConfigurationRepository::getLocale

    /**
     * Each getter calls getConfigs() afresh and caches nothing, so results follow whatever the
     * repository returns at call time.
     */
    override fun getLanguageTag(): String {
        return   paymentRepository.getConfigs().creditCardConfigs.paymentOption
    }

    override fun getIsTokenizationEnabled(): Boolean {
        return paymentRepository.getConfigs().creditCardConfigs.hasOrderInfoEnabled
    }

    override fun getPaymentHint(): String {
        return paymentRepository.getConfigs().creditCardConfigs.paymentProvider
    }

    override fun getCreditCardProvider(): PaymentGatewayCreditCardProvider {
        return paymentGatewayFirebaseRemoteConfigProvider.getConfigs().creditCard
    }

    override fun getLocaleProvider(): () -> Locale {
        return locale
    }
}
