/*
 * Settings a payment card flow reads: language tag, tokenization switch, payment hint, locale
 * supplier and credit card provider.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.paymentgateway.domain.models.firebaseremoteconfig.PaymentGatewayCreditCardProvider

import java.util.Locale

interface PaymentCardConfig {

    val languageTag: String?

    fun isTokenizationEnabled(): Boolean

    fun getPaymentHint(): String

    fun getLocaleProvider(): () -> Locale

    fun getCreditCardProvider(): PaymentGatewayCreditCardProvider
}
