/*
 * Base for converting R to D. Subclasses define mapItem, and mapList applies it to each element in
 * order.
 */
package unnamed

abstract class ListMapper<R, D> {
    fun mapList(list: List<R>): List<D> = list.map { mapItem(it) }

    abstract fun mapItem(data: R): D

    fun map(data: R): D = mapItem(data)
}
