/*
 * Wraps a SaveableStateRegistry, forwarding every registry call to it unchanged, and adds
 * dispose() for running a cleanup callback the caller supplies.
 */
package unnamed

import androidx.compose.runtime.saveable.SaveableStateRegistry

internal class DisposableSaveableStateRegistry(
    private val saveableStateRegistry: SaveableStateRegistry,
    private val onDispose: () -> Unit
) : SaveableStateRegistry {

    override fun canBeSaved(value: Any): Boolean = saveableStateRegistry.canBeSaved(value)

    override fun registerProvider(
        key: String,
        valueProvider: () -> Any?
    ): SaveableStateRegistry.Entry =
        saveableStateRegistry.registerProvider(key, valueProvider)

    /**
     * Leaves the wrapped registry untouched; each call runs onDispose again.
     */
    fun dispose() {
        onDispose()
    }

    override fun performSave(): Map<String, List<Any?>> = saveableStateRegistry.performSave()

    override fun consumeRestored(key: String): Any? = saveableStateRegistry.consumeRestored(key)
}
