/*
 * Converts lists of payment descriptions between the data-source model and the checkout domain
 * model, copying title and description in both directions. Order and length are kept, so an empty
 * list maps to an empty list.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper
import com.dranero.android.checkout.entity.paymentmethod.PaymentDescription

object PaymentDescriptionMapper : DataRemoteMapper<List<com.dranero.android.beesdatasource.datasource.paymentmethod.model.PaymentDescription>, List<PaymentDescription>>() {
    override fun toDomain(data: List<com.dranero.android.beesdatasource.datasource.paymentmethod.model.PaymentDescription>): List<PaymentDescription> {
        return data.map {
            PaymentDescription(
                it.title,
                it.description
            )
        }
    }

    fun mapToDataModel(data: List<PaymentDescription>): List<com.dranero.android.beesdatasource.datasource.paymentmethod.model.PaymentDescription> {
        return data.map {
            com.dranero.android.beesdatasource.datasource.paymentmethod.model.PaymentDescription(
                it.title,
                it.description
            )
        }
    }
}
