/*
 * Declares a CoroutineDispatcherProvider implementation that adds no members of its own.
 */
package unnamed

public class DefaultDispatcherProvider : CoroutineDispatcherProvider {
}
