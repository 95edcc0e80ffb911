/*
 * Holds a tensor shape together with a float buffer sized to the product of its dimensions.
 * Reshaping replaces the shape and allocates a new buffer, keeping the leading values that still
 * fit.
 */
package unnamed

import kotlin.math.min

class IntArrayShape(shape: IntArray) {
    private var _shape: IntArray = shape

    val rank: Int
        get() = _shape.size

    fun getDimension(i: Int): Int = _shape[i]

    private var size: Int = productOf(shape)

    var data = FloatArray(size)
        private set

    fun reshape(shape: IntArray) {
        _shape = shape

        val newSize = productOf(shape)
        val newData = FloatArray(newSize)
        // Copies min(size, newSize) values. Reshaping [2,3] to [4,3] keeps the 6 old floats and
        // leaves the other 6 at zero; shrinking drops the values at the tail.
        data.copyInto(newData, 0, 0, min(size, newSize))
        data = newData

        size = newSize
    }

    companion object {
        /**
         * Reduces the array of dimensions of `FloatArray` by multiplying together all the dimension sizes.
         */
        fun productOf(shape: IntArray): Int {
            return when {
                shape.isEmpty() -> throw UnsupportedOperationException("Empty array can't be reduced.")
                else -> {
                    // An empty shape throws, and a single dimension returns itself; [2,3,4] gives
                    // 2*3*4 = 24, and any zero dimension gives 0.
                    var result = shape[0]
                    for (index in 1..shape.lastIndex) {
                        result *=  shape[index]
                    }
                    result
                }
            }
        }
    }
}
