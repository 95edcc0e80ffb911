/*
 * Generic Marker implementation with no members; T exists only at the type level.
 */
package unnamed

class TypedPlaceholder<T> : Marker
