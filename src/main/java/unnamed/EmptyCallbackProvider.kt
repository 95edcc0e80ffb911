/*
 * Singleton implementing NestedScrollHandler with no overrides of its own.
 */
package unnamed

object EmptyCallbackProvider : NestedScrollHandler
