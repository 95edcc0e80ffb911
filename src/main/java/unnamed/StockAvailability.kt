package unnamed

import com.dranero.android.browsedomain.availability.model.AvailabilitySource

/**
 * How many of an item can still be ordered, and where that limit comes from.
 */
data class StockAvailability(
    val quantity: Int,
    val availability: AvailabilitySource
)
