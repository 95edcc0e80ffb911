package unnamed

import java.io.IOException
import java.nio.file.FileVisitResult
import java.nio.file.Path
import java.nio.file.attribute.BasicFileAttributes

/**
 * Registers the actions to run for the different events of a file tree walk.
 */
public interface FileVisitHandlers {
    /**
     * Each call sets the handler for one event. The returned FileVisitResult decides whether the
     * walk continues, skips or stops.
     */
    public fun onVisitFile(visitor: (file: Path, attributes: BasicFileAttributes) -> FileVisitResult)

    public fun onVisitFileFailed(visitor: (file: Path, exception: IOException) -> FileVisitResult)

    public fun onPreVisitDirectory(visitor: (directory: Path, attributes: BasicFileAttributes) -> FileVisitResult)

    public fun onPreVisitDirectoryFailed(visitor: (directory: Path, exception: IOException) -> FileVisitResult)
}
