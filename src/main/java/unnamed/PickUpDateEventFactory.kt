/*
 * Builds the Segment events of the pickup date step (started, viewed, selected, updated and
 * confirmed), each keyed by cart and vendor ID.
 */
package unnamed

import com.segment.generated.PickUpDateConfirmed
import com.segment.generated.PickUpDateSelected
import com.segment.generated.PickUpDateStarted
import com.segment.generated.PickUpDateUpdated
import com.segment.generated.PickUpDateViewed

/**
 * Builds the pickup-date step's events, each for the order's cart and vendor.
 */
internal object PickUpDateEventFactory {

    /**
     * Only the started event takes a screen name, supplied by the caller.
     */
    fun createPickUpDateStarted(cartId: String, vendorId: String, screenName: String): PickUpDateStarted =
        PickUpDateStarted.Builder().cartId(cartId).vendorId(vendorId).screenName(screenName).build()

    fun createPickUpDateViewed(cartId: String, vendorId: String): PickUpDateViewed =
        PickUpDateViewed.Builder().cartId(cartId).vendorId(vendorId).build()

    fun createPickUpDateSelected(cartId: String, vendorId: String): PickUpDateSelected =
        PickUpDateSelected.Builder().cartId(cartId).vendorId(vendorId).build()

    /**
     * Only the updated event carries a date: currentDate is sent unchanged as the pickup date.
     */
    fun createPickUpDateUpdated(cartId: String, vendorId: String, currentDate: String): PickUpDateUpdated =
        PickUpDateUpdated.Builder().cartId(cartId).vendorId(vendorId).pickUpDate(currentDate).build()

    fun createPickUpDateConfirmed(cartId: String, vendorId: String): PickUpDateConfirmed =
        PickUpDateConfirmed.Builder().cartId(cartId).vendorId(vendorId).build()
}
