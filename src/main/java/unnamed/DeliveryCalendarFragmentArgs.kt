/*
 * Holds the single required navigation argument of the delivery calendar screen and rebuilds it
 * from a Bundle. fromBundle throws instead of returning args whose config is missing or null.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranero.android.checkout.entity.DeliveryDateCalendarConfig
import java.io.Serializable

public data class DeliveryCalendarFragmentArgs(
    public val calendarConfig: DeliveryDateCalendarConfig,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): DeliveryCalendarFragmentArgs {
            // Set before reading, so the bundle can unpack the config class with this class's
            // loader.
            bundle.classLoader = DeliveryCalendarFragmentArgs::class.java.classLoader
            val __calendarConfig : DeliveryDateCalendarConfig?
            if (bundle.containsKey("calendarConfig")) {
                // Checks the declared class, not the stored value. The else branch throws only if
                // DeliveryDateCalendarConfig is neither Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(DeliveryDateCalendarConfig::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeliveryDateCalendarConfig::class.java)) {
                    __calendarConfig =
                        bundle.get("calendarConfig") as DeliveryDateCalendarConfig?
                } else {
                    throw UnsupportedOperationException(DeliveryDateCalendarConfig::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, just like a missing key.
                if (__calendarConfig == null) {
                    throw IllegalArgumentException("Argument \"calendarConfig\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"calendarConfig\" is missing and does not have an android:defaultValue")
            }
            return DeliveryCalendarFragmentArgs(__calendarConfig)
        }
    }
}
