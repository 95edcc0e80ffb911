/*
 * A ChannelRegistry that holds nothing: channels is always an empty list, and unregister ignores
 * whatever it is given.
 */
package unnamed

import androidx.paging.multicast.ChannelManager

class EmptyChannelCollection<TElement: Any> : ChannelRegistry<TElement> {
    override val channels: Collection<ChannelManager.Message.Dispatch.Value<TElement>>
        get() = emptyList()

    override fun unregister(item: ChannelManager.Message.Dispatch.Value<TElement>) {
        // Nothing
    }
}
