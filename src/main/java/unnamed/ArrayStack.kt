package unnamed

@Suppress("TooManyFunctions")
internal class ArrayStack<T> {
    private val items: ArrayList<T> = arrayListOf()

    fun clear() = items.clear()

    fun size(): Int = items.size

    val isEmpty: Boolean
        get() = items.isEmpty()

    val isNotEmpty: Boolean
        get() = !isEmpty

    /**
     * peek and pop work on the last element and throw IndexOutOfBoundsException when the stack is
     * empty.
     */
    fun peek(): T = items[size() - 1]

    fun getAt(index: Int): T = items[index]

    fun pop(): T = items.removeAt(size() - 1)

    fun push(value: T): Boolean = items.add(value)

    fun toArray(): Array<T> {
        // T is not reified, so the array is built as Object[] and cast
        @Suppress("UNCHECKED_CAST")
        return Array<Any?>(items.size) { items[it] } as Array<T>
    }
}
