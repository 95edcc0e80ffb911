/*
 * Wraps an Int as an inline value class; the private constructor limits values to Ascending (0)
 * and Descending (1).
 */
package unnamed

@JvmInline
value class SortOrder private constructor(
    val value:Int
){
    companion object{
        val Ascending = SortOrder(0)
        val Descending = SortOrder(1)
    }
}
