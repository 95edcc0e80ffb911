/*
 * Holds fixed sample cart values for Compose previews. The main value is an OrderInfo with
 * products, empties, rewards, redeemables, points and delivery messages. The rest are action, view
 * and listener objects whose methods do nothing, and loose minimum-order, order-limit and message
 * samples. Each product is rebuilt from the product getter every time it is read, and
 * getCheckoutMessages builds a new list on each call. orderInfo depends on both of them while the
 * object is being initialized.
 */
package com.dranero.android.cart.utils

import android.app.Activity
import android.widget.FrameLayout
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.dranero.android.beesdatasource.datasource.cart.model.ModuleMessageEnum
import com.dranero.android.beesdatasource.datasource.cart.model.ProductType
import com.dranero.android.cart.analytics.utils.ProductRemovalMethod
import com.dranero.android.checkout.entity.CheckoutMessage
import com.dranero.android.cart.entity.Configuration
import com.dranero.android.cart.entity.Delivery
import com.dranero.android.cart.entity.Empties
import com.dranero.android.cart.entity.MinimumOrder
import com.dranero.android.cart.entity.OrderInfo
import com.dranero.android.cart.entity.OrderLimit
import com.dranero.android.cartcheckout.commons.customviews.empties.EmptiesViewData
import com.dranero.android.cartcheckout.commons.wrapper.TypeEditor
import unnamed.CartActions
import unnamed.CartViewProvider
import unnamed.EmptyItemActionListener
import unnamed.OrderPriceInfo
import unnamed.PointsSummary
import unnamed.ProductCommons
import unnamed.ProductMessages
import unnamed.RedeemableItem2
import unnamed.RedeemableItems
import unnamed.ResultCallback2
import unnamed.RewardItem
import unnamed.Rewards2
import unnamed.TopMessagesConfig
import unnamed.TopMessagesListener
import unnamed.withConstants

object CartPreviewStub {

    /**
     * Built when the object is first initialized. It can use product and getCheckoutMessages, even
     * though both are declared below, because they are computed on each call rather than stored in
     * fields. If product became a stored val declared after this point, its field would still be
     * null here. Both products start from a fresh product and share the id "AAA". They differ only
     * in name, and the second one is marked as a bundle.
     */
    val orderInfo: OrderInfo = OrderInfo(
        deliveryFee = "0.0",
        referrerName = "Referrer",
        products = listOf(
            product.copy(
                id = "AAA",
                quantity = 1,
                name = "Product 1"
            ),
            product.copy(
                id = "AAA",
                quantity = 1,
                name = "Product 3",
                isBundle = true
            )
        ),
        checkoutMessages = getCheckoutMessages(),
        minimumOrder = MinimumOrder(message = "Quantidade mínima 100% completa."),
        configuration = Configuration(isReorder = true),
        empties = Empties(
            title = "Empties",
            subTitle = "Subtitle",
            isRequired = false,
            items = listOf(
                Empties.EmptiesItem(
                    id = "1",
                    sku = "Name",
                    createdQuantity = 1,
                    returnedQuantity = 10,
                    balance = 1,
                    reasons = "Balance",
                    comment = "Required"
                )
            )
        ),
        rewards = Rewards2(
            isReorder = true,
            items = listOf(
                RewardItem(
                    id = "1",
                    points = 100,
                    priceBeforeDiscount = 200,
                    quantity = 2,
                    productType = ProductType.COMBO_DT_3P
                )
            ),
            orderPriceInfo = OrderPriceInfo(detailsPriceBeforeDiscount = 1000, detailsPriceAfterDiscount = 200)
        ),
        redeemables = RedeemableItems(
            isReorder = true,
            items = listOf(
                RedeemableItem2(
                    id = "1",
                    productType = ProductType.REDEEMABLE,
                    points = 100,
                    priceBeforeDiscount = 2,
                    pricePoints = 200
                )
            )
        ),
        pointsSummary = PointsSummary(
            detailPriceAfterDiscount = 1000,
            detailPriceBeforeDiscount = 200
        ),
        delivery = Delivery(
            preCheckoutMessages = listOf(
                ProductMessages(
                    message = "WARNING - Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
                    type = "WARNING",
                    typeConstant = ModuleMessageEnum.PAID_DELIVERY
                )
            )
        )
    )

