/*
 * Carries a nullable data value alongside a privately held nullable error.
 */
package unnamed

class DataResult<T>(val data: T?, private val error: Throwable?)
