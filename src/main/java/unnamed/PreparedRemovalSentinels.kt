/*
 * Holds a single marker object named REMOVE_PREPARED, exposed to Java as a static field.
 */
package unnamed

internal object PreparedRemovalSentinels {
    @JvmField
    val REMOVE_PREPARED: Any = MarkerSymbol("REMOVE_PREPARED")
}
