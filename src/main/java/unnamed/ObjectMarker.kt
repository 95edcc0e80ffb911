/*
 * A Marker over Any that declares no members of its own.
 */
package unnamed

class ObjectMarker : Marker<Any>
