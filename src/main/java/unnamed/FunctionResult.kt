package unnamed

/*
 * Invokes the function and wraps its result with TypedInstance.create.
 */
public fun <T : Any?> Function0<T>.wrapInResult(): WrappedResult = TypedInstance.create(invoke())
