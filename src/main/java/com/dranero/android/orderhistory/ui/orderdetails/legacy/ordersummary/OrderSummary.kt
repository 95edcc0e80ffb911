/*
 * Holds one order's serializable summary and derives further values from it on every access. The
 * delivery date is formatted as a day string, parsed back into a calendar and turned into
 * milliseconds. The edit flags scan editableSections for an entry whose name is in a constant set
 * and whose value is true.
 */
package com.dranero.android.orderhistory.ui.orderdetails.legacy.ordersummary

import com.dranero.android.orderhistory.commons.constants.OrderHistoryConstants
import com.dranero.android.orderhistory.enums.OrderStatus
import com.dranero.android.orderhistory.models.api.DeliveryResponse
import com.dranero.android.orderhistory.models.api.EditableSections
import com.dranero.android.orderhistory.models.api.VendorResponse
import com.dranero.android.checkout.entity.parseDateString
import unnamed.formatDate
import unnamed.normalized
import java.io.Serializable
import java.util.Date

data class OrderSummary(
    val deliveryDate: Date?,

    val formattedDeliveryDate: String?,

    val orderedDate: Date?,

    val orderStatus: OrderStatus,

    val orderId: String?,

    val erpOrderId: String?,

    val orderTotal: String?,

    val delivery: DeliveryResponse?,

    val originalTotal: String? = null,

    val vendor: VendorResponse?,

    val editableSections: List<EditableSections>?

) : Serializable {

    // -1 when the delivery date is missing or cannot be parsed
    val deliveryDateInMillis: Long
        get() = try {
            // Both !! operators throw when deliveryDate is null or the string does not parse, and
            // the catch turns that into -1.
            val calendar = parseDateString(deliveryDate!!.formatDate("yyyy-MM-dd"))!!
            calendar.normalized()

            calendar.timeInMillis
        } catch (e: Throwable) {
            -1L
        }

    val deliveryDateEditable: Boolean
        get() = editableSections?.let { editableSections ->
            editableSections.forEach { section ->
                with(section) {
                    // return@let leaves the whole let block at the first match, not just the
                    // current forEach step.
                    if((OrderHistoryConstants.EDIT_DELIVERY_DATE.contains(name) && value)) return@let true
                }
            }
            // The == true comparison maps a null editableSections to false.
            return@let false
        } == true

    /**
     * Unlike deliveryDateEditable, this is null rather than false when editableSections is null.
     */
    val quantityEditable: Boolean?
        get() = editableSections?.let {
            it.any { section ->
                OrderHistoryConstants.EDIT_ITEMS_QUANTITY.contains(section.name) && section.value
            }
        }
}
