/*
 * Keeps a collection of registered channel handles and reports emptiness from that collection.
 */
package unnamed

import androidx.paging.multicast.ChannelManager

interface ChannelRegistry<T> {
    val channels: Collection<ChannelManager.b.b_2.c<T>>

    fun register(channel: ChannelManager.b.b_2.c<T>)

    fun isEmpty() = channels.isEmpty()
}
