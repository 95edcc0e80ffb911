/*
 * Reads and writes an IntArray's second half by adding half its size to the index; with size 8,
 * index 1 maps to element 5.
 */
package unnamed

fun halfLength(data: IntArray) = data.size / 2

fun checkedData(data: IntArray): IntArray = data

fun setInSecondHalf(data: IntArray, index: Int, value: Int) {
    val size = halfLength(data)
    data[index + size] = value;
}

fun getFromSecondHalf(data: IntArray, index: Int): Int {
    val size = halfLength(data)
    return data[index + size]
}
