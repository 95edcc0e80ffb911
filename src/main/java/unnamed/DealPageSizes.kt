/*
 * Holds mutable page sizes for combo, discount and free-good deal requests; each defaults to 50.
 */
package unnamed

internal data class DealPageSizes(
    var comboPageSize: Int = 50,
    var discountPageSize: Int = 50,
    var freeGoodPageSize: Int = 50
) {
    override fun toString() =
        "DealPagination(comboPageSize=$comboPageSize, discountPageSize=$discountPageSize, freeGoodPageSize=$freeGoodPageSize)"
}
