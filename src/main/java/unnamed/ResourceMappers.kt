package unnamed

/**
 * The same resource with its payload converted; a loading or failed resource keeps its status and
 * message.
 */
fun <T, R> Resource<T>.mapResource(transform: (T) -> R): Resource<R> =
    Resource(statusResource, payload?.let(transform), message)
