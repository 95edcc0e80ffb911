/*
 * Wraps a StateConfig builder; setting state forwards it, and null throws NullPointerException.
 */
package unnamed

class StateHolder {
    private val builder = StateConfig.Builder()

    var state: StateProvider<*>? = null
        set(value) {
            field = value!!
            builder.setState(value)
        }

    fun build(): StateConfig {
        return builder.build()
    }
}
