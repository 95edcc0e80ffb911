/*
 * Exposes one BooleanValue holding false as the package-level default instance.
 */
package unnamed

val defaultInstance = BooleanValue(false)
