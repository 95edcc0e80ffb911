/*
 * Callable that yields a Flow of string-to-string header maps when invoked like a function.
 */
package unnamed

import java.util.HashMap

fun interface HeaderMapSupplier {
    operator fun invoke(): Flow<HashMap<String, String>>
}
