/*
 * Builds analytics event objects for the checkout delivery-date flow through generated builders.
 * There are two "selected" variants, one fed by an order from the calendar view and one by a
 * delivery-list selection, plus events for a date update, a date view and a flow start. The object
 * holds no state, so its methods are independent and may be called in any order. Every event
 * except the started one fixes its referrer to "checkout_page".
 */
package unnamed

import com.dranero.android.checkout.entity.DeliveryDateCalendarConfig
import com.dranero.android.checkout.entity.DeliverySelection
import com.dranero.android.checkout.entity.DeliverySelectionConfig
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.sdk.commons.extensions.getCurrencyCode
import com.segment.generated.CheckoutDeliveryDateSelected
import com.segment.generated.CheckoutDeliveryDateStarted
import com.segment.generated.CheckoutDeliveryDateUpdated
import com.segment.generated.CheckoutDeliveryDateViewed

/**
 * Responsible for creating the delivery date tracking events of the Checkout feature
 */
internal object CheckoutEventFactory {

    /**
     * Builds the calendar-view selected event from the order. amountLeft is always 0.0, an empty
     * deliveryDate is sent as null, and deliveryType is the calendar config's classification of
     * deliveryDateLong, or "" when no config is given. Revenue is the order summary subtotal as a
     * Double, or null when absent.
     */
    fun createDateSelectedFromOrder(
        orderInfo: OrderInfo,
        currencyCodeValue: String?,
        deliveryDate: String,
        deliveryDateCalendarConfig: DeliveryDateCalendarConfig?,
        deliveryDateLong: Long,
    ): CheckoutDeliveryDateSelected {
        // Fee and minimum-order values come from the order's delivery interest and stay null when
        // that interest is missing, since this variant passes them through unchanged.
        val deliveryFeeDetail = orderInfo.interest?.deliveryInterest
        return CheckoutDeliveryDateSelected
            .Builder()
            .amountLeft(0.0)
            .cartId(orderInfo.cartId)
            .currency(currencyCodeValue)
            .deliveryDate(deliveryDate.ifEmpty { null })
            .deliveryDateMinimumOrder(deliveryFeeDetail?.maximumOrderTotal)
            .deliveryFee(deliveryFeeDetail?.value)
            .deliveryType(deliveryDateCalendarConfig?.getDateType(deliveryDateLong) ?: "")
            .isExpressDateAvailable(deliveryDateCalendarConfig?.hasExpressDate)
            .isFlexibleDateAvailable(deliveryDateCalendarConfig?.hasAlternativeDate)
            .referrer("checkout_page")
            .revenue(orderInfo.orderSummary?.subtotal?.toDouble())
            .screenName("delivery calendar view")
            .vendorId(orderInfo.vendor.id ?: "")
            .build()
    }

    /**
     * Builds the list-view selected event. Unlike the calendar variant, the caller supplies
     * availability and revenue. deliveryType calls toString on a nullable value, so a null
     * selection sends the text "null" rather than an empty value.
     */
    fun createDeliveryListSelected(
        deliverySelection: DeliverySelection?,
        deliverySelectionConfig: DeliverySelectionConfig,
        currencyCodeValue: String?,
        isExpressDateAvailable: Boolean,
        isFlexibleDateAvailable: Boolean,
        revenue: Double,
    ): CheckoutDeliveryDateSelected {
        return CheckoutDeliveryDateSelected
            .Builder()
            .amountLeft(deliverySelection?.amountLeftToAvoidFee.doubleOrZero())
            .cartId(deliverySelectionConfig.cartId)
            .currency(currencyCodeValue)
            .deliveryDate(deliverySelection?.date)
            .deliveryDateMinimumOrder(deliverySelection?.maximumOrderTotal.doubleOrZero())
            .deliveryFee(deliverySelection?.fee)
            .deliveryType(deliverySelection?.type.toString())
            .isExpressDateAvailable(isExpressDateAvailable)
            .isFlexibleDateAvailable(isFlexibleDateAvailable)
            .referrer("checkout_page")
            .revenue(revenue)
            .screenName("delivery list view")
            .vendorId(deliverySelectionConfig.vendorId)
            .build()
    }

    /**
     * isRegularDate is true only when deliveryType equals "REGULAR" exactly, for example "REGULAR"
     * gives true and "regular" gives false. The pair's first value is express availability and its
     * second is flexible availability, and accountId is sent as pocId.
     */
    @Suppress("LongParameterList")
    fun createDateUpdated(
        screenName: String,
        orderInfo: OrderInfo,
        accountId: String,
        previousDeliveryDate: String,
        deliveryDate: String,
        deliveryType: String,
        dateAvailability: Pair<Boolean, Boolean>,
    ): CheckoutDeliveryDateUpdated {
        val deliveryFeeDetail = orderInfo.interest?.deliveryInterest
        // Currency is read from the current locale at call time and falls back to "" when no
        // locale is held.
        return CheckoutDeliveryDateUpdated
            .Builder()
            .cartId(orderInfo.cartId)
            .currency(LocaleHolder.currentLocale()?.getCurrencyCode() ?: "")
            .deliveryDate(deliveryDate)
            .deliveryDateMinimumOrder(deliveryFeeDetail?.maximumOrderTotal.doubleOrZero())
            .deliveryFee(deliveryFeeDetail?.value.doubleOrZero())
            .deliveryType(deliveryType)
            .isExpressDateAvailable(dateAvailability.first)
            .isFlexibleDateAvailable(dateAvailability.second)
            .isRegularDate(deliveryType == "REGULAR")
            .originalDeliveryDate(previousDeliveryDate)
            .pocId(accountId)
            .screenName(screenName)
            .vendorId(orderInfo.vendor.id ?: "")
            .referrer("checkout_page")
            .build()
    }

    /**
     * Carries only screen, cart and vendor identifiers plus the fixed referrer.
     */
    fun createDateViewed(screenName: String, cartId: String, vendorId: String): CheckoutDeliveryDateViewed {
        return CheckoutDeliveryDateViewed
            .Builder()
            .screenName(screenName)
            .cartId(cartId)
            .vendorId(vendorId)
            .referrer("checkout_page")
            .build()
    }

    /**
     * This is the only event whose referrer comes from the caller instead of the fixed
     * "checkout_page".
     */
    fun createDateStarted(cartId: String, screenName: String, referrer: String, vendorId: String): CheckoutDeliveryDateStarted {
        return CheckoutDeliveryDateStarted
            .Builder()
            .cartId(cartId)
            .screenName(screenName)
            .referrer(referrer)
            .vendorId(vendorId)
            .build()
    }
}
