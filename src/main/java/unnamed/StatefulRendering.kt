/*
 * Holds a MessageReceiptState in a read-only property and changes it through a builder: toBuilder
 * seeds a Builder with the current state, updateState replaces it with the result of a transform,
 * and build wraps that state in a new rendering.
 */
package unnamed

class StatefulRendering(
    builder: Builder,
) {
    val state: MessageReceiptState = builder.state

    constructor() : this(Builder())

    fun toBuilder(): Builder = Builder(this)

    class Builder() {
        var state = MessageReceiptState()
            private set

        constructor(rendering: StatefulRendering) : this() {
            state = rendering.state
        }

        fun updateState(stateUpdate: MessageReceiptState.() -> MessageReceiptState): Builder {
            state = stateUpdate(state)
            return this
        }

        fun build(): StatefulRendering {
            return StatefulRendering(this)
        }
    }
}
