package unnamed

import kotlin.coroutines.CoroutineContext

class ChannelClosingCoroutine<E>(
    parentContext: CoroutineContext,
    channel: Channel<E>
) : ChannelDelegateJob<E>(parentContext, channel, true, true), ChannelScope<E> {

    override val isActive: Boolean
        get() = super.isActive

    /**
     * Normal completion closes the channel; a failure reaches close(e) in handleException.
     */
    override fun onCompleted(value: Unit) {
        _channel.close()
    }

    override fun handleException(e: Throwable, handled: Boolean) {
        // Report only when the channel did not take the exception and nobody handled it
        if (_channel.close(e)) return
        if (handled) return;
        handleCoroutineException(context, e)
    }
}
