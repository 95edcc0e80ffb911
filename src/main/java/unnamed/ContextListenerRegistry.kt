/*
 * Declares a way to unregister a ContextListener from context-availability callbacks.
 */
package unnamed

interface ContextListenerRegistry {
    fun removeOnContextAvailableListener(listener: ContextListener)
}
