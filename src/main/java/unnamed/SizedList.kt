package unnamed

import java.util.AbstractList

/**
 * Mutable list base that leaves size, replacement, insertion and removal by index to its subclasses.
 */
abstract class SizedList<E> : AbstractList<E>(), MutableList<E> {
    /**
     * Declared abstract, so subclasses must supply them instead of inheriting AbstractList's
     * throwing defaults.
     */
    abstract override fun add(index: Int, element: E)

    abstract override fun removeAt(index: Int): E

    abstract override fun set(index: Int, element: E): E
}
