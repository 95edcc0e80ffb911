/*
 * Walks a trie depth-first, keeping one TrieIteratorPath per depth in path and returning whatever
 * the current level's next() yields. The constructor already positions it on the first entry, so
 * hasMore is false at once for an empty trie.
 */
package unnamed

internal abstract class NodeIterator<K, V, T>(node: TrieNode<K, V>, protected val path: Array<TrieIteratorPath<K, V, T>>) : Iterator<T> {
    var hasMore = true
        private set
    protected var index = 0

    init {
        // The root level covers only the first entryCount * 2 slots of its buffer.
        path[0].reset(node.buffer, node.entryCount * 2)
        index = 0

        advance()
    }

    override fun hasNext() = hasMore

    override fun next(): T {
        checkHasNext()
        val result = path[index].next()
        advance()
        return result
    }

    protected fun key(): K {
        checkHasNext()
        return path[index].key()
    }

    private fun checkHasNext() { if (!hasNext()) throw NoSuchElementException() }

    /**
     * Stays put while the current level has a value. Otherwise it descends, then tries the next
     * sibling node, then unwinds toward the root, emptying each exhausted level.
     */
    private fun advance() {
        if (path[index].hasValue()) return

        var intermediateIndex = index
        while (intermediateIndex >= 0) {
            var descendIndex = descend(intermediateIndex)
            if (descendIndex == -1 && path[intermediateIndex].hasNode()) {
                path[intermediateIndex].moveToNext()
                descendIndex = descend(intermediateIndex)
            }
            if (descendIndex != -1) {
                index = descendIndex
                return
            }

            if (intermediateIndex > 0) {
                path[intermediateIndex - 1].moveToNext()
            }
            path[intermediateIndex].reset(TrieNode.EMPTY.buffer, 0)
            --intermediateIndex
        }

        hasMore = false
    }

    private fun descend(pathIndex: Int): Int {
        if (path[pathIndex].hasValue()) return pathIndex
        if (path[pathIndex].hasNode()) {
            val node = path[pathIndex].node()
            // Level 6 is reset with the node's whole buffer rather than entryCount * 2 slots.
            if (pathIndex == 6) {
                path[pathIndex + 1].reset(node.buffer, node.buffer.size)
            } else {
                path[pathIndex + 1].reset(node.buffer, node.entryCount * 2)
            }
            return descend(pathIndex + 1)
        } else {
            return -1
        }
    }
}
