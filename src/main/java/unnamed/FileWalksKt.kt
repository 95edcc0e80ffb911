package unnamed

import java.io.File
import kotlin.io.FileWalkDirection

/**
 * Builds a FileTreeWalker over this file in the given direction.
 */
public fun File.walk(direction: FileWalkDirection): FileTreeWalker = FileTreeWalker(this, direction)

/**
 * Walks this file tree in [FileWalkDirection.BOTTOM_UP] order.
 */
public fun File.walkBottomUp(): FileTreeWalker = walk(FileWalkDirection.BOTTOM_UP)
