/*
 * Marker implementation that carries only a type parameter and has no members.
 */
package unnamed

class TypedMarker<T> : Marker
