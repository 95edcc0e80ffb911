/*
 * Wraps any iterator in IndexedIterator so that it yields IndexedValue items.
 */
package unnamed

fun <T> Iterator<T>.withIndex(): Iterator<IndexedValue<T>> = IndexedIterator(this)
