/*
 * Caches bitmaps per key through weak references, so an entry stops resolving once its bitmap is
 * garbage collected. Each key holds a list ordered largest size first. get returns the first live
 * bitmap in that list, and set inserts by size or replaces the same bitmap in place. get, set and
 * onTrimMemory are synchronized. The calls that reach trimIfNeeded advance a shared counter, and
 * once it passes a threshold removeClearedEntries prunes dead references and empty keys.
 */
package unnamed

import android.graphics.Bitmap
import java.lang.ref.WeakReference

class BitmapMemoryCache : WeakMemoryCache {
    companion object {
        private const val CLEAR_DEAD_ENTRIES_CALL_COUNT = 10
    }

    private val bitmapsByKey = LinkedHashMap<MemoryCache.Key, ArrayList<BitmapEntry>>()
    private var putCount = 0

    @Synchronized
    override fun get(key: MemoryCache.Key): MemoryCache.Value? {
        // An unknown key returns before trimIfNeeded, so misses do not advance the sweep counter.
        val entries = bitmapsByKey[key] ?: return null
        var result: MemoryCache.Value? = null
        // Because lists are sorted largest first, the first live reference is the largest
        // surviving bitmap.
        for (bitmapEntry in entries) {
            val bitmapReference = bitmapEntry.reference
            val bitmap = bitmapReference.get()
            if (bitmap != null) {
                result = MemoryCache.Value(bitmap, bitmapEntry.extras)
                break
            }
        }
        trimIfNeeded()
        return result
    }

    @Synchronized
    override fun set(
        key: MemoryCache.Key,
        bitmap: Bitmap,
        extras: Map<String, Any>,
        size: Int
    ) {
        val entries = bitmapsByKey.getOrPut(key) { arrayListOf() }
        val identityHashCode: Int = System.identityHashCode(bitmap)
        val entry = BitmapEntry(identityHashCode, WeakReference(bitmap), extras, size)
        // Entries are kept ordered by size, largest first.
        for (i in 0 until entries.size) {
            val existing = entries[i]
            // An entry goes before the first entry that is not larger. With sizes [300, 100], a
            // new 200 lands at index 1, giving [300, 200, 100]. If that slot already holds this
            // very bitmap, it is overwritten instead.
            if (size >= existing.size) {
                if (existing.identityHashCode == identityHashCode && existing.reference.get() === bitmap) {
                    entries[i] = entry
                } else {
                    entries.add(i, entry)
                }
                trimIfNeeded()
                return
            }
        }
        // The new entry is smaller than every existing entry, or the list is empty, so it is
        // appended.
        entries.add(entry)
        trimIfNeeded()
    }

    fun removeClearedEntries() {
        putCount = 0
        val iterator = bitmapsByKey.values.iterator()
        while (iterator.hasNext()) {
            val entries: ArrayList<BitmapEntry> = iterator.next()
            // A key whose list is empty, or whose only bitmap has been collected, is dropped
            // entirely.
            if (entries.size <= 1) {
                val entry: BitmapEntry? = entries.firstOrNull()
                val bitmap: Bitmap? = entry?.reference?.get()
                if (bitmap == null) {
                    iterator.remove()
                }
            } else {
                val size = entries.size
                var removed = 0
                // Indices shift left by the number of entries already removed.
                for (i in 0 until size) {
                    val entry = entries[i - removed]
                    val bitmapReference: WeakReference<Bitmap> = entry.reference
                    if (bitmapReference.get() == null) {
                        removed++
                        entries.removeAt(i - removed + 1)
                    }
                }
                if (entries.isEmpty()) {
                    iterator.remove()
                }
            }
        }
    }

    fun trimIfNeeded() {
        // The post-increment compares before incrementing, so the sweep runs on the eleventh call
        // and then on every eleventh call after the reset.
        if (putCount++ >= CLEAR_DEAD_ENTRIES_CALL_COUNT) {
            removeClearedEntries()
        }
    }

    @Synchronized
    override fun onTrimMemory(i: Int) {
        // Sweeps only for levels of 10 and above, excluding exactly 20.
        if (i >= 10 && i != 20) {
            removeClearedEntries()
        }
    }

    /**
     * The identity hash is a cheap pre-check before set compares referents by identity.
     */
    class BitmapEntry(
        val identityHashCode: Int,
        val reference: WeakReference<Bitmap>,
        val extras: Map<String, Any>,
        val size: Int
    )
}
