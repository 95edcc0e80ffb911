package unnamed

import android.content.res.Configuration
import android.content.res.Resources
import java.lang.ref.WeakReference

/**
 * A cache of [ImageVector]s keyed by [Resources.Theme] and resource id. Entries are dropped
 * when a configuration change requires new resources.
 * @see ImageVectorEntry
 */
class ImageVectorCache {

    // Map of theme / resId pairings to vector assets. Values are held weakly; the keys hold
    // strong references to the theme and resId.
    private val cache = HashMap<Key, WeakReference<ImageVectorEntry>>()

    /**
     * An [ImageVector] along with the [configFlags] it was created with, compared against
     * later configuration changes to decide whether the entry is stale.
     */
    data class ImageVectorEntry(
        val imageVector: ImageVector,
        val configFlags: Int,
    )

    /**
     * Data class equality, so a lookup matches only when both theme and id are equal.
     */
    data class Key(val theme: Resources.Theme, val id: Int)

    /**
     * Returns the entry in the cache for the given key, if it is still present.
     */
    fun getEntry(key: Key): ImageVectorEntry? {
        // Null both when nothing was stored and when the weakly held entry was collected.
        return cache[key]?.get()
    }

    /**
     * Adds an entry to the cache for the given key.
     */
    fun put(key: Key, imageVectorEntry: ImageVectorEntry) {
        // Held weakly: once no caller keeps the entry it may be collected, and getEntry then
        // returns null.
        cache[key] = WeakReference(imageVectorEntry)
    }

    /**
     * Removes entries that would be invalidated based on a given configuration change.
     */
    fun removeStaleEntries(configChanges: Int) {
        // Removal goes through the iterator, so entries can be dropped mid-loop without a
        // ConcurrentModificationException.
        val iterator = cache.iterator()
        while (iterator.hasNext()) {
            val value = iterator.next().value.get()
            // Collected entries are purged here too; otherwise their keys would keep the themes
            // reachable.
            if (value == null || Configuration.needNewResources(configChanges, value.configFlags)) {
                iterator.remove()
            }
        }
    }

    fun clear() {
        cache.clear()
    }
}
