/*
 * Iterates a trie of nested arrays, keeping in path the node at each level from the root down to
 * the leaf that holds the current index. Each step changes index, then uses alignPath to refresh
 * only the levels whose slot changed. reset lets the same iterator serve a new trie, and grows
 * path only when it is too short.
 */
package unnamed

import java.util.NoSuchElementException

class TrieIterator<E>(root: Array<Any?>, index: Int, size: Int, private var rootHeight: Int) : IndexedListIterator<E>(index, size) {

    private var path = arrayOfNulls<Any?>(rootHeight)
    private var isEnd = (index == size)

    init {
        path[0] = root
        // At the end position, the path is built for index-1, the last element, because no leaf
        // slot exists at index size.
        fillPath(index - if (isEnd) 1 else 0, 1)
    }

    @Suppress("UNCHECKED_CAST")
    fun currentElement(): E {
        val i = index and 0x1f
        return (path[rootHeight - 1] as Array<E>)[i]
    }

    @Suppress("UNCHECKED_CAST")
    fun fillPath(correctedIndex: Int, pathOffset: Int) {
        // Each level below the root uses 5 bits of the index: with rootHeight 3 and offset 1, the
        // shift starts at 10 and then drops to 5.
        var shift = (rootHeight - pathOffset) * 5

        for (i in pathOffset until rootHeight) {
            val parentNode = path[i - 1] as Array<Any?>
            path[i] = parentNode[TrieUtils.index(correctedIndex, shift)]
            shift -= 5
        }
    }

    fun alignPath(mask: Int) {
        var cutoff = 0
        // Counts, from the leaf upward, the levels whose slot for index equals mask (0 after next,
        // 31 after previous). Those levels crossed a boundary, so fillPath rebuilds only them from
        // the level above.
        while (TrieUtils.index(index, cutoff) == mask) cutoff += 5
        if (cutoff > 0) {
            val alignHeight = (rootHeight - 1) - cutoff / 5
            fillPath(index, alignHeight + 1)
        }
    }

    fun reset(root: Array<Any?>, index: Int, size: Int, rootHeight: Int) {
        this.index = index
        this.size = size
        this.rootHeight = rootHeight
        if (path.size < rootHeight) path = arrayOfNulls(rootHeight)
        path[0] = root
        isEnd = (index == size)
        fillPath(index - if (isEnd) 1 else 0, 1)
    }

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        val result = currentElement()
        index++
        if (index == size) {
            // Reaching size only marks the end and does no realigning, since no element exists
            // there.
            isEnd = true
            return result
        }
        alignPath(0)
        return result
    }

    override fun previous(): E {
        if (!hasPrevious()) throw NoSuchElementException()
        index--
        if (isEnd) {
            // Leaving the end state needs no realigning, because the path already points at the
            // last element.
            isEnd = false
            return currentElement()
        }
        alignPath(31)
        return currentElement()
    }
}
