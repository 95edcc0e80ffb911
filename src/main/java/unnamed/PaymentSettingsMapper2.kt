/*
 * Maps payment settings in both directions between the remote model and the checkout domain model,
 * copying minimum, conversionRate and mask unchanged.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper
import com.dranero.android.checkout.entity.paymentmethod.PaymentSettings
import com.dranero.android.beesdatasource.datasource.paymentmethod.model.PaymentSettings as PaymentSettingsRemote

/**
 * Creates [PaymentSettingsMapper2] class. Represents payment settings mapper with
 * minimum, conversionRate,mask available methods.
 *
 */
object PaymentSettingsMapper2 : DataRemoteMapper<PaymentSettingsRemote, PaymentSettings>() {

    /**
     * Maps remote to domain, copying each field as is with no defaults or checks.
     */
    override fun toDomain(data: PaymentSettingsRemote): PaymentSettings {
        return PaymentSettings(
            minimum = data.minimum,
            conversionRate = data.conversionRate,
            mask = data.mask
        )
    }

    fun toRemote(data: PaymentSettings): PaymentSettingsRemote {
        return PaymentSettingsRemote(
            minimum = data.minimum,
            conversionRate = data.conversionRate,
            mask = data.mask
        )
    }
}
