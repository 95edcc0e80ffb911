/*
 * Contract for turning any Throwable into a message string.
 */
package unnamed

interface ErrorMessageMapper {
    fun toErrorMessage(throwable: Throwable): String
}
