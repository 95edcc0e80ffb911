/*
 * Builds a CancellationException with the given message and then attaches the given cause to it
 * through initCause.
 */
package unnamed

import java.util.concurrent.CancellationException

internal fun createCancellationException(message: String?, cause: Throwable?): CancellationException =
    CancellationException(message).also { it.initCause(cause) }
