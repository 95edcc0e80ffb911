/*
 * Wraps one ScreenState in a read-only holder that is changed through a builder: toBuilder copies
 * the current state, updateState replaces it with the lambda's result and returns the builder for
 * chaining, and build makes a new RenderState.
 */
package unnamed

class RenderState(builder: RenderStateBuilder) {
    val state: ScreenState = builder.state

    constructor() : this(RenderStateBuilder())

    fun toBuilder() = RenderStateBuilder(this)

    class RenderStateBuilder() {
        var state: ScreenState = ScreenState()

        constructor(rendering: RenderState) : this() {
            state = rendering.state

        }

        fun build(): RenderState = RenderState(this)

        inline fun updateState(
            stateUpdate: ScreenState.() -> ScreenState
        ): RenderStateBuilder = apply { this.state = stateUpdate(this.state) }

    }
}
