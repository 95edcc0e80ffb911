/*
 * Memoizes each declaration's Java class name in a concurrent map; two simultaneous misses on one
 * key may each compute and store it.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

private val fullNameCache = ConcurrentHashMap<Declaration<*>, String>()

fun Declaration<*>.getFullName() = fullNameCache[this] ?: saveCache()

fun Declaration<*>.saveCache(): String {
    val fullName = javaClassOf(this).name
    fullNameCache[this] = fullName

    return fullName
}
