/*
 * Declares a lookup that returns the ArgumentedCallable entries for a given ClassId owner.
 */
package unnamed

interface ItemProvider {
    fun query(owner: ClassId): List<ArgumentedCallable>
}
