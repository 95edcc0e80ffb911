/*
 * Adds a registration check and bulk item registration, keyed by an AnnotationClass.
 */
package unnamed

interface SelectionItemRegistry : ItemRegistry {
    fun isRegistered(id: AnnotationClass): Boolean
    fun registerItems(id: AnnotationClass, items: MutableCollection<SelectableItem>)
}
