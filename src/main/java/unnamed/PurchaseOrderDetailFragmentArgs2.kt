/*
 * Holds the navigation arguments of the purchase order detail screen and rebuilds them from a
 * Bundle. vendorId and poNumberFlags are required and must be non-null, and hasPONumberRequired is
 * optional. Each failed check throws with a message that names the argument.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranero.android.checkout.entity.remoteconfig.PoNumberFlags
import java.io.Serializable

data class PurchaseOrderDetailFragmentArgs(
    val vendorId: String,
    val poNumberFlags: PoNumberFlags,
    val hasPONumberRequired: Boolean
) : NavArgs {

    override fun toString(): String {
        return "PurchaseOrderDetailHexaDsmFragmentArgs(vendorId=" + this.vendorId + ", poNumberFlags=" + this.poNumberFlags + ", hasPONumberRequired=" + this.hasPONumberRequired + ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PurchaseOrderDetailFragmentArgs {
            // Sets the class loader before any read, so a Parcelable or Serializable poNumberFlags
            // can be rebuilt with this app's classes.
            bundle.classLoader = PurchaseOrderDetailFragmentArgs::class.java.classLoader
            // vendorId is checked first, so a Bundle missing both required keys reports vendorId.
            // A missing key and a key holding null give different messages.
            if (bundle.containsKey("vendorId")) {
                // getString returns null for a null value and also for a value that is not a
                // String. Both cases reach the non-null error below.
                val vendorId = bundle.getString("vendorId")
                if (vendorId != null) {
                    if (bundle.containsKey("poNumberFlags")) {
                        val flagsValue: Any?
                        if (Parcelable::class.java.isAssignableFrom(PoNumberFlags::class.java) || Serializable::class.java.isAssignableFrom(PoNumberFlags::class.java)) {
                            // The raw value is read without a type check. A value of another type
                            // fails later, at the cast on the next step, with a
                            // ClassCastException.
                            flagsValue = bundle.get("poNumberFlags")
                            if (flagsValue == null) {
                                throw IllegalArgumentException("Argument \"poNumberFlags\" is marked as non-null but was passed a null value.")
                            }
                        } else {
                            // This branch depends only on the PoNumberFlags class and not on the
                            // Bundle, so it gives the same result on every call.
                            throw UnsupportedOperationException(PoNumberFlags::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        }

                        val poNumberFlags = flagsValue as PoNumberFlags
                        // Defaults to false when the key is absent.
                        var hasPONumberRequired: Boolean = false
                        if (bundle.containsKey("hasPONumberRequired")) {
                            hasPONumberRequired = bundle.getBoolean("hasPONumberRequired")
                        }

                        return PurchaseOrderDetailFragmentArgs(vendorId, poNumberFlags, hasPONumberRequired)
                    } else {
                        throw IllegalArgumentException("Required argument \"poNumberFlags\" is missing and does not have an android:defaultValue")
                    }
                } else {
                    throw IllegalArgumentException("Argument \"vendorId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vendorId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
