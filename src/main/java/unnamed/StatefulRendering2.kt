/*
 * Wraps a divider state that cannot be reassigned; changes go through a builder copied from an
 * existing rendering, then transformed and built into a new one.
 */
package unnamed

/**
 * Rendering that holds a [MessagesDividerState], built through [Builder].
 */
class StatefulRendering2(builder: Builder) {

    val state: MessagesDividerState = builder.state

    constructor() : this(Builder())

    fun toBuilder(): Builder = Builder(this)

    class Builder() {
        var state: MessagesDividerState = MessagesDividerState()
            private set

        constructor(rendering: StatefulRendering2) : this() {
            state = rendering.state
        }

        // Replaces the state with the function's result applied to the current state, so chained
        // updates take effect in call order.
        fun updateState(stateUpdate: (MessagesDividerState) -> MessagesDividerState) = apply {
            state = stateUpdate(state)
        }

        fun build() = StatefulRendering2(this)
    }
}
