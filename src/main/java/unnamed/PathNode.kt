/*
 * Tree node for a path, linking to its parent and iterating its children.
 */
package unnamed

import java.nio.file.Path

internal class PathNode(val path: Path, val key: Any?, val parent: PathNode?) {
    var children: Iterator<PathNode>? = null
}
