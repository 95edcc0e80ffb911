/*
 * Contract for receiving a selected Category.
 */
package unnamed

interface CategoryListenerProvider {
    fun categoryListener(category: Category)
}
