/*
 * Implements pg4 by passing each emitted value to channel.D and returning its result.
 */
package unnamed

internal class ChannelEmitter<T>(
    private val channel: y2b<in T>
) : pg4<T> {
    override suspend fun emit(value: T) = channel.D(value)
}
