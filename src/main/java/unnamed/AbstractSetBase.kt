/*
 * Gives sets equality by matching size plus containment, and a hash equal to the sum of element
 * hashes, so sets with the same elements compare and hash alike.
 */
package unnamed

public abstract class AbstractSetBase<out E> protected constructor() : AbstractCollection<E>(), Set<E> {

    override fun equals(other: Any?): Boolean = (this === other) || (other is Set<*> && setEquals(this, other))
    override fun hashCode(): Int = setHashCode(this)

    companion object {
        fun setEquals(c: Set<*>, other: Set<*>): Boolean =
            c.size == other.size && c.containsAll(other)

        fun setHashCode(c: Collection<*>): Int {
            var hashCode = 0
            for (element in c) {
                // A null element adds 0, and addition ignores order, so iteration order never
                // changes the sum; large sums wrap around.
                hashCode += element.hashCode()
            }
            return hashCode
        }
    }
}
