package unnamed

import java.io.File

/**
 * Tests whether the path of this file has a root prefix, such as `"/"` or `"C:\"`.
 *
 * @receiver File that is being tested whether it has a root prefix.
 * @return `true` if this file has a root prefix, `false` otherwise.
 */
val File.isRooted: Boolean
    get() = rootLength(this.path) > 0

/**
 * Returns a non-negative number of characters in the root part of this [filePath].
 *
 * Specifically, for any kind of an absolute path, it is the name separator-based
 * length of the part of the path, specifying a file system hierarchy root,
 * such as `"/"`, `"C:\"`, or `"\\localhost\"`.
 *
 * If the path is a relative path without a root, like `"dir1/dir2"`, then 0 is returned.
 */
private fun rootLength(filePath: String): Int {
    val separator0 = filePath.indexOf(File.separatorChar)
    // A leading separator alone, or "//host" without a third one, yields 1.
    if (separator0 == 0) {
        // Check a possible UNC prefix
        if (filePath.length > 1 && filePath[1] == File.separatorChar) {
            // UNC form: with / as the separator, "//host/share/x" yields 13, covering
            // "//host/share/".
            val separator1 = filePath.indexOf(File.separatorChar, 2)
            if (separator1 >= 0) {
                val separator2 = filePath.indexOf(File.separatorChar, separator1 + 1)
                if (separator2 >= 0) {
                    return separator2 + 1 // the UNC prefix includes the trailing separator
                }
                // With no separator after the share, the whole path is the root, so "//host/share"
                // yields 12.
                return filePath.length
            }
        }
        // Usual root specifying an absolute path starts with a separator
        return 1
    }
    // A colon right before the first separator is a drive prefix: "C:/dir" yields 3.
    if (separator0 > 0 && filePath[separator0 - 1] == ':') {
        // OK, we found a Windows absolute path prefix
        return separator0 + 1
    }
    // Without any separator, "C:" yields 2.
    if (separator0 == -1 && filePath.endsWith(':')) {
        // a path without separators but ending with a colon is treated as the volume prefix
        return filePath.length
    }
    // relative path
    return 0
}
