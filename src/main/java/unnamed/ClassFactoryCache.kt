/*
 * Holds factories keyed by KClass in a ConcurrentHashMap, so several threads can read and write
 * them at once.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

internal class ClassFactoryCache {
    val factories: MutableMap<KClass<*>, () -> Any?> = ConcurrentHashMap()
}
