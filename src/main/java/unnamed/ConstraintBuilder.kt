/*
 * Abstract base holding anchor key types and shared state: notifyListeners calls each registered
 * listener in list order, and reset clears listeners, restores capacity to 1000 and zeroes count.
 */
package unnamed

abstract class ConstraintBuilder {
    data class HorizontalAnchor(val id: Any, val index: Int)

    data class VerticalAnchor(val id: Any, val index: Int)

    data class BaselineAnchor(val id: Any)

    internal val listeners: MutableList<(ConstraintState) -> Unit> = mutableListOf()
    internal val defaultCapacity = 1000
    internal var capacity = defaultCapacity
    internal var count = 0

    internal fun notifyListeners(state: ConstraintState) {
        listeners.forEach {
            it.invoke(state)
        }
    }

    internal open fun reset() {
        listeners.clear()
        capacity = defaultCapacity
        count = 0
    }
}
