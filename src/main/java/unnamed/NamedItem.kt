/*
 * Marks a type that exposes an optional Name2, which may be null.
 */
package unnamed

interface NamedItem {
    val name: Name2?
}
