/*
 * Memory cache that checks the strong cache before the weak one and trims both together. It writes
 * only to the strong cache.
 */
package unnamed

internal class TwoLevelMemoryCache(
  val strongMemoryCache: StrongMemoryCache,
  val weakMemoryCache: WeakMemoryCache
) : MemoryCache {
  override fun trimMemory(level: Int) {
    strongMemoryCache.trimMemory(level)
    weakMemoryCache.trimMemory(level)
  }

  override fun get(key: MemoryCache.Key): MemoryCache.Value? {
    strongMemoryCache.get(key)?.let { return it }
    return weakMemoryCache.get(key)
  }

  override fun set(key: MemoryCache.Key, value: MemoryCache.Value) {
    // Key and value extras are turned into immutable maps before storing.
    strongMemoryCache.set(key.copy(extras = key.extras.toImmutableMap()), value.bitmap, value.extras.toImmutableMap())
  }
}
