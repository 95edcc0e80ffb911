/*
 * Builds a successful result wrapping pickup date info that has a fixed placeholder location and a
 * leading slice of CheckoutTestData.pickupDates.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.checkout.model.Location
import com.dranero.android.checkout.entity.PickupDateInfo

object PickupDateInfoProvider {
    /**
     * listSize is the exclusive end of the slice. Null falls back to lastIndex, which leaves out
     * the last date, so 5 dates give 4.
     */
    fun buildPickupDateInfo(
        listSize: Int? = null
    ): Result6.Success<PickupDateInfo> =
        Result6.Success(
            PickupDateInfo(
                location = Location(
                    address = "Example Road",
                    city = "Example City",
                    state = "EX",
                    formattedAddress = "address information",
                    streetNumber = "100",
                    postalCode = "00000-000"
                ),
                pickupAvailableDates = CheckoutTestData.pickupDates.subList(
                    0,
                    listSize ?: CheckoutTestData.pickupDates.lastIndex
                )
            )
        )
}
