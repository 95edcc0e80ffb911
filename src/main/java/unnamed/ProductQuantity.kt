/*
 * Value object for a quantity change with its total price and optional id, with equality, hashing
 * and string form over all four fields.
 */
package unnamed

class ProductQuantity(
  val newQuantity: Int,
  val oldQuantity: Int,
  val totalPrice: Double,
  var id: String?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is ProductQuantity) return false

    if (newQuantity != other.newQuantity) return false
    if (oldQuantity != other.oldQuantity) return false
    // compareTo gives a total order, so NaN equals NaN and 0.0 differs from -0.0, matching
    // Double.hashCode.
    if (totalPrice.compareTo(other.totalPrice) != 0) return false
    if (id != other.id) return false

    return true
  }

  override fun hashCode(): Int {
    var result = newQuantity.hashCode()
    result = 31 * result + oldQuantity.hashCode()
    result = 31 * result + totalPrice.hashCode()
    result = 31 * result + (id?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ProductQuantity(newQuantity=$newQuantity, oldQuantity=$oldQuantity, totalPrice=$totalPrice, id=$id)"
  }
}
