/*
 * Turns checkout screen callbacks into Segment analytics calls on the tracker that SDKAnalyticsDI
 * supplies. Most methods wrap their arguments in a ready-made event object and pass it to
 * tracker.track. A few build generated Segment payloads inside a track block instead: link clicks,
 * quantity changes and the batched CheckoutStarted events. trackOrderEdit writes the cart id and
 * vendor id into checkoutState, and the quantity increase and decrease methods later read those
 * ids back. Order completed and order submitted events come from the injected mappers as lists,
 * and each entry is sent on its own.
 */
package com.dranero.android.checkout.analytics

import com.dranero.android.beesdatasource.datasource.cart.model.ProductType
import com.dranero.android.checkout.entity.DeliveryDateCalendarConfig
import com.dranero.android.checkout.entity.DeliverySelection
import com.dranero.android.checkout.entity.DeliverySelectionConfig
import com.dranero.android.checkout.entity.FreeGood
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import com.dranero.android.checkout.entity.tracking.OrderCompletedTrackingAttributes
import com.dranero.android.checkout.entity.tracking.OrderSubmittedTrackingAttributes
import com.dranero.android.checkout.utils.toPromotionType
import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.dranero.android.sdk.commons.extensions.getCurrencyCode
import com.segment.generated.CheckoutStarted
import com.segment.generated.LinkClicked
import com.segment.generated.ProductsItem3
import unnamed.CheckoutAnalytics
import unnamed.LocaleHolder
import unnamed.OrderCompletedMapper
import unnamed.OrderSubmittedEventMapper
import unnamed.QuantityInteractionFactory
import unnamed.RedeemableItem2
import unnamed.RewardItem
import unnamed.TextState
import unnamed.doubleOrZero
import unnamed.longOrZero
import java.util.UUID

/**
 * Both mappers only produce event lists that this class sends. sdkAnalytics supplies the tracker
 * once at construction and again on every screen call in trackErrorMessage.
 */
