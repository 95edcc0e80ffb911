/*
 * Joins a read-only Set and the ValuesCollection contract in one type.
 */
package unnamed

interface EditableSet<E> : Set<E>, ValuesCollection<E>
