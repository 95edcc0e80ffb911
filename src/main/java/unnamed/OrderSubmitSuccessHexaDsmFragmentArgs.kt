/*
 * Navigation args for the order-submit success screen, holding one required OrderSubmitted.
 * fromBundle reads it from a Bundle and throws if it is missing, null, or of a type that is
 * neither Parcelable nor Serializable.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranero.android.checkout.entity.OrderSubmitted
import java.io.Serializable

data class OrderSubmitSuccessHexaDsmFragmentArgs(
    val orderSubmitted: OrderSubmitted
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderSubmitSuccessHexaDsmFragmentArgs {
            // Sets the bundle's class loader before reading, so the stored OrderSubmitted can be
            // resolved when it is unmarshalled.
            bundle.setClassLoader(OrderSubmitSuccessHexaDsmFragmentArgs::class.java.classLoader)
            val __orderSubmitted : OrderSubmitted?
            if (bundle.containsKey("orderSubmitted")) {
                // The read is allowed only for Parcelable or Serializable types, because only
                // those can be stored in a Bundle this way.
                if (Parcelable::class.java.isAssignableFrom(OrderSubmitted::class.java) ||
                        Serializable::class.java.isAssignableFrom(OrderSubmitted::class.java)) {
                    __orderSubmitted = bundle.get("orderSubmitted") as OrderSubmitted?
                } else {
                    throw UnsupportedOperationException(OrderSubmitted::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, because the argument is
                // non-null.
                if (__orderSubmitted == null) {
                    throw IllegalArgumentException("Argument \"orderSubmitted\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderSubmitted\" is missing and does not have an android:defaultValue")
            }
            return OrderSubmitSuccessHexaDsmFragmentArgs(__orderSubmitted)
        }
    }
}
