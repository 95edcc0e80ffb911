/*
 * Turns cart events and order state into typed Segment analytics events, as the implementation of
 * CartEventTracker. Each register or remove method reads an OrderInfo or its own arguments. It
 * maps regular products, reward combos and redeemables into generated item models through the
 * build helpers, then hands a built event to the tracker fetched once from SDKAnalyticsDI. When
 * that tracker is null, nothing is sent. Events that carry item lists (cart viewed and the three
 * remove-all events) pass through sendInBatches, which splits the items into chunks of BATCH_SIZE
 * that all share one random batch id. The currency comes from the injected locale in each event
 * that reports one.
 */
package com.dranero.android.cart.analytics

import com.dranero.android.beesdatasource.datasource.cart.model.ModuleMessageEnum
import com.dranero.android.beesdatasource.datasource.cart.model.ProductType
import com.dranero.android.checkout.entity.CheckoutMessage
import com.dranero.android.cart.entity.OrderInfo
import com.dranero.android.cartcheckout.commons.customviews.empties.EmptiesViewData
import com.dranero.android.cartcheckout.commons.wrapper.TypeEditor
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.dranero.android.sdk.commons.extensions.getCurrencyCode
import com.segment.generated.AlertDisplayed
import com.segment.generated.BackClicked
import com.segment.generated.ButtonClicked
import com.segment.generated.CartViewed
import com.segment.generated.CheckoutStarted
import com.segment.generated.EmptiesQuantityEdited
import com.segment.generated.ExperimentViewed
import com.segment.generated.OrderSummaryItem
import com.segment.generated.OrderSummaryViewed
import com.segment.generated.ProductQuantityEdited
import com.segment.generated.ProductRemoved
import com.segment.generated.ProductsItem11
import com.segment.generated.ProductsItem12
import com.segment.generated.ProductsItem13
import com.segment.generated.ProductsItem2
import com.segment.generated.RemoveAllProducts
import com.segment.generated.RemoveAllProductsCancelled
import com.segment.generated.RemoveAllProductsOpened
import com.segment.generated.VariantsTypesItem2
import java.util.Locale
import java.util.UUID
import unnamed.PointsSummary
import unnamed.ProductCommons
import unnamed.RedeemableItem2
import unnamed.RewardItem

/**
 * Holds no per-cart state beyond the tracker and locale. Every method derives its payload from its
 * arguments alone, so the methods can be called in any order and any number of times.
 */
