/*
 * Exposes a PaymentMemoryProvider as a PaymentProviderSource through a public property.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.payment.providers.PaymentMemoryProvider

class PaymentMemoryProviderHolder(val paymentMemoryProvider: PaymentMemoryProvider) :
    PaymentProviderSource
