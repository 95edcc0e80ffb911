/*
 * Typed label whose string form is just its name.
 */
package unnamed

class NamedTag<T>(val name: String) {
    override fun toString(): String = name
}
