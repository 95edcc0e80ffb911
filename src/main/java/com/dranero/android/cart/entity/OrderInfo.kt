/*
 * Holds a cart's state and derives the checkout decisions and message lists that cart screens
 * read. Fees, the deals message, item presence and per-product quantities are computed from the
 * stored fields rather than kept separately. `allProducts` merges regular products with reward
 * combos and redeemables into one list of `ProductCommons`. Parceling writes every field in a
 * fixed order, and `CREATOR` reads them back in that same order, so the two methods must change
 * together.
 */
package com.dranero.android.cart.entity

import android.os.Parcel
import android.os.Parcelable
import com.dranero.android.beesdatasource.datasource.cart.model.DeliveryMethod
import com.dranero.android.beesdatasource.datasource.cart.model.ModuleMessageEnum
import com.dranero.android.cartcheckout.commons.customviews.rewards.RewardsViewData
import com.dranero.android.cartcheckout.commons.model.OrderSummary
import unnamed.InterestInfo
import unnamed.PointsSummary
import unnamed.ProductCommons
import unnamed.Redeemables
import unnamed.Rewards2
import unnamed.Vendor2

data class OrderInfo(
    val cartId: String = "",
    val referrer: String = "",
    val accountId: String = "",
    val products: List<ProductCommons> = listOf(),
    val freeGoods: List<FreeGood> = listOf(),
    val orderSummary: OrderSummary? = null,
    val minimumOrder: MinimumOrder = MinimumOrder(),
    val hasFreeGoods: Boolean = false,
    val checkoutMessage: List<CheckoutMessage> = listOf(),
    val rewards: Rewards2 = Rewards2(),
    val redeemables: Redeemables = Redeemables(),
    val summary: PointsSummary = PointsSummary(),
    val vendor: Vendor2 = Vendor2(),
    val empties: Empties? = null,
    val interest: InterestInfo? = null,
    val configuration: Configuration = Configuration(),
    val delivery: Delivery? = null,
    val proceedToCheckout: Boolean = false,
    val orderLimit: OrderLimit = OrderLimit()
) : Parcelable {
    /**
     * Falls back to 0.0 when there is no interest info or no payment interest, so callers can add
     * it to totals directly.
     */
    val paymentMethodFee: Double
        get() = interest?.paymentInterest?.value ?: 0.0

    val deliveryFee: Double
        get() = interest?.deliveryInterest?.value ?: 0.0

    /**
     * A stored property evaluated once at construction, so it is rebuilt from `checkoutMessage`
     * whenever an instance is created, including after unparceling.
     */
    val dealsMessage: CheckoutMessage? =
        checkoutMessage.firstOrNull { it.module == ModuleMessageEnum.DEALS }

    /**
     * Checks run in order: any error message blocks, then an empty cart with no returned empties
     * blocks, then the minimum-order rules apply only when they are configured to show.
     */
    fun canProceedToCheckout(): Boolean {
        if (checkoutMessage.any { it.isError() }) return false
        // An order without items may still proceed when empties are being returned
        if (!hasItems && empties?.emptiesList?.any { it.quantity > 0 } != true) return false
        if (!configuration.showMinimumOrder) return true
        val hasPickup =
            configuration.pickupAllowed && products.any { it.deliveryItem.methods.contains(
                DeliveryMethod.PICKUP) }
        // Blocks only when all three hold: no allowed delivery dates, the minimum order does not
        // allow proceeding, and no pickup is available. For example, empty dates with pickup
        // allowed on one product still returns true.
        return !(minimumOrder.allowedDeliveryDates.isEmpty() && !minimumOrder.proceedToCheckout && !hasPickup)
    }

    /**
     * A cart holding only rewards items still counts as having items, which matters for the
     * empty-cart check in `canProceedToCheckout`.
     */
    val hasItems
        get() =
            rewardsViewData.provideTheRightList().isNotEmpty() || products.isNotEmpty()

    /**
     * Sums quantities per product id across duplicate lines. For example, two lines for id A with
     * quantities 2 and 3 give A mapped to 5.
     */
    val pricesWithQuantities: Map<String, Int>
        get() {
            val result = hashMapOf<String, Int>()
            products.forEach { item ->
                val quantity: Int = result[item.productId] ?: 0
                result[item.productId] = quantity + item.quantity
            }
            return result
        }

    val rewardsViewData: RewardsViewData
        get() = RewardsViewData(summary, redeemables, rewards)

    /**
     * A null id returns every product, combo and redeemable. Combos and redeemables are converted
     * to `ProductCommons` carrying only id, quantity and type, and they are appended without
     * merging into existing lines.
     */
    fun allProducts(id: String? = null): List<ProductCommons> {
        val result = products
            .filter { id == null || it.productId == id }
            .toMutableList()
        rewards.combos.forEach { combo ->
            if (id != null && combo.productId != id) return@forEach
            result.add(
                ProductCommons(productId = combo.productId, quantity = combo.quantity,
                    productType = combo.productType
                )
            )
        }
        redeemables.items.forEach { redeemable ->
            if (id != null && redeemable.productId != id) return@forEach
            result.add(
                ProductCommons(productId = redeemable.productId, quantity = redeemable.quantity,
                    productType = redeemable.productType
                )
            )
        }
        return result
    }

    /**
     * Groups each product's output messages into `CheckoutMessage`s keyed by that product.
     */
    fun getProductCartMessages(): Map<ProductCommons, ArrayList<CheckoutMessage>> {
        val result = hashMapOf<ProductCommons, ArrayList<CheckoutMessage>>()
        products.forEach { product ->
            product.outPutMessages.forEach { message ->
                val messageText = message.text
                val messageType = message.type
                // Messages with a null or blank text or type are dropped. A product whose messages
                // are all dropped gets no map entry at all.
                if (messageText.isNullOrBlank() || messageType.isNullOrBlank()) return@forEach
                val messages = result.getOrPut(product) { arrayListOf<CheckoutMessage>() }
                messages.add(
                    CheckoutMessage(
                        text = messageText,
                        type = messageType,
                        module = message.module
                    )
                )
            }
        }
        return result
    }

    /**
     * Flexible-delivery-date messages and deals messages are excluded here, and deals are exposed
     * separately through `dealsMessage`. The rest are ordered by type first, then by module.
     */
    fun getSortedCartMessages(): List<CheckoutMessage> =
        checkoutMessage
            .filter {
                it.module != ModuleMessageEnum.FLEXIBLE_DELIVERY_DATE && it.module != ModuleMessageEnum.DEALS
            }
            .sortedWith(compareBy(CheckoutMessage::type, CheckoutMessage::module))

    override fun describeContents(): Int = 0

    /**
     * The write order must mirror `createFromParcel` exactly. Lists are prefixed by their size,
     * and booleans are written as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(cartId)
        writeString(referrer)
        writeString(accountId)
        writeInt(products.size)
        products.forEach {
            writeParcelable(it, flags)
        }
        writeInt(freeGoods.size)
        freeGoods.forEach {
            it.writeToParcel(this, flags)
        }
        writeParcelable(orderSummary, flags)
        minimumOrder.writeToParcel(this, flags)
        writeInt(if (hasFreeGoods) 1 else 0)
        writeInt(checkoutMessage.size)
        checkoutMessage.forEach {
            it.writeToParcel(this, flags)
        }
        writeParcelable(rewards, flags)
        writeParcelable(redeemables, flags)
        writeParcelable(summary, flags)
        writeParcelable(vendor, flags)
        // Nullable custom types are written with a 1/0 presence marker first, because their
        // `createFromParcel` cannot read a null.
        empties?.also {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: writeInt(0)
        writeParcelable(interest, flags)
        configuration.writeToParcel(this, flags)
        delivery?.also {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: writeInt(0)
        writeInt(if (proceedToCheckout) 1 else 0)
        orderLimit.writeToParcel(this, flags)
    }

    companion object CREATOR : Parcelable.Creator<OrderInfo> {
        /**
         * Reads fields in the same order `writeToParcel` wrote them. The `!!` on the strings and
         * the required parcelables means a parcel lacking them throws rather than producing
         * defaults.
         */
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            OrderInfo(
                readString()!!,
                readString()!!,
                readString()!!,
                MutableList(readInt()) {
                    readParcelable<ProductCommons>(OrderInfo::class.java.classLoader)!!
                },
                MutableList(readInt()) {
                    FreeGood.createFromParcel(this)
                },
                readParcelable<OrderSummary>(OrderInfo::class.java.classLoader),
                MinimumOrder.createFromParcel(this),
                readInt() != 0,
                MutableList(readInt()) {
                    CheckoutMessage.createFromParcel(this)
                },
                readParcelable<Rewards2>(OrderInfo::class.java.classLoader)!!,
                readParcelable<Redeemables>(OrderInfo::class.java.classLoader)!!,
                readParcelable<PointsSummary>(OrderInfo::class.java.classLoader)!!,
                readParcelable<Vendor2>(OrderInfo::class.java.classLoader)!!,
                if (readInt() == 0) null else Empties.createFromParcel(this),
                readParcelable<InterestInfo>(OrderInfo::class.java.classLoader),
                Configuration.createFromParcel(this),
                if (readInt() != 0) Delivery.createFromParcel(this) else null,
                readInt() != 0,
                OrderLimit.createFromParcel(this)
            )
        }

        /**
         * Required by `Parcelable.Creator`, and it returns an array filled with nulls.
         */
        override fun newArray(size: Int): Array<OrderInfo?> = arrayOfNulls(size)
    }
}
