/*
 * Turns a cart Message into a CheckoutMessage by passing its text, type and module, in that order,
 * to the constructor.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.Message
import com.dranero.android.cart.entity.CheckoutMessage

class CheckoutMessageMapper : ListMapper<Message, CheckoutMessage>() {
    override fun mapItem(data: Message) = CheckoutMessage(
        data.text,
        data.type,
        data.module
    )
}
