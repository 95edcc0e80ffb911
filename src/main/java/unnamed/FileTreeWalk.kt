/*
 * Walks a file tree lazily as a Sequence, keeping a stack of per-directory nodes, each handing out
 * its directory's entries one at a time. When a node returns a child directory and the stack is
 * shallower than maxDepth, the iterator pushes a node for that child instead of yielding it, and
 * the child's own node later returns itself. Top-down nodes yield their directory before its
 * entries, bottom-up nodes after them. onEnter can veto a directory, onLeave runs when a node is
 * exhausted, and onFail receives listing failures. Each call to iterator() starts a fresh walk, so
 * the callbacks run again.
 */
package unnamed

import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import kotlin.io.AccessDeniedException
import kotlin.io.FileWalkDirection

public class FileTreeWalk(
    private val start: File,
    private val direction: FileWalkDirection = FileWalkDirection.TOP_DOWN,
    private val onEnter: ((File) -> Boolean)?,
    private val onLeave: ((File) -> Unit)?,
    private val onFail: ((File, IOException) -> Unit)?,
    private val maxDepth: Int = Int.MAX_VALUE
) : Sequence<File> {

    /**
     * Walks with no callbacks and unlimited depth.
     */
    public constructor(start: File, direction: FileWalkDirection) : this(start, direction, null, null, null)

    override fun iterator(): Iterator<File> = FileTreeWalkIterator()

    private abstract class WalkNode(val root: File) {
        abstract fun nextFile(): File?
    }

    private abstract class DirectoryWalkNode(rootDir: File) : WalkNode(rootDir)

    private inner class FileTreeWalkIterator : AbstractIterator<File>() {
        private val stack = ArrayDeque<WalkNode>()

        init {
            // A start path that is neither a directory nor a file, such as a missing one, gives an
            // empty sequence.
            if (start.isDirectory)
                stack.push(directoryNode(start))
            else if (start.isFile)
                stack.push(SingleFileNode(start))
            else
                done()
        }

        override fun computeNext() {
            val nextFile = nextFile()
            if (nextFile != null)
                setNext(nextFile)
            else
                done()
        }

        /**
         * With a listing of a as [b, d] and b holding c, top-down yields a, b, c, d and bottom-up
         * yields c, b, d, a.
         */
        private fun directoryNode(root: File): DirectoryWalkNode =
            when (direction) {
                FileWalkDirection.TOP_DOWN -> TopDownDirectoryNode(root)
                FileWalkDirection.BOTTOM_UP -> BottomUpDirectoryNode(root)
            }

        // Descends into subdirectories (up to maxDepth) until a file to yield is found or the stack is empty.
        private fun nextFile(): File? {
            do {
                val top = stack.peek() ?: break
                val file = top.nextFile()

                if (file == null) {
                    stack.pop()
                } else {
                    // A node returning its own root means that directory is due now, so it is
                    // yielded; pushing another node for it would never end. Example: maxDepth 1
                    // leaves only the start node on the stack, so child directories are yielded
                    // without descent.
                    return if (file == top.root || !file.isDirectory || stack.size >= maxDepth) {
                        file
                    } else {
                        stack.push(directoryNode(file))
                        continue
                    }
                }
            } while (true)
            return null
        }

        private inner class SingleFileNode(rootFile: File) : WalkNode(rootFile) {
            private var visited: Boolean = false
            override fun nextFile(): File? {
                if (visited) {
                    return null
                } else {
                    visited = true
                    return root
                }
            }
        }

        private inner class TopDownDirectoryNode(rootDir: File) : DirectoryWalkNode(rootDir) {
            private var rootVisited: Boolean = false
            private var filesList: Array<File>? = null
            private var filesIndex: Int = 0

            override fun nextFile(): File? {
                if (!rootVisited) {
                    // For a vetoed directory this returns null before marking the root, so the
                    // iterator pops the node without yielding the directory or calling onLeave.
                    if (onEnter?.invoke(root) == false)
                        return null

                    rootVisited = true
                    return root
                } else {
                    var currentFiles = filesList

                    if (currentFiles != null && filesIndex >= currentFiles.size) {
                        onLeave?.invoke(root)
                        return null
                    } else {
                        // Lists lazily on the first call after the root is yielded; a failed or
                        // empty listing ends the node at once.
                        if (filesList == null) {
                            currentFiles = root.listFiles()
                            if (currentFiles == null) {
                                onFail?.invoke(
                                    root,
                                    AccessDeniedException(
                                        root,
                                        reason = "Cannot list files in a directory"
                                    )
                                )
                            }

                            filesList = currentFiles

                            if (currentFiles == null || currentFiles.isEmpty()) {
                                onLeave?.invoke(root)
                                return null
                            }
                        }
                        // Non-null and non-empty here, since the branch above returns otherwise.
                        return filesList!![filesIndex++]
                    }
                }
            }
        }

        private inner class BottomUpDirectoryNode(rootDir: File) : DirectoryWalkNode(rootDir) {
            private var rootVisited: Boolean = false
            private var filesList: Array<File>? = null
            private var filesIndex: Int = 0

            private var fail: Boolean = false

            override fun nextFile(): File? {
                // fail stops a second listing attempt after listFiles returned null; the directory
                // is still yielded afterwards, then onLeave runs.
                if (!fail && filesList == null) {
                    if (onEnter?.invoke(root) == false) {
                        return null
                    }

                    filesList = root.listFiles()

                    if (filesList == null) {
                        onFail?.invoke(
                            root,
                            AccessDeniedException(
                                root,
                                reason = "Cannot list files in a directory"
                            )
                        )
                        fail = true
                    }
                }

                val currentFiles = filesList

                // Entries come first, then the directory itself once, then onLeave and null, which
                // lets the iterator pop this node.
                return when {
                    currentFiles != null && filesIndex < currentFiles.size ->
                        currentFiles[filesIndex++]

                    !rootVisited -> {
                        rootVisited = true
                        root
                    }

                    else -> {
                        onLeave?.invoke(root)
                        null
                    }
                }
            }
        }
    }
}
