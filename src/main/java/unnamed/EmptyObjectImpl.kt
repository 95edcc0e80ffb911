package unnamed

/**
 * Empty implementation of [TypeMarker] for any type.
 */
internal class EmptyObjectImpl : TypeMarker<Any>
