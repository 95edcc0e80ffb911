/*
 * Helper rules for the order history screens, kept in a companion object so callers use them
 * without an instance. They default nullable fields, detect discounts and changed quantities,
 * build date and delivery-window text, pick items' units and filter recent orders by day. Date
 * helpers prefer a pattern from a string resource and fall back to Configuration values or fixed
 * patterns when that resource is blank. Alerts follow the chain hasAlert, isModifiedOrder,
 * isModifiedItem, originalQuantityHasChanged, which is gated by the order transparency feature
 * flag.
 */
package com.dranero.android.orderhistory.commons

import android.content.Context
import com.dranero.android.orderhistory.R
import com.dranero.android.orderhistory.commons.date.OrderHistoryLibraryDateFormatterImpl
import com.dranero.android.orderhistory.commons.date.formatStringToDate
import com.dranero.android.orderhistory.core.Configuration
import com.dranero.android.orderhistory.core.OrderHistory
import com.dranero.android.orderhistory.enums.OrderStatus
import com.dranero.android.orderhistory.models.api.DeliveryResponse
import com.dranero.android.orderhistory.models.api.ItemResponse
import com.dranero.android.orderhistory.models.api.OrderResponse
import com.dranero.android.orderhistory.models.api.UnitOfMeasure
import com.dranero.android.orderhistory.models.orderlist.Order
import com.dranero.android.orderhistory.models.orderlist.RecentOrder
import com.dranero.android.orderhistory.utils.parseIsoDate
import com.dranero.android.sdk.commons.extensions.capitalize
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.koin.java.KoinJavaComponent
import unnamed.AnalyticsLogger
import unnamed.DateFormatter
import unnamed.FeatureFlagProvider

class OrderRules {

