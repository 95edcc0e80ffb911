/*
 * Exposes each of the eight primitive array types as its matching primitive iterator. Each factory
 * function just constructs the corresponding array iterator class over the given array.
 */
package unnamed

public fun wrapBooleans(array: BooleanArray): BooleanIterator = BooleanArrayIterator(array)
public fun wrapBytes(array: ByteArray): ByteIterator = ByteArrayIterator(array)
public fun wrapChars(array: CharArray): CharIterator = CharArrayIterator(array)
public fun wrapDoubles(array: DoubleArray): DoubleIterator = DoubleArrayIterator(array)
public fun wrapFloats(array: FloatArray): FloatIterator = FloatArrayIterator(array)
public fun wrapInts(array: IntArray): IntIterator = IntArrayIterator(array)
public fun wrapLongs(array: LongArray): LongIterator = LongArrayIterator(array)
public fun wrapShorts(array: ShortArray): ShortIterator = ShortArrayIterator(array)
