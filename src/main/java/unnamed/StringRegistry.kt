/*
 * Global mutable string set that keeps insertion order and drops duplicates.
 */
package unnamed

val registry: MutableSet<String> = LinkedHashSet()
