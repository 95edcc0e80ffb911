/*
 * Exposes a mutable, nullable PriorityHeap reference and an integer index for implementers.
 */
package unnamed

interface IndexedSlot {
    var current: PriorityHeap<*>?
    var index: Int
}
