/*
 * Either holds a ValueSerializer or is Empty, with no serializer.
 */
package unnamed

internal sealed class SerializationState {
    class SerializerState(val serializer: ValueSerializer) :
        SerializationState()

    object Empty : SerializationState()
}
