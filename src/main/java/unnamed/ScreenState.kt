/*
 * Holds one FormResponseState made by a chainable Builder: update swaps in the lambda's result and
 * returns the same builder, and build hands the current state to a new ScreenState.
 */
package unnamed

class ScreenState(builder: Builder) {
    val state: FormResponseState

    init {
        this.state = builder.state
    }

    constructor() : this(Builder())

    class Builder {

        var state: FormResponseState = FormResponseState()
            private set

        fun build(): ScreenState {
            return ScreenState(this)
        }

        fun update(stateUpdate: (FormResponseState) -> FormResponseState): Builder {
            this.state = stateUpdate(this.state)
            return this
        }
    }
}
