/*
 * Builds the navigation directions that lead from the checkout screens to purchase order detail,
 * sub-client selection, delivery and pickup date calendars and free goods selection. Each nested
 * data class pairs a fixed action id with a Bundle that it fills on demand from its constructor
 * values. The companion object is the entry point and hides these classes behind NavDirections.
 * Three further destinations carry no arguments and use ActionOnlyNavDirections. The Bundle keys
 * written here must match the argument names the destinations read.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dranero.android.checkout.entity.DeliveryDateCalendarConfig
import com.dranero.android.checkout.entity.DeliverySelectionConfig
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.PickupDateConfig
import com.dranero.android.checkout.entity.remoteconfig.PoNumberFlags
import java.io.Serializable

class CheckoutNavigationActions {
    /**
     * Carries the vendor id, the purchase order number flags and the required flag to the purchase
     * order detail screen, starting from the checkout list rather than from checkout content.
     * hashCode is overridden with a 31-multiplier chain: for a vendorId hash of 5, a flags hash of
     * 7 and the flag true, it gives (5*31+7)*31+1 = 5023. equals stays the generated one over all
     * three fields, so equal objects still hash alike.
     */
    data class PurchaseOrderDetailAction(
        val vendorId: String,
        val poNumberFlags: PoNumberFlags,
        val hasPONumberRequired: Boolean
    ) : NavDirections {
        override val actionId = R.id.action_checkout_list_to_purchase_order_detail_hexa_dsm_fragment
        /**
         * Rebuilt on every read, so each caller gets a new Bundle and changing one does not affect
         * the action.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("vendorId", this.vendorId)
                // The check is on the declared class PoNumberFlags, not on the runtime object, so
                // every instance takes the same branch; Parcelable wins when the type implements
                // both interfaces.
                if (Parcelable::class.java.isAssignableFrom(PoNumberFlags::class.java)) {
                    result.putParcelable("poNumberFlags", this.poNumberFlags as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PoNumberFlags::class.java)) {
                    result.putSerializable("poNumberFlags", this.poNumberFlags as Serializable)
                } else {
                    // Reached only if PoNumberFlags is neither Parcelable nor Serializable, and it
                    // then fails when arguments is read, not when the action is built.
                    throw UnsupportedOperationException(
                        PoNumberFlags::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putBoolean("hasPONumberRequired", this.hasPONumberRequired)
                return result
            }

        // The boolean flag contributes 1 or 0 to the hash
        override fun hashCode(): Int =
            (vendorId.hashCode() * 31 + poNumberFlags.hashCode()) * 31 + (if (hasPONumberRequired) 1 else 0)

        /**
         * Prints under the action name rather than the class name, replacing the generated
         * data-class text.
         */
        override fun toString(): String =
            "ActionCheckoutListToPurchaseOrderDetailHexaDsmFragment(vendorId=" + vendorId +
                    ", poNumberFlags=" + poNumberFlags + ", hasPONumberRequired=" + hasPONumberRequired + ")"
    }

    /**
     * Sends the order info to sub-client selection. FreeGoodsSelectionAction writes the same key
     * with a different action id, and the two never compare equal, because data-class equality
     * needs the same class.
     */
    data class SubClientSelectionAction(
        val orderInfo: OrderInfo
    ) : NavDirections {
        override val actionId = R.id.action_checkout_content_dsm_fragment_to_subClient_selection_fragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same declared-type check as above: one branch per type, with any throw deferred
                // until arguments is read.
                if (Parcelable::class.java.isAssignableFrom(OrderInfo::class.java)) {
                    result.putParcelable("orderInfo", this.orderInfo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OrderInfo::class.java)) {
                    result.putSerializable("orderInfo", this.orderInfo as Serializable)
                } else {
                    throw UnsupportedOperationException(OrderInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String =
            "ActionCheckoutContentDsmFragmentToSubClientSelectionFragment(orderInfo=" + orderInfo + ")"
    }

    /**
     * Wraps the delivery selection config under the key deliveryConfig; its action id points at
     * the delivery calendar fragment.
     */
    data class DeliverySelectionAction(
        val deliveryConfig: DeliverySelectionConfig
    ) : NavDirections {
        override val actionId = R.id.action_checkout_content_dsm_fragment_to_delivery_calendar_hexa_dsm_fragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DeliverySelectionConfig::class.java)) {
                    result.putParcelable("deliveryConfig", this.deliveryConfig as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeliverySelectionConfig::class.java)) {
                    result.putSerializable("deliveryConfig", this.deliveryConfig as Serializable)
                } else {
                    throw UnsupportedOperationException(DeliverySelectionConfig::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String =
            "ActionCheckoutContentDsmFragmentToDeliveryCalendarHexaDsmFragment(deliveryConfig=" + deliveryConfig + ")"
    }

    /**
     * Passes the calendar config to the delivery date calendar destination under the key
     * calendarConfig.
     */
    data class DeliveryDateCalendarAction(
        val calendarConfig: DeliveryDateCalendarConfig
    ) : NavDirections {
        override val actionId = R.id.action_checkout_content_dsm_fragment_to_checkout_delivery_date_calendar
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DeliveryDateCalendarConfig::class.java)) {
                    result.putParcelable("calendarConfig", this.calendarConfig as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeliveryDateCalendarConfig::class.java)) {
                    result.putSerializable("calendarConfig", this.calendarConfig as Serializable)
                } else {
                    throw UnsupportedOperationException(DeliveryDateCalendarConfig::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String =
            "ActionCheckoutContentDsmFragmentToCheckoutDeliveryDateCalendar(calendarConfig=" + calendarConfig + ")"
    }

    /**
     * Passes the pickup date config under the key pickupDateConfig to the pickup date destination.
     */
    data class PickupDateCalendarAction(
        val pickupDateConfig: PickupDateConfig
    ) : NavDirections {
        override val actionId = R.id.action_checkout_content_dsm_fragment_to_checkout_pickup_date
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PickupDateConfig::class.java)) {
                    result.putParcelable("pickupDateConfig", this.pickupDateConfig as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PickupDateConfig::class.java)) {
                    result.putSerializable("pickupDateConfig", this.pickupDateConfig as Serializable)
                } else {
                    throw UnsupportedOperationException(PickupDateConfig::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String =
            "ActionCheckoutContentDsmFragmentToCheckoutPickupDate(pickupDateConfig=" + pickupDateConfig + ")"
    }

    /**
     * Uses the same order info and key as SubClientSelectionAction, but navigates to free goods
     * selection.
     */
    data class FreeGoodsSelectionAction(
        val orderInfo: OrderInfo
    ) : NavDirections {
        override val actionId = R.id.action_checkout_content_dsm_fragment_to_free_goods_selection_hexa_dsm_fragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(OrderInfo::class.java)) {
                    result.putParcelable("orderInfo", this.orderInfo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OrderInfo::class.java)) {
                    result.putSerializable("orderInfo", this.orderInfo as Serializable)
                } else {
                    throw UnsupportedOperationException(OrderInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String =
            "ActionCheckoutContentDsmFragmentToFreeGoodsSelectionHexaDsmFragment(orderInfo=" + orderInfo + ")"
    }

    /**
     * The factory functions return NavDirections, so callers can pass the result straight to
     * navigation without knowing which action class was built; each call creates a new object.
     */
    companion object CheckoutNavigationActionFactory{
        fun purchaseOrderDetail(vendorId: String, poNumberFlags: PoNumberFlags, hasPONumberRequired: Boolean): NavDirections = PurchaseOrderDetailAction(vendorId, poNumberFlags, hasPONumberRequired)
        /**
         * Destinations without arguments use ActionOnlyNavDirections, whose arguments Bundle is
         * empty; deliveryHexaAction and deliveryDateAction work the same way.
         */
        fun purchaseOrderAction(): NavDirections = ActionOnlyNavDirections(R.id.action_checkout_content_dsm_fragment_to_purchase_order)
        fun subClientSelection(orderInfo: OrderInfo): NavDirections = SubClientSelectionAction(orderInfo)
        fun deliveryHexaAction(): NavDirections = ActionOnlyNavDirections(R.id.action_checkout_content_dsm_fragment_to_delivery_hexa)
        fun deliveryDialog(deliveryConfig: DeliverySelectionConfig): NavDirections = DeliverySelectionAction(deliveryConfig)
        fun deliveryDateCalendar(calendarConfig: DeliveryDateCalendarConfig): NavDirections = DeliveryDateCalendarAction(calendarConfig)
        fun pickupDateCalendar(pickupDateConfig: PickupDateConfig): NavDirections = PickupDateCalendarAction(pickupDateConfig)
        fun deliveryDateAction(): NavDirections = ActionOnlyNavDirections(R.id.action_checkout_content_dsm_fragment_to_delivery_date)
        fun freeGoodsSelection(orderInfo: OrderInfo): NavDirections = FreeGoodsSelectionAction(orderInfo)
    }
}