    /**
     * Every action is a no-op, so quantity updates, pricing cancellation, product-detail opens and
     * item removals have no effect.
     */
    val cartActions: CartActions = object : CartActions {
        override fun updateQuantity(productCommons: ProductCommons, quantity: Int, typeEditor: TypeEditor) {}

        override fun cancelUpdateOrderPricing() {}

        override fun openProductDetail(productId: String, position: Int, type: ProductType) {}

        override fun removeCartItem(productCommons: ProductCommons, removalMethod: ProductRemovalMethod) {}
    }

    /**
     * Supplies no Android view, so visible content comes only from createContent.
     */
    val viewProvider: CartViewProvider = object : CartViewProvider {
        // Always returns null, whatever the vendor ID or activity.
        override fun createView(vendorID: String?, activity: Activity): FrameLayout? = null

        // Returns a composable lambda that shows only a fixed placeholder text, ignoring vendorID.
        override fun createContent(vendorID: String?): @Composable () -> Unit = {
            Text("ForgottenItemsRecommendation")
        }
    }

    /**
     * The listener ignores show, message-click and dismiss events, so the config carries messages
     * without any reaction to them.
     */
    val checkoutComponent: TopMessagesConfig = TopMessagesConfig(
        listener = object : TopMessagesListener {
            override fun onShow() {}

            override fun onMessageClick(message: CheckoutMessage) {}

            override fun onDismiss() {}
        }
    )

    /**
     * Ignores both the success id and the failure signal.
     */
    val itemListener: ResultCallback2 = object : ResultCallback2 {
        override fun onSuccess(id: String) {}

        override fun onFailure() {}
    }

    /**
     * Ignores every empties change, including position, item data, item id, quantity and increment
     * direction.
     */
    val emptiesListener: EmptyItemActionListener = object : EmptyItemActionListener {
        override fun onEmptiesChanged(
            position: Int,
            data: EmptiesViewData.EmptyItemViewData?,
            emptiesItemId: String,
            quantity: Int,
            isIncrement: Boolean
        ) {}
    }

    /**
     * This sample and minimumOrderLarge share the same message and differ only in percentage, 30
     * versus 100. That gives a partly met value and a fully met value.
     */
    val minimumOrderSmall: MinimumOrder = MinimumOrder(message = "Minimum order message", percentage = 30)

    val minimumOrderLarge: MinimumOrder = MinimumOrder(message = "Minimum order message", percentage = 100)

    /**
     * Holds one SUCCESS message and one WARNING message, both with a null type. In contrast, every
     * message from getCheckoutMessages carries a ModuleMessageEnum.
     */
    val orderLimit: OrderLimit = OrderLimit(
        listOf(
            CheckoutMessage("Minimum has been met for delivery.", "SUCCESS", type = null),
            CheckoutMessage("Pickup minimum: 2 beer boxes total.", "WARNING", type = null)
        )
    )

    /**
     * Returns two WARNING messages and two ERROR messages, each tied to a different
     * ModuleMessageEnum. orderInfo uses this list as its checkoutMessages.
     */
    fun getCheckoutMessages(): List<CheckoutMessage> =
        listOf(
            CheckoutMessage(
                "WARNING - Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
                "WARNING",
                type = ModuleMessageEnum.CREDIT_DAYS_EXCEEDED
            ),
            CheckoutMessage(
                "ERROR - Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
                "ERROR",
                type = ModuleMessageEnum.ADVANCED_DATE
            ),
            CheckoutMessage(
                "ERROR - Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
                "ERROR",
                type = ModuleMessageEnum.OUT_OF_STOCK_MESSAGE
            ),
            CheckoutMessage(
                "Some items in this order will arrive separately.",
                "WARNING",
                type = ModuleMessageEnum.THIRD_PARTY_PROF_OF_CONCEPT_MATERIAL
            )
        )

    // A new sample product is built on every read.
    val product: ProductCommons
        get() = withConstants {
            // sku, price, originalPrice and totalPrice are resolved inside the withConstants
            // block. The other fields are fixed: quantity 2, an empty imageUrl, zero addedAt and
            // position, and no discounts. The copies in orderInfo override id, quantity and name.
            ProductCommons(
                id = "productId",
                sku = sku,
                quantity = 2,
                name = "Product",
                description = "Product Description",
                isOutOfStock = false,
                rating = 5.0,
                price = price,
                originalPrice = originalPrice,
                totalPrice = totalPrice,
                imageUrl = "",
                addedAt = 0L,
                position = 0,
                discounts = emptyList()
            )
        }
}
