/*
 * Treats an ArrayList as a stack whose top is its last element.
 */
package unnamed

fun peekLast(list: ArrayList<Any?>): Any? = list.peekLastItem()

fun popLast(list: ArrayList<Any?>): Any? = list.popLastItem()

fun pushLast(list: ArrayList<Any?>, value: Any?): Boolean = list.pushItem(value)

/**
 * On an empty list the index is -1, and ArrayList throws IndexOutOfBoundsException.
 */
internal fun <T> ArrayList<T>.peekLastItem(): T = this[size - 1]

internal fun <T> ArrayList<T>.popLastItem(): T = this.removeAt(size - 1)

internal fun <T> ArrayList<T>.pushItem(value: T): Boolean = this.add(value)
