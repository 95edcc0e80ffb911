/*
 * Converts data-layer payment messages into the checkout domain model by copying each text field
 * one to one; only the optional error is transformed, through PaymentErrorMapper, and it stays
 * null when absent.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper
import com.dranero.android.beesdatasource.datasource.paymentmethod.model.PaymentMessages
import com.dranero.android.checkout.entity.paymentmethod.PaymentMessages as PaymentMessagesDomain

/**
 * Mapper to transform data layer [PaymentMessages] to [PaymentMessagesDomain]
 *
 */
object PaymentMessagesMapper : DataRemoteMapper<PaymentMessages, PaymentMessagesDomain>() {

    override fun toDomain(data: PaymentMessages): PaymentMessagesDomain {
        // with(data) lets the named arguments below read source fields directly, for example
        // instruction = data.instruction.
        return with(data) {
            PaymentMessagesDomain(
                instruction = instruction,
                title = title,
                pointsAvailable = pointsAvailable,
                instructionBalance = instructionBalance,
                clear = clear,
                instructionRedeem = instructionRedeem,
                redeemAll = redeemAll,
                points = points,
                thumbnail = thumbnail,
                pointsLabel = pointsLabel,
                error = error?.let { PaymentErrorMapper.toDomain(it) }
            )
        }
    }
}