    companion object {

        private const val COMMA_VALUE = ","

        /**
         * Resolved lazily from Koin on first use, so Koin must be started before any method that
         * defaults to these is called; methods taking a featureFlag parameter let a caller supply
         * its own provider instead.
         */
        private val sdkFeatureFlags: FeatureFlagProvider by KoinJavaComponent.inject(FeatureFlagProvider::class.java)
        private val sdkLogsDI: AnalyticsLogger by KoinJavaComponent.inject(AnalyticsLogger::class.java)

        /**
         * Returns true if original quantity of the item has been increased or decreased
         */
        fun originalQuantityHasChanged(
            item: ItemResponse,
            featureFlag: FeatureFlagProvider = sdkFeatureFlags
        ): Boolean {
            // A missing original quantity means no change, whatever the flag says; otherwise both
            // the flag must be on and the quantities must differ, e.g. quantity 3 against original
            // 5 with the flag on gives true.
            val originalQty = item.originalQuantity
            if (originalQty != null) {
                val orderQuantityHasChanged =
                    OrderHistory.configuration.orderTransparencyEnabled(featureFlag) &&
                        (item.quantity != originalQty)
                return orderQuantityHasChanged
            }
            return false
        }

        /**
         * Plain inequality with no tolerance, so any difference between the two totals counts as a
         * change.
         */
        fun originalTotalHasChanged(item: ItemResponse) =
            item.total != item.originalTotal

        /**
         *  Returns true if there is discount for item
         */
        fun itemHashDiscount(item: ItemResponse) = item.discount != null && item.discount != 0.0

        /**
         * Only an exact zero counts as having no original price; any other value, negative
         * included, returns true.
         */
        fun hasItemOriginalPrice(item: ItemResponse): Boolean = item.originalPrice != 0.0

        /**
         * Returns true if there is discount for order
         */
        private fun orderHasDiscount(order: Order): Boolean {
            // The discount is inferred from the totals differing rather than read from a discount
            // field; getFormattedValueWithDiscount relies on this.
            return order.originalTotal != order.total
        }

        /**
         * These getters turn an absent tax, discount or payment term into zero and an absent
         * delivery center into an empty string.
         */
        fun getTax(tax: Double?) = tax ?: 0.0

        fun getDiscount(discount: Double?) = discount ?: 0.0

        fun getPaymentTerm(paymentTerm: Int?) = paymentTerm ?: 0

        fun getOrderDeliveryCenter(deliveryCenter: String?) = deliveryCenter ?: ""

        private fun formatDateText(date: String): String {
            // Each whitespace-separated word gets its first character upper-cased and the rest
            // lower-cased in the default locale, and every word is followed by a space, so
            // "MONDAY" becomes "Monday " and callers must trim.
            val words = date.split(Regex("\\s")).toTypedArray()
            var parse = StringBuilder()
            words.forEach {
                parse.append("${it.substring(0, 1).uppercase(Locale.getDefault())}" +
                        it.substring(1).lowercase(Locale.getDefault()))
                parse.append(" ")
            }
            return parse.toString()
        }

        fun hasAlert(
            order: OrderResponse,
            featureFlag: FeatureFlagProvider = sdkFeatureFlags
        ): Boolean {
            // An alert is raised when the order status is CANCELLED or MODIFIED, or when any
            // item's quantity changed under the feature flag; both checks always run.
            val orderStatus = order.order.statusEnum
            val shouldDisplayWhatChanged = shouldDisplayWhatChanged(orderStatus.name)
            val modifiedOrder = isModifiedOrder(order, featureFlag)
            return modifiedOrder || (shouldDisplayWhatChanged)
        }

        private fun shouldDisplayWhatChanged(status: String): Boolean {
            // The status name is mapped back through getOrderStatus before being compared with the
            // two alert states.
            return OrderStatus.getOrderStatus(status) == OrderStatus.CANCELLED ||
                OrderStatus.getOrderStatus(status) == OrderStatus.MODIFIED
        }

        /**
         * A non-blank resource pattern wins; otherwise the fixed weekday, month name and day
         * pattern is used, all in Configuration.locale.
         */
        fun showRecentOrderDateFormat(context: Context, date: Date): String {
            val format = context.getString(R.string.order_history_recent_order_date_format)
            return if (format.isNotBlank()) {
                SimpleDateFormat(
                    context.getString(R.string.order_history_recent_order_date_format),
                    Configuration.locale
                ).format(date)
            } else {
                SimpleDateFormat("EEEE, MMMM d", Configuration.locale).format(date)
            }
        }

        /**
         * Same resource-first rule, but the fallback adds the year and picks its layout by
         * language.
         */
        fun showLongDateFormat(context: Context, date: Date): String {
            val format = context.getString(R.string.delivery_date_pattern)
            return if (format.isNotBlank()) {
                SimpleDateFormat(
                    context.getString(R.string.delivery_date_pattern),
                    Configuration.locale
                ).format(date)
            } else {
                formatDateByLanguage(date)
            }
        }

        /**
         * Always returns a new ArrayList: a copy of the items, or an empty list when items is
         * null, so callers never get null.
         */
        fun hasOrderItem(order: Order) =
            order.items?.let {
                ArrayList(it)
            } ?: ArrayList()

        // Spanish uses the "d 'de' MMMM" layout, every other language the English one.
        private fun formatDateByLanguage(date: Date) =
            when (Configuration.locale.language) {
                "es" -> SimpleDateFormat("EEEE, d 'de' MMMM, yyyy", Configuration.locale)
                else -> SimpleDateFormat("EEEE, MMMM d, yyyy", Configuration.locale)
            }.format(date)

        /**
         * A deposit is shown only when present and nonzero.
         */
        fun shouldDisplayDeposit(order: Order): Boolean {
            return order.deposit != null && order.deposit != 0.0
        }

        /**
         * A blank pattern makes require throw IllegalArgumentException, which takes the same path
         * as an invalid pattern: the error is logged and the date is formatted with "MMMM d".
         */
        fun formatPlacementOrDeliveryDate(date: Date, dateFormat: String): String {
            return try {
                require(dateFormat.isNotBlank())
                DateFormatter.formatDate(date, dateFormat, Configuration.locale)
            } catch (e: IllegalArgumentException) {
                sdkLogsDI.logSdkError("Illegal pattern character: '$dateFormat'", e)
                DateFormatter.formatDate(date, "MMMM d", Configuration.locale)
            }
        }

        /**
         * Only words longer than two characters are capitalized, so short words such as "de" keep
         * their case; splitting is on single spaces.
         */
        fun String.capitalizeSentence() =
            split(" ").joinToString(" ") {
                when {
                    it.length > 2 -> it.capitalize()
                    else -> it
                }
            }

        /**
         * The resource text is used as a format string whose argument is the placement date,
         * formatted with the placement pattern and its "MMMM d" fallback.
         */
        fun concatenateOrderPlacementDateStrings(context: Context, placementDate: Date): String =
            String.format(
                context.getString(R.string.order_history_recent_orders_ordered_on_text),
                formatPlacementOrDeliveryDate(placementDate, context.getString(R.string.placement_date_pattern))
            )

        /**
         * Returns an empty string when the date is null, when the parsed date is null or when the
         * formatter returns null.
         */
        fun formatExpirationDate(date: String?, dateFormat: String, locale: Locale = Configuration.locale): String {
            var formattedDate = ""
            val tempDate = date?.formatStringToDate(locale)

            try {
                // Unlike formatPlacementOrDeliveryDate this checks isNotEmpty, so a
                // whitespace-only pattern passes to the formatter; an IllegalArgumentException
                // falls back to "EEEE, MMM d".
                require(dateFormat.isNotEmpty())
                tempDate?.let {
                    DateFormatter.formatDate(it, dateFormat, locale)?.let {
                        formattedDate = it
                    }
                }
            } catch (e: IllegalArgumentException) {
                sdkLogsDI.logSdkError("Illegal pattern character: '$dateFormat'", e)
                tempDate?.let {
                    DateFormatter.formatDate(it, "EEEE, MMM d", locale)?.let {
                        formattedDate = it
                    }
                }
            }

            return formattedDate
        }

        /**
         * With a delivery date, the long date is split at its first comma, the part before it is
         * title-cased and trimmed, the comma is restored and the rest is appended unchanged, so
         * "MONDAY, rest" becomes "Monday, rest". The return inside let returns from
         * getDeliveryDateText itself. Without a delivery date the delivery window text is used.
         */
        fun getDeliveryDateText(
            context: Context,
            order: Order,
            withPrefix: Boolean = true
        ): String? = order.deliveryDate?.let {
            val formattedDate = showLongDateFormat(context, it).split(Regex(COMMA_VALUE), 2)
            val date = "${formatDateText(formattedDate[0]).trim()}$COMMA_VALUE"
            return "$date${formattedDate[1]}"
        } ?: configureDeliveryWindow(context, order.delivery, withPrefix)

        /**
         * Yields the formatted original total only for a non-null order whose totals differ,
         * otherwise null.
         */
        fun getFormattedValueWithDiscount(order: Order?) = if (order != null &&
            orderHasDiscount(order)
        ) {
            Configuration.formatPrice(order.originalTotal)
        } else {
            null
        }

        /**
         * Uses the Double's own text, so 15.0 becomes "15.0%"; zero and negative values give null,
         * whereas hasDiscountPercentage treats a negative value as present.
         */
        fun getFormattedDiscountPercentage(discountPercentage: Double?) =
            if (discountPercentage != null && discountPercentage > 0) {
                "$discountPercentage%"
            } else {
                null
            }

        fun hasDiscountPercentage(discountPercentage: Double?) =
            discountPercentage != null && discountPercentage != 0.0

        /**
         * The resource pattern is used unless blank, in which case
         * Configuration.regionalDate.dateFormat applies; the formatter can be passed in.
         */
        fun showRegionalDateFormat(
            context: Context,
            date: Date,
            formatDate: OrderHistoryLibraryDateFormatterImpl = OrderHistoryLibraryDateFormatterImpl()
        ): String {
            return if (context.getString(R.string.order_history_date_format)
                        .isBlank()
            ) {
                formatDate.getFormattedDate(date, Configuration.regionalDate.dateFormat)
            } else {
                formatDate.getFormattedDate(
                    date,
                    context.getString(R.string.order_history_date_format)
                )
            }
        }

        /**
         * Falls back to the SKU when the name is null or blank.
         */
        fun showNameOrSku(item: ItemResponse) =
            if (!item.name.isNullOrBlank()) {
                item.name
            } else {
                item.sku
            }

        /**
         * Same rule as showRegionalDateFormat, using the placement date format from the resource
         * or Configuration.regionalDate.
         */
        fun showRegionalDatePlacementDateFormat(
            context: Context,
            date: Date,
            formatDate: OrderHistoryLibraryDateFormatterImpl = OrderHistoryLibraryDateFormatterImpl()
        ): String {
            return if (context.getString(R.string.order_history_placement_date_format)
                        .isBlank()
            ) {
                formatDate
                    .getFormattedDate(
                        date,
                        Configuration.regionalDate.placementDateFormat
                    )
            } else {
                formatDate.getFormattedDate(
                    date,
                    context.getString(R.string.order_history_placement_date_format)
                )
            }
        }

        /**
         * The status is resolved from the enum's text together with the delivery type, which is
         * null when there is no delivery.
         */
        fun getOrderStatusFrom(order: Order) = OrderStatus.getOrderStatus(
            order.statusEnum.toString(),
            order.delivery?.type
        )

        /**
         * Null items give false; any stops at the first modified item.
         */
        fun isModifiedOrder(
            order: OrderResponse,
            featureFlag: FeatureFlagProvider = sdkFeatureFlags
        ): Boolean =
            order.order.items?.any { item -> isModifiedItem(item, featureFlag) } ?: false

        /**
         * Item modification is decided by the quantity check alone; changed totals are not
         * considered here.
         */
        fun isModifiedItem(
            item: ItemResponse,
            featureFlag: FeatureFlagProvider = sdkFeatureFlags
        ): Boolean =
            originalQuantityHasChanged(item, featureFlag)

        fun getFormattedBrowsePriceInclDiscounts(
            uom: List<UnitOfMeasure>?,
            typePerUnit: String?
        ): String? {
            // Looks up the unit matching the type, ignoring case; a null list or no match gives
            // null instead of a price.
            return getUomByType(uom, typePerUnit)?.browsePriceInclDiscounts
                ?.let { Configuration.formatPrice(it) }
        }


        /**
         * Both null and zero mean the count is absent.
         */
        fun hasPackageItemCount(itemCount: Int?) = itemCount != null && itemCount != 0

        fun hasPackageUnitCount(unitCount: Int?) = unitCount != null && unitCount != 0

        /**
         * Returns the requested type string itself, in the caller's casing, when a matching unit
         * exists, else null.
         */
        fun getTypeOfUnitAvailable(uom: List<UnitOfMeasure>?, typePerUnit: String) =
            getUomByType(uom, typePerUnit)?.let { typePerUnit }

        private fun getUomByType(
            uom: List<UnitOfMeasure>?,
            typePerUnit: String?
        ): UnitOfMeasure? {
            // The first unit whose type matches ignoring case wins; later duplicates are ignored.
            uom?.forEach {
                if (it.type.equals(typePerUnit, true)) {
                    return it
                }
            }
            return null
        }

        fun configureDeliveryWindow(
            context: Context,
            deliveryResponse: DeliveryResponse?,
            withPrefix: Boolean = true
        ): String {
            // A null response or distribution center gives an empty string. If both ISO dates
            // parse, a date range is built with the window pattern, with or without the prefix
            // text; otherwise, if both day counts are nonzero, a day range is built, e.g. minDays
            // 2 and maxDays 5 fill the days resource with 2 and 5; otherwise empty.
            return deliveryResponse?.distributionCenter?.let {
                val deliveryMinDate = it.minDate.parseIsoDate()
                val deliveryMaxDate = it.maxDate.parseIsoDate()
                val orderDeliveryFormat = context.getString(R.string.delivery_window_date_pattern)
                when {
                    deliveryMinDate != null && deliveryMaxDate != null -> {
                        val deliveryText = context.getString(
                            if (withPrefix)
                                R.string.order_delivery_window_date
                            else R.string.order_delivery_window_date_without_prefix
                        )

                        String.format(
                            deliveryText,
                            formatPlacementOrDeliveryDate(deliveryMinDate, orderDeliveryFormat),
                            formatPlacementOrDeliveryDate(deliveryMaxDate, orderDeliveryFormat)
                        )
                    }
                    it.minDays != 0 && it.maxDays != 0 -> String.format(
                        context.getString(R.string.order_delivery_window_days),
                        it.minDays,
                        it.maxDays
                    )
                    else -> {
                        ""
                    }
                }
            } ?: ""
        }

        fun filterRecentOrderListByDay(
            recentOrderList: List<RecentOrder>,
            date: Date?
        ): List<RecentOrder> {
            // A null date gives an empty list rather than all orders.
            if (date == null) {
                return emptyList()
            }
            // Both calendars use the default time zone, so matching the same year and day of year
            // compares local calendar days; orders without a delivery date are dropped before the
            // comparison.
            val calendar = Calendar.getInstance()
            val dayToFilterCalendar = Calendar.getInstance()

            dayToFilterCalendar.time = date

            return recentOrderList
                .filter { test -> test.deliveryDate != null }
                .filter { filtered ->
                    calendar.time = filtered.deliveryDate!!
                    calendar.get(Calendar.YEAR) == dayToFilterCalendar.get(Calendar.YEAR) &&
                        calendar.get(Calendar.DAY_OF_YEAR) == dayToFilterCalendar.get(Calendar.DAY_OF_YEAR)
                }
        }
    }
}
