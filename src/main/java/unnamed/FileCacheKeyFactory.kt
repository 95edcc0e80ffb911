/*
 * Formats a file into a cache key: its path, optionally followed by ':' and its last-modified
 * time, so an edited file gets a new key.
 */
package unnamed

import java.io.File

class FileCacheKeyFactory(private val addLastModifiedToFileCacheKey: Boolean) : DataFormatter<File> {

    override fun format(data: File, options: FormatOptions): String {
        return if (addLastModifiedToFileCacheKey) "${data.path}:${data.lastModified()}" else data.path
    }
}
