/*
 * Maps each cart Deals item to a DealsModel holding its messages as converted by the injected
 * MessageMapper.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.Deals

class DealsMessagesMapper constructor(
    private val messageMapper: MessageMapper
) : ListMapper<Deals, DealsModel>() {
    override fun mapItem(data: Deals) = DealsModel(
        messageMapper.mapMessages(data.messages)
    )
}
