/*
 * Holds the one required navigation argument, termsOfSales, and rebuilds it from a Bundle.
 * Equality, hashCode and toString depend only on that argument. fromBundle throws if the key is
 * missing, the value is null, or the type is neither Parcelable nor Serializable.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranero.android.checkout.entity.remoteconfig.TermsOfSales
import java.io.Serializable

public class TermsOfSalesFragmentArgs(
  public val termsOfSales: TermsOfSales
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as TermsOfSalesFragmentArgs

    if (termsOfSales != other.termsOfSales) return false

    return true
  }

  override fun hashCode(): Int {
    var result = termsOfSales.hashCode()
    return result
  }

  override fun toString(): String {
    return "TermsOfSalesFragmentArgs(" +
        "termsOfSales=$termsOfSales" +
        ")"
  }

  public companion object {
    @Suppress("DEPRECATION")
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TermsOfSalesFragmentArgs {
      // Sets the class loader first so the stored Parcelable or Serializable can be unmarshalled
      // with this class's loader.
      bundle.setClassLoader(TermsOfSalesFragmentArgs::class.java.classLoader)
      val __termsOfSales : TermsOfSales?
      if (bundle.containsKey("termsOfSales")) {
        // Bundle.get works only for parcelable or serializable types, so any other type is
        // rejected here.
        if (Parcelable::class.java.isAssignableFrom(TermsOfSales::class.java) ||
            Serializable::class.java.isAssignableFrom(TermsOfSales::class.java)) {
          // The untyped Bundle.get is deprecated, which is why the function suppresses
          // DEPRECATION.
          __termsOfSales = bundle.get("termsOfSales") as TermsOfSales?
        } else {
          throw UnsupportedOperationException(TermsOfSales::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key can be present with a null value, and that case is rejected here because the
        // property is non-null.
        if (__termsOfSales == null) {
          throw IllegalArgumentException("Argument \"termsOfSales\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"termsOfSales\" is missing and does not have an android:defaultValue")
      }
      return TermsOfSalesFragmentArgs(__termsOfSales)
    }
  }
}
