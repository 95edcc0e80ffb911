/*
 * Base iterator over a map's entries that stays one entry ahead: it holds the entry last advanced
 * past and the upcoming one. Its remove detects outside changes through the map's modification
 * counter.
 */
package unnamed

import java.util.ConcurrentModificationException

internal abstract class MapIterator<K, out V>(protected val map: ModificationTrackingMap<K, @UnsafeVariance V>, private val iterator: Iterator<Map.Entry<K, V>>) {
    private var nextEntry: Map.Entry<K, V>? = null
    private var currentEntry: Map.Entry<K, V>? = null
    private var modCount = map.modificationCount
    init {
        // Prefetches the first entry so hasNext answers before any advance, while currentEntry
        // stays null.
        advance()
    }

    private fun advance(): Unit {
        currentEntry = nextEntry
        nextEntry = if (iterator.hasNext()) iterator.next() else null
    }

    operator fun hasNext() = nextEntry != null

    fun remove() {
        if (map.modificationCount != modCount) throw ConcurrentModificationException()
        val current = currentEntry ?: throw IllegalStateException()
        map.remove(current.key)
        // Cleared so that a second remove without advancing throws IllegalStateException.
        currentEntry = null
        // Resyncs with the count after its own removal, so its next remove does not throw.
        modCount = map.modificationCount
    }

    protected fun currentEntry(): Map.Entry<K, V>? = currentEntry
    protected fun nextEntry(): Map.Entry<K, V>? = nextEntry
}
