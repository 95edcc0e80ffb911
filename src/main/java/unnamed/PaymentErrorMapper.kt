/*
 * Maps the data layer's PaymentError to the checkout entity of the same name through
 * DataRemoteMapper, carrying points and minimum over field for field.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper
import com.dranero.android.checkout.entity.paymentmethod.PaymentError
import com.dranero.android.beesdatasource.datasource.paymentmethod.model.PaymentError as PaymentErrorModel

/**
 * The points payment's error texts, copied unchanged.
 */
object PaymentErrorMapper : DataRemoteMapper<PaymentErrorModel, PaymentError>() {
    override fun toDomain(data: PaymentErrorModel) = PaymentError(points = data.points, minimum = data.minimum)
}
