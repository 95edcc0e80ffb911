/*
 * Opens a file for reading or writing and passes the stream to a caller's block.
 */
package unnamed

import java.io.File
import java.io.FileReader
import java.io.FileWriter

class FileAccessHelper {
    /**
     * use closes the reader once the block returns or throws, and returns the block's string.
     */
    fun readFile(file: File, block: (input: FileReader) -> String): String =
        FileReader(file).use(block)

    fun writeFile(file: File, block: (input: FileWriter) -> Unit): Unit =
        FileWriter(file).use(block)
}
