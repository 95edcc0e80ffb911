/*
 * Immutable record of a key, an object key, a location, a node count and an index.
 */
package unnamed

internal class ItemPlacement(
    val key: Int,
    val objectKey: Any?,
    val location: Int,
    val nodes: Int,
    val index: Int
)
