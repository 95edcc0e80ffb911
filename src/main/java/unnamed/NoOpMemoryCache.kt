package unnamed

import android.graphics.Bitmap

/**
 * A [MemoryCache] implementation that never stores values and always returns null.
 */
internal class NoOpMemoryCache : MemoryCache {

    override fun get(key: ImageMemoryCache.Key): ImageMemoryCache.Value? = null

    /**
     * Discards every bitmap, so get always returns null whatever was set.
     */
    override fun set(key: ImageMemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int) {}

    override fun trimMemory(level: Int) {}
}
