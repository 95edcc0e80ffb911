/*
 * Passes Marker interactions through a shared flow that buffers 16 extra values and drops the
 * oldest when full, so emit never suspends and tryEmit always succeeds.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Default implementation of [EmitterAndCollectorSharedFlow].
 */
internal class DefaultInteractionSource : EmitterAndCollectorSharedFlow {
    override val interactions: MutableSharedFlow<Marker> = MutableSharedFlow(
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override suspend fun emit(interaction: Marker) {
        interactions.emit(interaction)
    }

    override fun tryEmit(interaction: Marker): Boolean {
        return interactions.tryEmit(interaction)
    }
}
