/*
 * Reports taskMode as its length, and reset does nothing.
 */
package unnamed

class TaskModeHolder(
    val taskMode: Int
) : ResettableSized {
    override fun reset() {

    }

    override fun length(): Int = taskMode
}
