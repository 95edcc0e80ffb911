/*
 * Exposes one top-level Event value, created once by eventOf(1008).
 */
package unnamed

val sharedValue: Event = eventOf(1008)
