/*
 * Returns a new FactoryObject on every call, with no arguments or caching.
 */
package unnamed

fun create(): FactoryObject {
    return FactoryObject()
}
