/*
 * Copies a cart message's text, type and module into an OutputMessage.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.Message

internal class MessageMapper: Mapper<Message, OutputMessage>() {

    override fun mapItem(data: Message) =
        OutputMessage(
            text = data.text,
            type = data.type,
            module = data.module
        )
}
