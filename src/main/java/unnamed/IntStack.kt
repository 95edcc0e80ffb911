/*
 * Keeps a stack of ints in an array that starts with ten slots and doubles when full; only the
 * first size slots count as content.
 */
package unnamed

public class IntStack {
    public var size = 0
        private set
    private var data = IntArray(10)

    /**
     * Only resets size; old values stay in the array until later pushes overwrite them.
     */
    public fun clear() {
        size = 0
    }

    public fun indexOf(value: Int): Int {
        for (i in 0 until size) {
            if (data[i] == value) {
                return i
            }
        }
        return -1
    }

    public val isEmpty: Boolean
        get() = size == 0

    /**
     * Needs a non-empty stack; peekOrDefault checks this before reading.
     */
    public val peek: Int
        get() = data[size - 1]

    public fun get(index: Int): Int = data[index]

    public fun peekOrDefault(i: Int): Int = if (size > 0) peek else i

    public fun pop(): Int = data[--size]

    public fun push(i: Int) {
        // Example: the eleventh push finds size 10 equal to the capacity and grows the array to
        // 20.
        if (size >= data.size) {
            data = data.copyOf(data.size * 2)
        }
        data[size++] = i
    }
}
