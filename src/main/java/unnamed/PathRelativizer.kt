/*
 * Computes a path relative to a base after normalizing both. It throws when the base starts with
 * .. segments that the path does not match with its own leading .. segments.
 */
package unnamed

import java.nio.file.Path
import java.nio.file.Paths

internal object PathRelativizer {
    private val EMPTY_PATH = Paths.get("")
    private val PARENT_PATH = Paths.get("..")

    fun relativize(path: Path, base: Path): Path {
        val baseNormalized = base.normalize()
        val pathNormalized = path.normalize()

        val relative = baseNormalized.relativize(pathNormalized)

        return when {
            // Example: base ../a with path b throws, because the base's first name .. is paired
            // with b.
            isNotBaseOfPath(baseNormalized, pathNormalized) -> {
                throw IllegalArgumentException("Unable to compute relative path")
            }

            // When the base is empty and differs from the path, the else branch returns the
            // normalized path itself. In every other case the relative path is returned, with any
            // leading separator removed.
            pathNormalized == baseNormalized || baseNormalized != EMPTY_PATH -> {
                val relativePath = relative.toString()
                val sep = relative.fileSystem.separator

                if (relativePath.startsWith(sep)) {
                    relative.fileSystem.getPath(relativePath.substring(sep.length))
                } else {
                    relative
                }
            }

            else -> pathNormalized
        }
    }

    /**
     * Compares names only up to the shorter name count, and only while the base name is .., so
     * base a/b with path c/d returns false here.
     */
    private fun isNotBaseOfPath(base: Path, path: Path): Boolean =
        (0 until minOf(base.nameCount, path.nameCount))
            .map { index -> base.getName(index) to path.getName(index) }
            .takeWhile { (baseName, _) -> baseName == PARENT_PATH }
            .any { (_, pathName) -> pathName != PARENT_PATH }
}
