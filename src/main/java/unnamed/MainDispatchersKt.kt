/*
 * Builds the Main coroutine dispatcher from factories and falls back to a
 * MissingMainCoroutineDispatcher stub if creation throws. Because assertionsEnabled is fixed to
 * true, createMissingDispatcher always returns the stub. Its rethrowing branch is therefore not
 * taken.
 */
package unnamed

@PublishedApi
internal val assertionsEnabled = true

@JvmName("createMissingDispatcher")
@PublishedApi
internal fun createMissingDispatcher(cause: Throwable? = null, errorHint: String? = null): MissingMainCoroutineDispatcher =
    if (assertionsEnabled) MissingMainCoroutineDispatcher(cause, errorHint) else {
        if (cause != null) throw cause
        throwMissingMainDispatcher()
    }

/**
 * Returns `true` if the immediate dispatcher of this [MainCoroutineDispatcher] is a
 * [MissingMainCoroutineDispatcher] stub.
 */
public fun MainCoroutineDispatcher.isMissingDispatcher(): Boolean =
    immediate is MissingMainCoroutineDispatcher

@PublishedApi
internal fun throwMissingMainDispatcher(): Nothing =
    throw IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'")

@JvmName("loadMainDispatcher")
@PublishedApi
internal fun MainDispatcherFactory.loadMainDispatcher(factories: List<MainDispatcherFactory>) = try {
    // Any Throwable from createDispatcher is caught and becomes the stub, which carries the cause
    // and this factory's hintOnError text.
    createDispatcher(factories)
} catch (cause: Throwable) {
    createMissingDispatcher(cause, hintOnError())
}
