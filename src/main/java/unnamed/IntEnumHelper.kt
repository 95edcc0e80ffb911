/*
 * Inline wrapper around an Int, with shared constants for 0, 1 and 2.
 */
package unnamed

@JvmInline
value class IntEnumHelper(val value: Int) {
    companion object {
        val valueZero = IntEnumHelper(0)
        val valueOne = IntEnumHelper(1)
        val valueTwo = IntEnumHelper(2)
    }
}