class SegmentCheckoutAnalytics(
    private val sdkAnalytics: SDKAnalyticsDI,
    private val orderCompletedBuilders: OrderCompletedMapper,
    private val orderSubmittedBuilders: OrderSubmittedEventMapper
) : CheckoutAnalytics {

    /**
     * Shared between trackOrderEdit, which writes it, and the two quantity methods, which read it.
     * firstValue holds the cart id and secondValue holds the vendor id, or "" when the vendor has
     * no id. A quantity event sent before any order edit carries whatever the state held at
     * creation.
     */
    private val checkoutState = TextState()

    /**
     * Fetched once when the object is built. If segment() returns null here, every tracker?.track
     * call in this class does nothing for the object's whole lifetime.
     */
    private val tracker = sdkAnalytics.segment()

    /**
     * Read from LocaleHolder each time it is accessed, so a locale change is picked up without
     * rebuilding the object. It is null when no current locale is set, and that null reaches
     * LinkClicked.appInstance unchanged.
     */
    internal val countryCode: String?
        get() = LocaleHolder.currentLocale()?.country

    /**
     * Holds the value of getCurrencyCode on the current locale, not a language tag. Every builder
     * that uses it falls back to "" when it is null.
     */
    internal val localeTag: String?
        get() = LocaleHolder.currentLocale()?.getCurrencyCode()

    //<editor-fold desc="CheckoutAnalytics">
    override fun trackBrandSelected(cartId: String, vendorId: String, currentDate: String) {
        tracker?.track(PickupDateUpdated(cartId, vendorId, currentDate))
    }

    /**
     * Arguments go into the event as label, name, referrer, screen, which is not the parameter
     * order of this method.
     */
    override fun trackCheckoutStart(buttonLabel: String, buttonName: String, screenName: String, referrer: String) {
        tracker?.track(RegisterButtonClicked(buttonLabel, buttonName, referrer, screenName))
    }

    override fun trackDateRange(minDate: Long, maxDate: Long, screenName: String) {
        tracker?.track(QuantityInteractionSetQuantity(minDate, maxDate))
    }

    override fun trackDeliveryDateChanged(
        orderInfo: OrderInfo,
        previousDeliveryDate: String,
        deliveryDate: String,
        deliveryType: String,
        isExpressDateAvailable: Boolean,
        isFlexibleDateAvailable: Boolean,
        isRegularDate: Boolean?,
    ) {
        // Passes this adapter instance along with the order and date details, and leaves out the
        // previous delivery date.
        tracker?.track(
            RegisterDeliveryDateConfirmed(
                orderInfo,
                this,
                deliveryDate,
                deliveryType,
                isExpressDateAvailable,
                isFlexibleDateAvailable,
                isRegularDate
            )
        )
    }

    override fun trackCheckoutSubmit(
        screenName: String,
        orderInfo: OrderInfo,
        accountId: String,
        previousDeliveryDate: String,
        deliveryDate: String,
        deliveryType: String,
        dateAvailability: Pair<Boolean, Boolean>,
    ) {
        // The availability pair is forwarded whole, without being split into its two flags.
        tracker?.track(
            RegisterDeliveryDateUpdated(
                screenName,
                orderInfo,
                accountId,
                previousDeliveryDate,
                deliveryDate,
                deliveryType,
                dateAvailability
            )
        )
    }

    override fun trackDeliveryWindowSelected(labelLink: String, labelName: String, screenName: String) {
        // The payload is built inside the track block, so no builder work happens when the tracker
        // is null. url and valueStream are always sent as empty strings.
        tracker?.track {
            trackLinkClicked(
                LinkClicked.Builder()
                    .appInstance(countryCode)
                    .linkLabel(labelLink)
                    .linkName(labelName)
                    .screenName(screenName)
                    .url("")
                    .valueStream("")
                    .build()
            )
        }
    }

    override fun trackDeliveryFormSubmit(
        screenName: String,
        cartId: String,
        vendorId: String
    ) {
        tracker?.track(DeliveryDateViewed(screenName, cartId, vendorId))
    }

    override fun trackDeliveryOptionToggle(isChecked: Boolean, checkboxLabel: String) {
        // The checkbox label comes first and the checked flag last, with this instance between
        // them.
        tracker?.track(RegisterCheckboxInteraction(checkboxLabel, this, isChecked))
    }

    override fun trackDeliverySelection(
        orderInfo: OrderInfo,
        deliveryDate: String,
        timestamp: Long,
        deliveryWindow: DeliverySelection?,
        alternativeDeliveryWindows: DeliverySelectionConfig?,
        deliveryDateCalendarConfig: DeliveryDateCalendarConfig?,
        dateAvailability: Pair<Boolean, Boolean>,
    ) {
        // The event takes the alternative windows before the chosen window, which is the reverse
        // of the parameter order.
        tracker?.track(
            RegisterDeliveryDateSelected(
                orderInfo,
                alternativeDeliveryWindows,
                deliveryWindow,
                this,
                dateAvailability,
                deliveryDate,
                deliveryDateCalendarConfig,
                timestamp,
            )
        )
    }

    override fun trackDeliverySelectionBackClick(
        destinationScreenName: String,
        destinationSectionName: String,
        screenName: String,
        sectionName: String
    ) {
        tracker?.track(
            RegisterBackClicked(
                destinationScreenName,
                destinationSectionName,
                screenName,
                sectionName
            )
        )
    }

    override fun trackQuantityIncreased(originalQuantity: Long, quantity: Long) {
        // The cart and vendor ids come from checkoutState rather than from the arguments, so they
        // reflect the most recent trackOrderEdit call.
        tracker?.track {
            trackQuantityInteraction(
                QuantityInteractionFactory.plusInteraction(
                    checkoutState.firstValue,
                    checkoutState.secondValue,
                    originalQuantity,
                    quantity,
                )
            )
        }
    }

    /**
     * Mirrors trackQuantityIncreased with the same state and quantities, but builds the event
     * through minusInteraction.
     */
    override fun trackDurationMillis(originalQuantity: Long, quantity: Long) {
        tracker?.track {
            trackQuantityInteraction(
                QuantityInteractionFactory.minusInteraction(
                    checkoutState.firstValue,
                    checkoutState.secondValue,
                    originalQuantity,
                    quantity,
                )
            )
        }
    }

    override fun trackErrorMessage(screenName: String) {
        // Looks up the tracker again through sdkAnalytics instead of using the field. This local
        // shadows the field, so a tracker that becomes available after construction is still used
        // here. The screen call gets a null first argument and an empty property map.
        val tracker: AnalyticsTracker? = sdkAnalytics.segment()
        tracker?.screen(null, screenName, HashMap())
    }

    override fun trackFieldError(cartId: String, vendorId: String) {
        tracker?.track(PickupDateConfirmed(cartId, vendorId))
    }

    override fun trackFreeGoodsShown(freeGoods: List<FreeGood>, cartId: String) {
        // Sends one event per selected item of each free good. Two free goods with two and three
        // selected items give five events, and a list with no selected items sends nothing.
        freeGoods.forEach {
            it.onlySelected.forEach { item ->
                tracker?.track(RegisterProductAddedOfFreeGoods(cartId, this, it, item))
            }
        }
    }

    override fun trackOrderInfoViewed(orderInfo: OrderInfo) {
        tracker?.track(FreeGoodsProductListViewed(orderInfo, this))
    }

    override fun trackOrderCancelled(info: OrderInfo?) {
        // The info argument may be null and is passed to the event as it is.
        tracker?.track(PromotionCodeAddedEvent(info))
    }

    override fun trackOrderEdit(orderInfo: OrderInfo, hasAlternativeDeliveryWindows: Boolean) {
        tracker?.track {
            // The state is written inside the track block, so with a null tracker the ids are not
            // stored. Later quantity events then keep the older ids.
            checkoutState.firstValue = orderInfo.cartId
            checkoutState.secondValue = orderInfo.vendor.id ?: ""

            // Regular products come first, then reward combos, then redeemables, and that order is
            // kept in the batches below.
            val listProducts: List<ProductsItem3> = buildProducts(orderInfo)
            val listRewards: List<ProductsItem3> = buildRewardProducts(orderInfo.rewards.combos)
            val listRedeemables: List<ProductsItem3> = buildRedeemableProducts(orderInfo.redeemables.items)

            val listAll = listProducts + listRewards + listRedeemables

            // Generated once per call, so every batch from this checkout shares one id while
            // separate calls get different ids.
            val uuid = UUID.randomUUID().toString()

            // Products are sent in batches of 10 that share one batch id
            listAll.chunked(10).forEach { listLimitBatch ->
                val myEvent = CheckoutStarted.Builder()
                    .batchId(uuid)
                    .cartId(checkoutState.firstValue)
                    .currency(localeTag ?: "")
                    .deliveryDate(orderInfo.deliveryDate)
                    .emptyTotal(orderInfo.empties?.emptiesList?.size?.toLong().longOrZero())
                    .isFlexibleDateAvailable(hasAlternativeDeliveryWindows)
                    .isPoNumberRequired(orderInfo.hasPONumberRequired)
                    .orderMinimumStatus(orderInfo.minimumOrderInfo?.achievementProgress?.toDouble().doubleOrZero())
                    .products(listLimitBatch)
                    .promotionCode("")
                    .referrer("")
                    .revenue(orderInfo.orderSummary?.subtotal?.toDouble())
                    .screenName("checkout_page")
                    .shipping(orderInfo.orderSummary?.deliveryFee?.toDouble().doubleOrZero())
                    .storeId("")
                    .tax(orderInfo.orderSummary?.tax?.toDouble())
                    .total(orderInfo.orderSummary?.total?.toDouble())
                    .vendorId(checkoutState.secondValue)
                    .build()

                // Runs once per chunk. For example, 23 items give three events holding 10, 10 and
                // 3 products, and an order with no items sends no CheckoutStarted event.
                // this@track names the tracker receiver explicitly.
                this@track.trackCheckoutStarted(myEvent)
            }
        }
    }

    override fun trackOrderCompleted(orderCompletedTrackingAttributes: OrderCompletedTrackingAttributes) {
        tracker?.track {
            // this@track points at the tracker, because this class also has a method called
            // trackOrderCompleted. An empty list from the mapper sends nothing.
            orderCompletedBuilders.buildOrderCompletedEvents(orderCompletedTrackingAttributes)
                .forEach { event ->
                    this@track.trackOrderCompleted(event)
                }
        }
    }

    override fun trackOrderDetails(info: OrderInfo?) {
        tracker?.track(PromotionCodeRemovedEvent(info))
    }

    override fun trackOrderSubmitted(orderSubmittedTrackingAttributes: OrderSubmittedTrackingAttributes) {
        tracker?.track {
            // Works the same way as trackOrderCompleted. The label keeps the call on the tracker
            // and off this class's own trackOrderSubmitted.
            orderSubmittedBuilders.buildOrderSubmitted(orderSubmittedTrackingAttributes)
                .forEach { event ->
                    this@track.trackOrderSubmitted(event)
                }
        }
    }

    override fun trackPaymentError(pocId: String, country: String) {
        // Country comes before pocId here and in trackCouponApplied. trackPaymentOptionChosen and
        // trackShippingChoice pass pocId first.
        tracker?.track(FintechBenefitsClicked(country, pocId))
    }

    override fun trackPaymentMethodChanged(
        orderInfo: OrderInfo,
        paymentMethod: PaymentMethod?,
        previousPaymentMethod: PaymentMethod?,
        isPayWithPointsAvailable: Boolean?,
        payWithPointsMonetaryValue: Double?,
        pointsRedeemedPayWithPoints: Double?,
    ) {
        // This instance is the last constructor argument, after the pay-with-points values, and
        // those values may all be null.
        tracker?.track(
            RegisterPaymentMethodConfirmed(
                orderInfo,
                paymentMethod,
                previousPaymentMethod,
                isPayWithPointsAvailable,
                payWithPointsMonetaryValue,
                pointsRedeemedPayWithPoints,
                this
            )
        )
    }

    override fun trackPaymentMethodSelected(orderInfo: OrderInfo, paymentMethod: PaymentMethod?) {
        tracker?.track(RegisterPaymentMethodUpdated(orderInfo, paymentMethod))
    }

    override fun trackPaymentOptionChosen(pocId: String, country: String) {
        tracker?.track(FintechBenefitsViewed(pocId, country))
    }

    override fun trackPromoApplied(deliveryInstructions: String, cartId: String, source: String?) {
        tracker?.track(RegisterDeliveryInstructions(deliveryInstructions, cartId))
    }

    override fun trackPromotionClick(cartId: String, vendorId: String) {
        tracker?.track(DeliveryDateSelectionStarted(cartId, vendorId))
    }

    override fun trackSearchEvent(cartId: String, vendorId: String) {
        tracker?.track(PickupDateSelected(cartId, vendorId))
    }

    override fun trackShippingChoice(pocId: String, country: String) {
        tracker?.track(FintechInstitutionalClicked(pocId, country))
    }

    override fun trackLoginPrompt(cartId: String, vendorId: String) {
        tracker?.track(PickupDateViewed(cartId, vendorId))
    }

    override fun trackCheckoutStep(alertType: String, step: String?, params: String?, value: String?) {
        // The step goes before the alert type, and step, params and value may each be null.
        tracker?.track(AlertDisplayedTrack(step, alertType, params, value))
    }

    override fun trackItemRemoved(cartId: String, vendorId: String) {
        tracker?.track(PickupDateStarted(cartId, vendorId))
    }

    override fun trackCouponApplied(pocId: String, country: String) {
        tracker?.track(FintechInstitutionalViewed(country, pocId))
    }
    //</editor-fold>

    //<editor-fold desc="Helpers Tracking Items">

    private fun buildProducts(orderInfo: OrderInfo): List<ProductsItem3> {
        // Makes one item per order product, in the same order. Price comes from unitPrice and
        // basePrice from unitPriceInclDiscount. Every productAnalytics text field falls back to ""
        // when analytics are missing. Quantity-limit and points fields are fixed at 0, and
        // isMandatoryDeal is always null.
        return orderInfo.products.map { p ->
            ProductsItem3.Builder()
                .adjBasePrice(0.0)
                .basePrice(p.unitPriceInclDiscount.toDouble().doubleOrZero())
                .brand(p.productAnalytics?.brand ?: "")
                .category(p.productAnalytics?.category ?: "")
                .currency(localeTag ?: "")
                .dealDescription(p.productAnalytics?.dealDescription ?: "")
                .dealId(p.productAnalytics?.dealId ?: "")
                .dealName(p.productAnalytics?.dealName ?: "")
                .expirationDate("")
                .imageUrl(p.imageUrl)
                .inventoryCount(p.inventoryCount)
                .isDefaultRecommendation(p.productAnalytics?.isDefaultRecommendation)
                .isMandatoryDeal(null)
                .isRedemption(p.productAnalytics?.isRedemption)
                .isSuggested(p.productAnalytics?.isSuggested)
                .itemId(p.productId)
                .maxQuantity(0)
                .name(p.title)
                .originalQuantity(0)
                .packaging(p.packageInfo.description)
                .page_(p.productAnalytics?.page?.toLong().longOrZero())
                .pageItemCount(p.productAnalytics?.pageItemCount?.toLong().longOrZero())
                .pointsEarned(0.0)
                .pointsRedeemed(0)
                .position(p.productAnalytics?.position?.toLong().longOrZero())
                .price(p.unitPrice.toDouble())
                .promotionType(p.productAnalytics?.promotionType ?: "")
                .quantity(p.quantity.toLong().longOrZero())
                .recommendationId(p.productAnalytics?.recommendationId ?: "")
                .recommendationType(p.productAnalytics?.recommendationType ?: "")
                .recommendedQuantity(p.productAnalytics?.recommendationQuantity?.toLong().longOrZero())
                .relevanceScore(p.productAnalytics?.relevanceScore?.toDouble().doubleOrZero())
                .sku(p.sku)
                .vendorId(orderInfo.vendor.id)
                .vendorItemId(p.vendorItemId)
                .vendorDealId(p.productAnalytics?.vendorDealId ?: "")
                .build()
        }
    }

    /**
     * Builds items for redeemables with only image, id, name, points, quantity, position and
     * promotion type filled in. The rest are empty strings, zeros or null. Points come from
     * totalPoints, and sku and vendorId stay empty.
     */
    private fun buildRedeemableProducts(redeemableItemStarted: List<RedeemableItem2>): List<ProductsItem3> {
        val products = mutableListOf<ProductsItem3>()
        // The 1-based index becomes the position, so the third redeemable gets 3. This count
        // starts again at 1 separate from the reward list, so positions repeat in the combined
        // CheckoutStarted list.
        redeemableItemStarted.forEachIndexed { index, it ->
            val product = ProductsItem3.Builder()
                .adjBasePrice(0.0)
                .basePrice(0.0)
                .brand("")
                .category("")
                .currency(localeTag ?: "")
                .dealDescription("")
                .dealId("")
                .dealName("")
                .expirationDate("")
                .imageUrl(it.imageUrl)
                .inventoryCount(0)
                .isDefaultRecommendation(null)
                .isMandatoryDeal(null)
                .isRedemption(it.productType == ProductType.REDEEMABLE)
                .isSuggested(false)
                .itemId(it.productId)
                .maxQuantity(0)
                .name(it.productName)
                .originalQuantity(0)
                .packaging("")
                .page_(0)
                .pageItemCount(0)
                .pointsEarned(0.0)
                .pointsRedeemed(it.totalPoints.toLong())
                .position((index + 1).toLong().longOrZero())
                .price(0.0)
                .promotionType(it.productType.toPromotionType())
                .quantity(it.quantity.toLong())
                .recommendationId("")
                .recommendationType("")
                .recommendedQuantity(0)
                .relevanceScore(0.0)
                .sku("")
                .vendorId("")
                .vendorDealId("")
                .build()
            products.add(product)
        }
        // Returns an empty list when there are no redeemables, which adds no items to the batches.
        return products
    }

    /**
     * Uses the same layout as buildRedeemableProducts, but points come from each combo's points
     * and the sku is the combo's own.
     */
    private fun buildRewardProducts(combosStarted: List<RewardItem>): List<ProductsItem3> {
        val products = mutableListOf<ProductsItem3>()
        // Positions start at 1 for the first combo, so two combos get positions 1 and 2.
        combosStarted.forEachIndexed { index, it ->
            val product = ProductsItem3.Builder()
                .adjBasePrice(0.0)
                .basePrice(0.0)
                .brand("")
                .category("")
                .currency(localeTag ?: "")
                .dealDescription("")
                .dealId("")
                .dealName("")
                .expirationDate("")
                .imageUrl(it.imageUrl)
                .inventoryCount(0)
                .isDefaultRecommendation(null)
                .isMandatoryDeal(null)
                .isRedemption(it.productType == ProductType.REDEEMABLE)
                .isSuggested(false)
                .itemId(it.productId)
                .maxQuantity(0)
                .name(it.productName)
                .originalQuantity(0)
                .packaging("")
                .page_(0)
                .pageItemCount(0)
                .pointsEarned(0.0)
                .pointsRedeemed(it.points.toLong())
                .position((index + 1).toLong().longOrZero())
                .price(0.0)
                .promotionType(it.productType.toPromotionType())
                .quantity(it.quantity.toLong())
                .recommendationId("")
                .recommendationType("")
                .recommendedQuantity(0)
                .relevanceScore(0.0)
                .sku(it.sku)
                .vendorId("")
                .vendorDealId("")
                .build()
            products.add(product)
        }
        // Returns an empty list for an order with no combos.
        return products
    }

    //</editor-fold>

    companion object

}
