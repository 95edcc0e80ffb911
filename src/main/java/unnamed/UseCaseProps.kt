/*
 * Carries input and cart quantities, limits, par settings, message and stock flag for a use case.
 */
package unnamed

data class UseCaseProps(
    val inputQuantity: Int,
    val cartQuantity: Int,
    val minQuantity: Int,
    val maxQuantity: Int,
    val message: String?,
    val parEnabled: Boolean,
    val getParQuantity: Int,
    val parValue: Int,
    val isParList: Boolean,
    val isOutOfStock: Boolean
)
