package unnamed

/**
 * Declares a member extension giving a FactoryHolder's current value, callable only where an
 * implementer is in scope.
 */
interface CurrentProvider {
    fun <T> FactoryHolder<T>.current(): T
}
