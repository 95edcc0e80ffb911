package unnamed

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper
import com.dranero.android.beesdatasource.datasource.paymentmethod.model.PaymentInfo

object PaymentInfoMapper : DataRemoteMapper<PaymentInfo, PaymentInfo2>() {

    /**
     * A null descriptions list stays null in the result instead of becoming empty.
     */
    override fun toDomain(data: PaymentInfo) = PaymentInfo2(
        data.title,
        data.descriptions?.map {
            PaymentDescription2(
                    it.title,
                    it.description
            )
        }
    )
}
