/*
 * Gives an Int index its own type, so plain Ints cannot be passed where a DataIndex is expected.
 */
package unnamed

@JvmInline
value class DataIndex(val value: Int)
