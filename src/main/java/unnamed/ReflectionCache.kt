/*
 * Caches ModuleData per class loader through weak references in a concurrent map, so entries can
 * be collected and rebuilt on demand.
 */
package unnamed

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.safeClassLoader

private val cache: ConcurrentMap<ClassLoaderKey, WeakReference<ModuleData>> = ConcurrentHashMap()

internal fun Class<*>.getModuleData(): ModuleData {
    val classLoader = safeClassLoader
    val key = ClassLoaderKey(classLoader)

    // Fast path
    val cachedRef = cache[key]
    if (cachedRef != null) {
        cachedRef.get()?.let { return it }
        // A cleared reference is removed only if it is still the mapped one, leaving a newer entry
        // from another thread in place.
        cache.remove(key, cachedRef)
    }

    val moduleData = ModuleData.create(classLoader)

    try {
        // Loops until this thread's value is stored or a live value from another thread is found,
        // dropping dead references before retrying.
        while (true) {
            val oldRef = cache.putIfAbsent(key, WeakReference(moduleData))
            if (oldRef == null) {
                return moduleData
            }

            val cachedValue = oldRef.get()
            if (cachedValue != null) {
                return cachedValue
            }

            cache.remove(key, oldRef)
        }
    } finally {
        // Runs setCurrentLoader(null) on the key whether the method returns or throws.
        key.setCurrentLoader(null)
    }
}
