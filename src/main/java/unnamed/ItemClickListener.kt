/*
 * Generic single-method callback that receives one item of type T.
 */
package unnamed

fun interface ItemClickListener<T> {
    fun onItemClick(item: T)
}
