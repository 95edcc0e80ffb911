/*
 * Maps the data-source PaymentInfo to the checkout domain PaymentInfo, copying the title and
 * turning each description entry into a PaymentDescription.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper
import com.dranero.android.beesdatasource.datasource.paymentmethod.model.PaymentInfo
import com.dranero.android.checkout.entity.paymentmethod.PaymentDescription
import com.dranero.android.checkout.entity.paymentmethod.PaymentInfo as PaymentInfoDomain

object PaymentInfoMapper : DataRemoteMapper<PaymentInfo, PaymentInfoDomain>() {

    /**
     * The safe-call map keeps a null descriptions list null rather than empty, and it keeps the
     * entries in order.
     */
    override fun toDomain(data: PaymentInfo) = PaymentInfoDomain(
        data.title,
        data.descriptions?.map {
            PaymentDescription(
                    it.title,
                    it.description
            )
        }
    )
}
