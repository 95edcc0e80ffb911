/*
 * Holds a vendor record that Gson reads and writes, with four nullable fields and value equality
 * over all of them.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class VendorData {

  @SerializedName("id")
  var id: String? = null

  @SerializedName("accountId")
  var accountId: String? = null

  @SerializedName("invoiceId")
  var invoiceId: String? = null

  @SerializedName("displayName")
  var displayName: String? = null

  /**
   * Two instances are equal only when all four fields match, and two nulls count as a match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is VendorData) {
      return false
    }
    if (id != other.id) {
      return false
    }
    if (accountId != other.accountId) {
      return false
    }
    if (invoiceId != other.invoiceId) {
      return false
    }
    if (displayName != other.displayName) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = 0
    // Null fields add 0, so an instance with all four fields null hashes to 0.
    result = 31 * result + (id?.hashCode() ?: 0)
    result = 31 * result + (accountId?.hashCode() ?: 0)
    result = 31 * result + (invoiceId?.hashCode() ?: 0)
    result = 31 * result + (displayName?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    // displayName is printed under the label name, not displayName.
    return ("VendorData(id=" + id + ", accountId=" + accountId + ", invoiceId=" + invoiceId +
            ", name=" + displayName + ")")
  }
}
