/*
 * Holds navigation arguments and rebuilds them from a Bundle. fromBundle requires all four keys to
 * be present and throws IllegalArgumentException for any missing key. paymentMethod and accountId
 * must also hold non-null strings, while invoiceId and vendorId may be stored as null but still
 * must exist as keys.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

public data class GatewayWebViewFragmentArgs(
  public val paymentMethod: String,
  public val accountId: String,
  public val invoiceId: String?,
  public val vendorId: String?
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): GatewayWebViewFragmentArgs {
      // Sets this class's loader on the bundle before any value is read, so later unparcelling
      // uses it.
      bundle.setClassLoader(GatewayWebViewFragmentArgs::class.java.classLoader)
      val __paymentMethod : String?
      if (bundle.containsKey("paymentMethod")) {
        __paymentMethod = bundle.getString("paymentMethod")
        // A key present with a null value fails here, separately from the missing-key error below.
        if (__paymentMethod == null) {
          throw IllegalArgumentException("Argument \"paymentMethod\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paymentMethod\" is missing and does not have an android:defaultValue")
      }
      val __accountId : String?
      if (bundle.containsKey("accountId")) {
        __accountId = bundle.getString("accountId")
        if (__accountId == null) {
          throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue")
      }
      // Nullable, yet the key itself is required: an absent key throws, a present null is
      // accepted.
      val __invoiceId : String?
      if (bundle.containsKey("invoiceId")) {
        __invoiceId = bundle.getString("invoiceId")
      } else {
        throw IllegalArgumentException("Required argument \"invoiceId\" is missing and does not have an android:defaultValue")
      }
      val __vendorId : String?
      if (bundle.containsKey("vendorId")) {
        __vendorId = bundle.getString("vendorId")
      } else {
        throw IllegalArgumentException("Required argument \"vendorId\" is missing and does not have an android:defaultValue")
      }
      // Checks run in declaration order, so the first missing or null argument is the one
      // reported.
      return GatewayWebViewFragmentArgs(__paymentMethod, __accountId, __invoiceId, __vendorId)
    }
  }
}
