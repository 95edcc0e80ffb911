/*
 * Holds account, vendor and store identifiers, with equality over all three. hashCode folds the
 * same three fields with 31, so equal models hash equally. toString labels them ASAccountModel.
 */
package unnamed

class ParListAccountModel(
  // Identifier of the account
  val accountId: String,
  // Identifier of the vendor
  val vendorId: String,
  // Identifier of the store
  val storeId: String
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ParListAccountModel) return false

    if (accountId != other.accountId) return false
    if (vendorId != other.vendorId) return false
    if (storeId != other.storeId) return false

    return true
  }

  override fun hashCode(): Int {
    var result = accountId.hashCode()
    result = 31 * result + vendorId.hashCode()
    result = 31 * result + storeId.hashCode()
    return result
  }

  override fun toString(): String {
    return "ASAccountModel(accountId=$accountId, vendorId=$vendorId, storeId=$storeId)"
  }
}
