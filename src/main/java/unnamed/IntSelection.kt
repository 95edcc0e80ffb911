/*
 * Inline Int wrapper with three preset selections for 0, 1 and 2.
 */
package unnamed

@JvmInline
value class IntSelection(val value: Int) {
    companion object {
        val firstValue = IntSelection(0)
        val secondValue = IntSelection(1)
        val thirdValue = IntSelection(2)
    }
}