class SegmentCartAnalytics(
    sdkAnalyticsDI: SDKAnalyticsDI,
    private val locale: Locale
) : CartEventTracker {

    /**
     * Fetched once, when the object is built. It is nullable, and every send below goes through
     * ?., so without a tracker each event is silently dropped instead of failing.
     */
    private val tracker = sdkAnalyticsDI.segment()

    /**
     * Opening the cart is reported as an alert named Upcoming Order. It carries only the order's
     * vendor id, with no alert type, SKU or item id.
     */
    override fun registerCartOpened(order: OrderInfo) {
        alertDisplayed(name = "Upcoming Order", order = order)
    }

    /**
     * Closing the cart reports every alert the cart is showing, in four passes: per-product
     * messages, cart-level messages in their sorted order, reward combos, then redeemables. One
     * event is sent per message, so a product holding three messages yields three alerts. Messages
     * whose module is null produce no event.
     */
    override fun registerCartClosed(order: OrderInfo) {
        // Each map key is the product the messages belong to, and it supplies the SKU and item id.
        // The alert type is always Warning here, whatever the message's own type.
        order.getProductCartMessages().forEach {
            it.value.forEach { message ->
                message.module?.let { module ->
                    alertDisplayed(
                        name = module.alertName(),
                        order = order,
                        alertType = CheckoutMessage.AlertDisplayedAlertType.Warning.messageType,
                        sku = it.key.sku,
                        itemId = it.key.productId
                    )
                }
            }
        }
        // Cart-level messages keep their own type and carry no SKU or item id.
        order.getSortedCartMessages().forEach {
            it.module?.let { module ->
                alertDisplayed(
                    name = module.alertName(),
                    order = order,
                    alertType = it.type
                )
            }
        }
        // Only third-party delivery combos raise an alert here, and only when their warning text
        // is non-empty. The text itself is not sent; only its presence matters.
        order.rewards.combos.onEach { reward ->
            if (reward.productType == ProductType.COMBO_DT_3P) {
                // takeIf turns an empty warning into null, so let and the alert are skipped.
                reward.warningMessage.takeIf { it.isNotEmpty() }?.let {
                    alertDisplayed(
                        name = "3P Delivery",
                        order = order,
                        alertType = CheckoutMessage.AlertDisplayedAlertType.Information.messageType,
                        sku = reward.sku,
                        itemId = reward.productId
                    )
                }
            }
        }
        // Same rule as for reward combos. A redeemable alert carries the product id as the item id
        // but attaches no SKU.
        order.redeemables.items.onEach { redeemable ->
            if (redeemable.productType == ProductType.COMBO_DT_3P) {
                redeemable.warningMessage.takeIf { it.isNotEmpty() }?.let {
                    alertDisplayed(
                        name = "3P Delivery",
                        order = order,
                        alertType = CheckoutMessage.AlertDisplayedAlertType.Information.messageType,
                        itemId = redeemable.productId
                    )
                }
            }
        }
    }

    /**
     * Maps a message module to the alert name that is reported for it. The first two names are
     * each shared by two modules, so the name alone cannot tell those modules apart. A module not
     * listed falls to the else branch and yields an empty string. registerCartClosed still sends
     * an alert with that name.
     */
    fun ModuleMessageEnum.alertName(): String {
        return when (this) {
            ModuleMessageEnum.DELIVERY_WINDOW,
            ModuleMessageEnum.ACCOUNT_VALIDATION_NON_DELIVERY_ACCOUNT -> "Delivery Window Disabled"

            ModuleMessageEnum.THIRD_PARTY,
            ModuleMessageEnum.THIRD_PARTY_PROF_OF_CONCEPT_MATERIAL -> "3P Delivery"

            ModuleMessageEnum.OUT_OF_STOCK_ADJUSTMENT -> "Out of Stock"
            ModuleMessageEnum.OUT_OF_STOCK_MESSAGE -> "Out of Stock Messaging"
            ModuleMessageEnum.SKU_LIMITS -> "SKU Limit"
            ModuleMessageEnum.MAXIMUM_ORDER_TOTAL -> "Maximum Order"
            ModuleMessageEnum.ZERO_ORDER_VALUE -> "Zero Order Value"
            ModuleMessageEnum.FLEXIBLE_DELIVERY_DATE -> "Flexible Delivery Date"
            ModuleMessageEnum.ADVANCED_DATE -> "FIFO Product Added"
            ModuleMessageEnum.EMPTIES_MINIMUM_REQUIRED -> "Empties Minimum Required"
            ModuleMessageEnum.EMPTIES_LIMIT_EXCEED -> "Empties Minimum Exceed"
            ModuleMessageEnum.PRICING_NOT_FOUND -> "Pricing not found"
            ModuleMessageEnum.DEALS_MESSAGING -> "Deals Message"
            ModuleMessageEnum.LOYALTY_POINTS_BALANCE -> "Reached Rewards Balance"
            ModuleMessageEnum.COMBO_LIMIT -> "Combo Limit"
            ModuleMessageEnum.COMBINED_PRODUCTS_LIMITS -> "Combined Product Limits"
            ModuleMessageEnum.COMBOS -> "Combos"
            ModuleMessageEnum.REWARDS -> "Rewards"
            ModuleMessageEnum.REWARDS_BUSINESS -> "Rewards Business"
            else -> ""
        }
    }

    /**
     * Shared by every alert event. The vendor id always comes from the order, and the optional
     * fields default to null, so each caller sets only the ones that apply.
     */
    fun alertDisplayed(
        name: String,
        order: OrderInfo,
        alertType: String? = null,
        sku: String? = null,
        itemId: String? = null
    ) {
        tracker?.track {
            this.alertDisplayed(
                AlertDisplayed.Builder()
                    .alertName(name)
                    .alertType(alertType)
                    .vendorId(order.vendor.id)
                    .itemId(itemId)
                    .sku(sku)
                    .build()
            )
        }
    }

    /**
     * Reports one removed product. A blank item id becomes null. The position defaults to 0 when
     * the analytics data or its position is missing. The price is the discounted unit price. The
     * vendor id is null when no order info is passed.
     */
    override fun registerProductRemoved(
        item: ProductCommons,
        info: OrderInfo?,
        method: String
    ) {
        tracker?.track {
            this.productRemoved(
                ProductRemoved.Builder()
                    .removeMethod(method)
                    .itemId(item.productId.nullIfBlank())
                    .sku(item.sku)
                    .name(item.title)
                    .quantity(item.quantity.toLong())
                    .price(item.unitPriceInclDiscount.toDouble())
                    .position(item.productAnalytics?.position?.toLong().orZero())
                    .currency(locale.getCurrencyCode())
                    .vendorId(info?.vendor?.id)
                    .build()
            )
        }
    }

    /**
     * Reports an edited empties count next to the required minimum. The name is null when no empty
     * item is given.
     */
    override fun onEmptyEdited(
        data: EmptiesViewData.EmptyItemViewData?,
        countEmpties: Int,
        requiredMinEmpties: Int
    ) {
        tracker?.track {
            this.emptiesQuantityEdited(
                EmptiesQuantityEdited.Builder()
                    .minimumRequired(requiredMinEmpties.toLong())
                    .quantity(countEmpties.toLong())
                    .name(data?.name)
                    .build()
            )
        }
    }

    /**
     * Collects one item each for the products, reward combos and redeemables, in that order, then
     * sends them in batches. uniqueSkusRemoved counts distinct non-blank keys over the whole cart,
     * not per chunk, and the same count repeats on every batch. Example: products with SKUs A, A
     * and B plus one reward with id R give 4 items and a count of 3.
     */
    override fun removeAllProducts(buttonLabel: String, orderInfo: OrderInfo) {
        val products = ArrayList<ProductsItem11>()
        val uniqueSkus = HashSet<String>()
        orderInfo.products.forEach {
            products.add(buildProductsItem11(orderInfo.vendor.id, it))
            it.sku.nullIfBlank()?.let { sku -> uniqueSkus.add(sku) }
        }
        orderInfo.rewards.combos.forEach {
            products.add(buildRewardItem11(orderInfo.vendor.id, it))
            // Rewards add their product id, not a SKU, to the same set. An id equal to some
            // product's SKU is therefore counted only once.
            it.productId.nullIfBlank()?.let { sku -> uniqueSkus.add(sku) }
        }
        orderInfo.redeemables.items.forEach {
            products.add(buildRedeemableItem11(orderInfo.vendor.id, it))
            it.productId.nullIfBlank()?.let { sku -> uniqueSkus.add(sku) }
        }
        // Twelve items become two events, of 10 and 2 items. Both carry the same batch id, cart id
        // and unique-SKU count.
        sendInBatches(products) { batchId, chunk ->
            tracker?.track {
                this.removeAllProducts(
                    RemoveAllProducts.Builder()
                        .batchId(batchId)
                        .cartId(orderInfo.cartId)
                        .buttonLabel(buttonLabel)
                        .vendorId(orderInfo.vendor.id)
                        .currency(locale.getCurrencyCode())
                        .uniqueSkusRemoved(uniqueSkus.size.toLong())
                        .products(chunk)
                        .build()
                )
            }
        }
    }

    /**
     * Builds the remove-all row for a regular product. quantity is fixed at 0 while
     * originalQuantity holds the amount before removal, and basePrice and price both take the
     * discounted unit price. A missing brand or category becomes an empty string, while most other
     * optional text fields are sent as null when blank.
     */
    fun buildProductsItem11(
        vendorId: String,
        product: ProductCommons
    ): ProductsItem11 {
        return ProductsItem11.Builder().apply {
            basePrice(product.unitPriceInclDiscount.toDouble())
            brand(product.productAnalytics?.brand ?: "")
            category(product.productAnalytics?.category ?: "")
            currency(locale.getCurrencyCode())
            dealDescription(product.productAnalytics?.dealDescription.nullIfBlank())
            dealId(product.productAnalytics?.dealId.nullIfBlank())
            // Always set to an empty string for this item type, not left unset.
            expirationDate("")
            imageUrl(product.imageUrl.nullIfBlank())
            inventoryCount(product.inventoryCount)
            isDefaultRecommendation(product.productAnalytics?.isDefaultRecommendation)
            isRedemption(product.productAnalytics?.isRedemption)
            isSuggested(product.productAnalytics?.isSuggested.orFalse())
            itemId(product.productId.nullIfBlank())
            name(product.title)
            originalQuantity(product.quantity.toLong())
            pointsRedeemed(product.points.toLong())
            position(product.productAnalytics?.position?.toLong().orZero())
            price(product.unitPriceInclDiscount.toDouble())
            promotionType(product.productAnalytics?.promotionType.nullIfBlank())
            quantity(0)
            recommendationId(product.productAnalytics?.recommendationId.nullIfBlank())
            recommendationType(product.productAnalytics?.recommendationType.nullIfBlank())
            // The quantity arrives as text. Blank text gives null. Otherwise toLong parses it, and
            // non-numeric text throws NumberFormatException while the row is built, which stops
            // the whole event.
            recommendedQuantity(product.productAnalytics?.recommendationQuantity.nullIfBlank()?.toLong())
            sku(product.sku)
            vendorId(vendorId)
            vendorItemId(product.vendorItemId.nullIfBlank())
            // Stays null when the product has no expiry count.
            daysLeft(product.daysToExpire?.toLong())
            fifoRangeColor(product.agingGroup.nullIfBlank())
            relevanceScore(product.productAnalytics?.relevanceScore?.toDouble().orZero())
            pageItemCount(product.productAnalytics?.pageItemCount?.toLong())
            page_(product.productAnalytics?.page?.toLong())
            vendorDealId(product.productAnalytics?.vendorDealId)
        }.build()
    }

    /**
     * Reward combos have no SKU or analytics data, so fixed placeholders fill brand, category,
     * SKU, position and relevance. The promotion type is the product type's enum name. Unlike
     * regular products, quantity holds the combo's real quantity, and pointsRedeemed is the
     * per-unit value. The item id is passed as given, without the blank check.
     */
    fun buildRewardItem11(
        vendorId: String,
        rewardCombo: RewardItem
    ): ProductsItem11 = ProductsItem11.Builder()
        .apply {
            name(rewardCombo.productName)
            isRedemption(true)
            itemId(rewardCombo.productId)
            quantity(rewardCombo.quantity.toLong())
            pointsRedeemed(rewardCombo.points.toLong())
            currency(locale.getCurrencyCode())
            promotionType(rewardCombo.productType.name)
            vendorId(vendorId)

            brand("")
            category("")
            isSuggested(false)
            position(0.toLong())
            relevanceScore(0.toDouble())
            sku("")
        }.build()

    /**
     * Same mapping as buildRewardItem11, applied to a redeemable item.
     */
    fun buildRedeemableItem11(
        vendorId: String,
        redeemableItem: RedeemableItem2
    ): ProductsItem11 = ProductsItem11.Builder()
        .apply {
            name(redeemableItem.productName)
            isRedemption(true)
            itemId(redeemableItem.productId)
            quantity(redeemableItem.quantity.toLong())
            pointsRedeemed(redeemableItem.points.toLong())
            currency(locale.getCurrencyCode())
            promotionType(redeemableItem.productType.name)
            vendorId(vendorId)

            brand("")
            category("")
            isSuggested(false)
            position(0.toLong())
            relevanceScore(0.toDouble())
            sku("")
        }.build()

    /**
     * Generic click event: the label is the visible text and the name identifies the button. Both
     * are passed through unchanged.
     */
    override fun registerButtonClicked(buttonLabel: String, buttonName: String) {
        tracker?.track {
            this.buttonClicked(
                ButtonClicked.Builder()
                    .buttonLabel(buttonLabel)
                    .buttonName(buttonName)
                    .build()
            )
        }
    }

    /**
     * Same collection and counting as removeAllProducts, built on the ProductsItem12 model. The
     * event itself carries no button label or currency, though each item still reports currency.
     */
    override fun removeAllProductsCancelled(order: OrderInfo) {
        val products = ArrayList<ProductsItem12>()
        val uniqueSkus = HashSet<String>()
        order.products.forEach {
            products.add(buildProductsItem12(order.vendor.id, it))
            it.sku.nullIfBlank()?.let { sku -> uniqueSkus.add(sku) }
        }
        order.rewards.combos.forEach {
            products.add(buildRewardItem12(order.vendor.id, it))
            it.productId.nullIfBlank()?.let { sku -> uniqueSkus.add(sku) }
        }
        order.redeemables.items.forEach {
            products.add(buildRedeemableItem12(order.vendor.id, it))
            it.productId.nullIfBlank()?.let { sku -> uniqueSkus.add(sku) }
        }
        sendInBatches(products) { batchId, chunk ->
            tracker?.track {
                this.removeAllProductsCancelled(
                    RemoveAllProductsCancelled.Builder()
                        .batchId(batchId)
                        .cartId(order.cartId)
                        .vendorId(order.vendor.id)
                        .uniqueSkusRemoved(uniqueSkus.size.toLong())
                        .products(chunk)
                        .build()
                )
            }
        }
    }

    /**
     * Field-for-field the same mapping as buildProductsItem11, but for the cancelled event's item
     * type. Each generated item type has its own builder, so the 11, 12 and 13 variants are kept
     * in step by hand.
     */
    fun buildProductsItem12(
        vendorId: String,
        product: ProductCommons
    ): ProductsItem12 {
        return ProductsItem12.Builder().apply {
            basePrice(product.unitPriceInclDiscount.toDouble())
            brand(product.productAnalytics?.brand ?: "")
            category(product.productAnalytics?.category ?: "")
            currency(locale.getCurrencyCode())
            dealDescription(product.productAnalytics?.dealDescription.nullIfBlank())
            dealId(product.productAnalytics?.dealId.nullIfBlank())
            expirationDate("")
            imageUrl(product.imageUrl.nullIfBlank())
            inventoryCount(product.inventoryCount)
            isDefaultRecommendation(product.productAnalytics?.isDefaultRecommendation)
            isRedemption(product.productAnalytics?.isRedemption)
            isSuggested(product.productAnalytics?.isSuggested.orFalse())
            itemId(product.productId.nullIfBlank())
            name(product.title)
            originalQuantity(product.quantity.toLong())
            pointsRedeemed(product.points.toLong())
            position(product.productAnalytics?.position?.toLong().orZero())
            price(product.unitPriceInclDiscount.toDouble())
            promotionType(product.productAnalytics?.promotionType.nullIfBlank())
            quantity(0)
            recommendationId(product.productAnalytics?.recommendationId.nullIfBlank())
            recommendationType(product.productAnalytics?.recommendationType.nullIfBlank())
            recommendedQuantity(product.productAnalytics?.recommendationQuantity.nullIfBlank()?.toLong())
            sku(product.sku)
            vendorId(vendorId)
            vendorItemId(product.vendorItemId.nullIfBlank())
            daysLeft(product.daysToExpire?.toLong())
            fifoRangeColor(product.agingGroup.nullIfBlank())
            relevanceScore(product.productAnalytics?.relevanceScore?.toDouble().orZero())
            pageItemCount(product.productAnalytics?.pageItemCount?.toLong())
            page_(product.productAnalytics?.page?.toLong())
            vendorDealId(product.productAnalytics?.vendorDealId)
        }.build()
    }

    /**
     * Reward mapping for the cancelled event; same placeholders and per-unit points as
     * buildRewardItem11.
     */
    fun buildRewardItem12(
        vendorId: String,
        rewardCombo: RewardItem
    ): ProductsItem12 = ProductsItem12.Builder()
        .apply {
            name(rewardCombo.productName)
            isRedemption(true)
            itemId(rewardCombo.productId)
            quantity(rewardCombo.quantity.toLong())
            pointsRedeemed(rewardCombo.points.toLong())
            currency(locale.getCurrencyCode())
            promotionType(rewardCombo.productType.name)
            vendorId(vendorId)

            brand("")
            category("")
            isSuggested(false)
            position(0.toLong())
            relevanceScore(0.toDouble())
            sku("")
        }.build()

    /**
     * Redeemable mapping for the cancelled event, the same as buildRedeemableItem11.
     */
    fun buildRedeemableItem12(
        vendorId: String,
        redeemableItem: RedeemableItem2
    ): ProductsItem12 = ProductsItem12.Builder()
        .apply {
            name(redeemableItem.productName)
            isRedemption(true)
            itemId(redeemableItem.productId)
            quantity(redeemableItem.quantity.toLong())
            pointsRedeemed(redeemableItem.points.toLong())
            currency(locale.getCurrencyCode())
            promotionType(redeemableItem.productType.name)
            vendorId(vendorId)

            brand("")
            category("")
            isSuggested(false)
            position(0.toLong())
            relevanceScore(0.toDouble())
            sku("")
        }.build()

    /**
     * Dismissing the cart is recorded as a screen call named Cart with empty properties, not as a
     * track event.
     */
    override fun registerCartDismissed() {
        tracker?.screen(name = "Cart", properties = hashMapOf())
    }

    /**
     * Passes the experiment and variation identifiers through unchanged. The caller supplies both
     * names and ids.
     */
    override fun registerExperimentViewed(
        experimentName: String,
        experimentId: String,
        variationName: String,
        variationId: String
    ) {
        tracker?.track {
            this.experimentViewed(
                ExperimentViewed.Builder()
                    .experimentId(experimentId)
                    .experimentName(experimentName)
                    .variationId(variationId)
                    .variationName(variationName)
                    .build()
            )
        }
    }

    /**
     * The edit method is the editor's toString, or null when no editor is given. The original
     * quantity is null when unknown. The discount CTA message is sent as the label only when the
     * flag is on; otherwise the label is null.
     */
    override fun registerProductQuantityEdited(
        product: ProductCommons,
        orderInfo: OrderInfo?,
        originalQuantity: Int?,
        typeEditor: TypeEditor?,
        discountCtaMessageEnabled: Boolean
    ) {
        tracker?.track {
            this.productQuantityEdited(
                ProductQuantityEdited.Builder()
                    .editMethod(typeEditor?.toString())
                    .originalQuantity(originalQuantity?.toLong())
                    .quantity(product.quantity.toLong())
                    .itemId(product.productId.nullIfBlank())
                    .sku(product.sku)
                    .label(product.discount.ctaMessage.takeIf { discountCtaMessageEnabled })
                    .currency(locale.getCurrencyCode())
                    .vendorId(orderInfo?.vendor?.id)
                    .build()
            )
        }
    }

    /**
     * Sends the enum's wire value, such as topbar_button, not its constant name.
     */
    override fun registerBackClicked(backButtonName: BackButtonName) {
        tracker?.track {
            this.backClicked(
                BackClicked.Builder()
                    .buttonName(backButtonName.value)
                    .build()
            )
        }
    }

    /**
     * Reports the summary as a one-element list built by orderSummaryItems. The total is the
     * caller's string, passed as given.
     */
    override fun registerOrderSummaryViewed(
        cartId: String,
        vendorId: String,
        viewedMethod: OrderSummaryViewedMethod,
        orderSummary: PointsSummary,
        total: String
    ) {
        tracker?.track {
            this.orderSummaryViewed(
                OrderSummaryViewed.Builder()
                    .cartId(cartId)
                    .vendorId(vendorId)
                    .viewedMethod(viewedMethod.value)
                    .orderSummary(orderSummary.orderSummaryItems(total))
                    .build()
            )
        }
    }

    /**
     * Same collection and counting as removeAllProducts, built on the ProductsItem13 model. Like
     * the cancelled event, it sends no button label or currency at event level.
     */
    override fun removeAllProductsOpened(order: OrderInfo) {
        val products = ArrayList<ProductsItem13>()
        val uniqueSkus = HashSet<String>()
        order.products.forEach {
            products.add(buildProductsItem13(order.vendor.id, it))
            it.sku.nullIfBlank()?.let { sku -> uniqueSkus.add(sku) }
        }
        order.rewards.combos.forEach {
            products.add(buildRewardItem13(order.vendor.id, it))
            it.productId.nullIfBlank()?.let { sku -> uniqueSkus.add(sku) }
        }
        order.redeemables.items.forEach {
            products.add(buildRedeemableItem13(order.vendor.id, it))
            it.productId.nullIfBlank()?.let { sku -> uniqueSkus.add(sku) }
        }
        sendInBatches(products) { batchId, chunk ->
            tracker?.track {
                this.removeAllProductsOpened(
                    RemoveAllProductsOpened.Builder()
                        .batchId(batchId)
                        .cartId(order.cartId)
                        .vendorId(order.vendor.id)
                        .uniqueSkusRemoved(uniqueSkus.size.toLong())
                        .products(chunk)
                        .build()
                )
            }
        }
    }

    /**
     * Same mapping as buildProductsItem11, for the opened event's item type.
     */
    fun buildProductsItem13(
        vendorId: String,
        product: ProductCommons
    ): ProductsItem13 {
        return ProductsItem13.Builder().apply {
            basePrice(product.unitPriceInclDiscount.toDouble())
            brand(product.productAnalytics?.brand ?: "")
            category(product.productAnalytics?.category ?: "")
            currency(locale.getCurrencyCode())
            dealDescription(product.productAnalytics?.dealDescription.nullIfBlank())
            dealId(product.productAnalytics?.dealId.nullIfBlank())
            expirationDate("")
            imageUrl(product.imageUrl.nullIfBlank())
            inventoryCount(product.inventoryCount)
            isDefaultRecommendation(product.productAnalytics?.isDefaultRecommendation)
            isRedemption(product.productAnalytics?.isRedemption)
            isSuggested(product.productAnalytics?.isSuggested.orFalse())
            itemId(product.productId.nullIfBlank())
            name(product.title)
            originalQuantity(product.quantity.toLong())
            pointsRedeemed(product.points.toLong())
            position(product.productAnalytics?.position?.toLong().orZero())
            price(product.unitPriceInclDiscount.toDouble())
            promotionType(product.productAnalytics?.promotionType.nullIfBlank())
            quantity(0)
            recommendationId(product.productAnalytics?.recommendationId.nullIfBlank())
            recommendationType(product.productAnalytics?.recommendationType.nullIfBlank())
            recommendedQuantity(product.productAnalytics?.recommendationQuantity.nullIfBlank()?.toLong())
            sku(product.sku)
            vendorId(vendorId)
            vendorItemId(product.vendorItemId.nullIfBlank())
            daysLeft(product.daysToExpire?.toLong())
            fifoRangeColor(product.agingGroup.nullIfBlank())
            relevanceScore(product.productAnalytics?.relevanceScore?.toDouble().orZero())
            pageItemCount(product.productAnalytics?.pageItemCount?.toLong())
            page_(product.productAnalytics?.page?.toLong())
            vendorDealId(product.productAnalytics?.vendorDealId)
        }.build()
    }

    /**
     * Reward mapping for the opened event; same placeholders and per-unit points as
     * buildRewardItem11.
     */
    fun buildRewardItem13(
        vendorId: String,
        rewardCombo: RewardItem
    ): ProductsItem13 = ProductsItem13.Builder()
        .apply {
            name(rewardCombo.productName)
            isRedemption(true)
            itemId(rewardCombo.productId)
            quantity(rewardCombo.quantity.toLong())
            pointsRedeemed(rewardCombo.points.toLong())
            currency(locale.getCurrencyCode())
            promotionType(rewardCombo.productType.name)
            vendorId(vendorId)

            brand("")
            category("")
            isSuggested(false)
            position(0.toLong())
            relevanceScore(0.toDouble())
            sku("")
        }.build()

    /**
     * Redeemable mapping for the opened event, the same as buildRedeemableItem11.
     */
    fun buildRedeemableItem13(
        vendorId: String,
        redeemableItem: RedeemableItem2
    ): ProductsItem13 = ProductsItem13.Builder()
        .apply {
            name(redeemableItem.productName)
            isRedemption(true)
            itemId(redeemableItem.productId)
            quantity(redeemableItem.quantity.toLong())
            pointsRedeemed(redeemableItem.points.toLong())
            currency(locale.getCurrencyCode())
            promotionType(redeemableItem.productType.name)
            vendorId(vendorId)

            brand("")
            category("")
            isSuggested(false)
            position(0.toLong())
            relevanceScore(0.toDouble())
            sku("")
        }.build()

    /**
     * The items are built from orderInfo: regular products first, then reward combos, then
     * redeemables. They are joined into one list before batching. An empty cart still sends one
     * CartViewed event, with an empty product list.
     */
    override fun registerCartViewed(
        orderInfo: OrderInfo,
        products: List<ProductCommons>,
        discountCtaMessageEnabled: Boolean
    ) {
        val orderSummaryData = orderInfo.products.map {
            buildOrderProductsItem(orderInfo, it, discountCtaMessageEnabled)
        } + orderInfo.rewards.combos.map {
            buildRewardCartItem(orderInfo.vendor.id, it)
        } + orderInfo.redeemables.items.map {
            buildRedeemableCartItem(orderInfo.vendor.id, it)
        }

        // Each chunk becomes its own CartViewed event. Vendor and currency repeat on every chunk,
        // and the shared batch id links the chunks together.
        sendInBatches(orderSummaryData) { batchId, items ->
            tracker?.track {
                this.cartViewed(
                    CartViewed.Builder()
                        .batchId(batchId)
                        .vendorId(orderInfo.vendor.id)
                        .currency(locale.getCurrencyCode())
                        .products(items)
                        .build()
                )
            }
        }
    }

    /**
     * A repriced cart is reported as viewed again, with the products of the new pricing.
     */
    override fun registerCartUpdated(orderInfo: OrderInfo) {
        registerCartViewed(orderInfo, orderInfo.products, false)
    }

    /**
     * The cart's checkout button: the order's cart, seller, referrer, minimum-order status and
     * total, with the screen it starts from.
     */
    override fun registerCheckoutStarted(orderInfo: OrderInfo) {
        tracker?.track {
            this.checkoutStarted(
                CheckoutStarted.Builder()
                    .cartId(orderInfo.cartId)
                    .vendorId(orderInfo.vendor.id)
                    .referrer(orderInfo.referrer.nullIfBlank())
                    .orderMinimumStatus(orderInfo.minimumOrder.orderMinimumStatus.nullIfBlank())
                    .total(orderInfo.orderSummary?.total?.toDouble())
                    .currency(locale.getCurrencyCode())
                    .screenName("Cart")
                    .build()
            )
        }
    }

    /**
     * Builds the cart-viewed row for a regular product, on top of newProductsItemBuilder's null
     * fields. Unlike the remove-all rows, quantity is the current quantity, and label carries the
     * discount CTA message only when the flag is on. vendorItemId is passed without the blank
     * check.
     */
    fun buildOrderProductsItem(
        order: OrderInfo,
        orderItem: ProductCommons,
        discountCtaMessageEnabled: Boolean
    ): ProductsItem2 {
        return newProductsItemBuilder().apply {
            basePrice(orderItem.unitPriceInclDiscount.toDouble())
            imageUrl(orderItem.imageUrl.nullIfBlank())
            isRedemption(orderItem.points > 0)
            inventoryCount(orderItem.inventoryCount)
            name(orderItem.title)
            pointsRedeemed(orderItem.points.toLong())
            price(orderItem.unitPriceInclDiscount.toDouble())
            sku(orderItem.sku)
            quantity(orderItem.quantity.toLong())
            itemId(orderItem.productId.nullIfBlank())
            vendorId(order.vendor.id)
            vendorItemId(orderItem.vendorItemId)
            brand(orderItem.productAnalytics?.brand ?: "")
            category(orderItem.productAnalytics?.category ?: "")
            dealDescription(orderItem.productAnalytics?.dealDescription.nullIfBlank())
            dealId(orderItem.productAnalytics?.dealId.nullIfBlank())
            label(orderItem.discount.ctaMessage.takeIf { discountCtaMessageEnabled })
            isSuggested(orderItem.productAnalytics?.isSuggested ?: false)
            recommendationId(orderItem.productAnalytics?.recommendationId.nullIfBlank())
            recommendationType(orderItem.productAnalytics?.recommendationType.nullIfBlank())
            recommendedQuantity(orderItem.productAnalytics?.recommendationQuantity.nullIfBlank()?.toLong())
            position(orderItem.productAnalytics?.position?.toLong().orZero())
            promotionType(orderItem.productAnalytics?.promotionType.nullIfBlank())
            isRedemption(orderItem.productAnalytics?.isRedemption)
            isDefaultRecommendation(orderItem.productAnalytics?.isDefaultRecommendation)
            daysLeft(orderItem.daysToExpire?.toLong())
            fifoRangeColor(orderItem.agingGroup.nullIfBlank())
            relevanceScore(orderItem.productAnalytics?.relevanceScore?.toDouble().orZero())
            pageItemCount(orderItem.productAnalytics?.pageItemCount?.toLong())
            page_(orderItem.productAnalytics?.page?.toLong())
            vendorDealId(orderItem.productAnalytics?.vendorDealId)
            // Either a one-item list holding the package's variant type, or null when the package
            // has none.
            variantsTypes(orderItem.packageInfo.variantType?.let {
                listOf(
                    VariantsTypesItem2.Builder()
                        .variantType(it)
                        .build()
                )
            })
            currency(locale.getCurrencyCode())
        }.build()
    }

    /**
     * For cart views, pointsRedeemed is the per-unit points times the quantity: 150 points with
     * quantity 2 reports 300. The remove-all builders report the per-unit value instead. The
     * placeholders for brand, category, SKU, position and relevance match those builders.
     */
    fun buildRewardCartItem(
        vendorId: String,
        rewardCombo: RewardItem
    ): ProductsItem2 = newProductsItemBuilder()
        .apply {
            name(rewardCombo.productName)
            pointsRedeemed(rewardCombo.points.toLong() * rewardCombo.quantity)
            currency(locale.getCurrencyCode())
            sku("")
            quantity(rewardCombo.quantity.toLong())
            itemId(rewardCombo.productId)
            vendorId(vendorId)
            promotionType(rewardCombo.productType.name)
            isRedemption(true)

            brand("")
            category("")
            isSuggested(false)
            position(0.toLong())
            relevanceScore(0.toDouble())
        }
        .build()

    /**
     * Same mapping as buildRewardCartItem, including points times quantity, applied to a
     * redeemable item.
     */
    fun buildRedeemableCartItem(
        vendorId: String,
        redeemableItem: RedeemableItem2
    ): ProductsItem2 = newProductsItemBuilder()
        .apply {
            name(redeemableItem.productName)
            pointsRedeemed(redeemableItem.points.toLong() * redeemableItem.quantity)
            currency(locale.getCurrencyCode())
            quantity(redeemableItem.quantity.toLong())
            itemId(redeemableItem.productId)
            vendorId(vendorId)
            promotionType(redeemableItem.productType.name)

            isRedemption(true)
            brand("")
            category("")
            isSuggested(false)
            position(0.toLong())
            relevanceScore(0.0)
            sku("")
        }
        .build()

    // All chunks share one batch id; an empty list still reports a single empty batch.
    fun <T> sendInBatches(
        data: List<T>,
        onBatch: (batchId: String, products: List<T>) -> Unit
    ) {
        // Created once per call, so every chunk of one call shares it, while the next call gets a
        // new id.
        val batchId = UUID.randomUUID().toString()
        if (data.isEmpty()) {
            onBatch.invoke(batchId, emptyList())
            return
        }
        // chunked keeps the order and puts the remainder last: 25 items give chunks of 10, 10 and
        // 5.
        data.chunked(BATCH_SIZE).forEach {
            onBatch(batchId, it)
        }
    }

    /**
     * Every cart-viewed item starts with these six fields explicitly null. None of the cart-viewed
     * builders sets them afterwards.
     */
    fun newProductsItemBuilder(): ProductsItem2.Builder =
        ProductsItem2.Builder().apply {
            isMandatoryDeal(null)
            maxQuantity(null)
            expirationDate(null)
            originalQuantity(null)
            pointsEarned(null)
            adjBasePrice(null)
        }

    /**
     * Missing numeric values such as position are reported as 0 instead of null.
     */
    private fun Long?.orZero(): Long = this ?: 0

    /**
     * Relevance scores default to 0.0 in the same way.
     */
    private fun Double?.orZero(): Double = this ?: 0.0

    /**
     * Treats a missing suggestion flag as false.
     */
    fun Boolean?.orFalse(): Boolean = this ?: false

    /**
     * Whitespace-only text also counts as blank and becomes null, the same as null input.
     */
    private fun String?.nullIfBlank(): String? = if (this.isNullOrBlank()) {
        null
    } else {
        this
    }

    /**
     * value is the text sent as buttonName in BackClicked.
     */
    enum class BackButtonName(val value: String) {
        TOP_BAR_BUTTON("topbar_button"),
        NATIVE_BUTTON("native_button")
    }

    /**
     * value is the text sent as viewedMethod in OrderSummaryViewed.
     */
    enum class OrderSummaryViewedMethod(val value: String) {
        DRAG_UP("drag_up"),
        SCROLL_DOWN("scroll_down")
    }

    /**
     * Maps the summary to a single OrderSummaryItem. When hasOnlyRedemption is true, discounts,
     * subtotal and shipping are all null and only the total is sent. Otherwise the subtotal is the
     * first item's value and shipping is the second's, each null when the list is too short: a
     * one-item summary gives a subtotal but no shipping charges.
     */
    private fun PointsSummary.orderSummaryItems(
        total: String
    ): List<OrderSummaryItem> =
        listOf(
            OrderSummaryItem.Builder()
                .total(total)
                .discounts(if (!hasOnlyRedemption) discountAmountMessage else null)
                .subtotal(if (items.isNotEmpty() && !hasOnlyRedemption) items.first().value else null)
                .shippingCharges(if (items.size > 1 && !hasOnlyRedemption) items[1].value else null)
                .build()
        )

    companion object {
        // Maximum number of items per batched event. Changing it changes how many events a large
        // cart produces, for example 3 events instead of 2 for 25 items at a size of 10.
        private const val BATCH_SIZE = 10
    }
}
