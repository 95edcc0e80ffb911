/*
 * Wraps an Int item index as an inline value class.
 */
package unnamed

@JvmInline
internal value class ItemIndex(val value: Int)
