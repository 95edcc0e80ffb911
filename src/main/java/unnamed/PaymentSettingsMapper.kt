package unnamed

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper
import com.dranero.android.beesdatasource.datasource.paymentmethod.model.PaymentSettings
import com.dranero.android.checkout.entity.paymentmethod.PaymentSettings as PaymentSettings2

object PaymentSettingsMapper : DataRemoteMapper<PaymentSettings, PaymentSettings2>() {
    /**
     * Copies minimum, conversion rate and mask unchanged; nothing is converted or defaulted here.
     */
    override fun toDomain(data: PaymentSettings): PaymentSettings2 = with(data) {
        PaymentSettings2(
            minimum = minimum,
            conversionRate = conversionRate,
            mask = mask
        )
    }
}
