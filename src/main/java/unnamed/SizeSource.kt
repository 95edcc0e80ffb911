/*
 * A SizeResolver that always returns the fixed Size it was built with, and it equals another whose
 * size is equal.
 */
package unnamed

import coil.size.Size

public class SizeSource internal constructor(
    private val size: Size,
) : SizeResolver {

    override suspend fun resolveSize() = size

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is SizeSource && size == other.size
    }

    override fun hashCode() = size.hashCode()
}
