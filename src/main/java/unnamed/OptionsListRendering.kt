/*
 * Immutable rendering of an options list, holding a click callback and a state, made through a
 * Builder. toBuilder copies both values into a new builder, so a changed copy can be built without
 * altering the original.
 */
package unnamed

class OptionsListRendering(builder: Builder) {
    val onOptionClicked: ((OptionSelection) -> Unit)? = builder.onOptionClicked
    val state: OptionsState = builder.state

   constructor() : this(Builder())

    fun toBuilder() = Builder(this)

    class Builder() {
        var onOptionClicked: ((OptionSelection) -> Unit)? = null
            // Setters are private, so values change only through the builder's chaining methods.
            private set

        var state: OptionsState = OptionsState()
            private set

        constructor(rendering: OptionsListRendering) : this() {
            onOptionClicked = rendering.onOptionClicked
            state = rendering.state
        }

        fun onOptionClicked(onOptionClicked: ((OptionSelection) -> Unit)?) =
            apply { this.onOptionClicked = onOptionClicked }

        // Applies stateUpdate to the current state, so chained updates build on each other in call
        // order.
        fun updateState(stateUpdate: OptionsState.() -> OptionsState) =
            apply { state = state.stateUpdate() }

        fun build() = OptionsListRendering(this)

    }
}
