/*
 * ProductCommons carries one cart product's identity, pricing, stock, limits, messages and nested
 * models, and is sent between Android components through hand-written Parcelable code. The price
 * helpers take a caller-supplied flag: when it is set and the product is not REGULAR they return
 * the browse-price fields, otherwise the plain price fields. isDiscounted compares the pair those
 * helpers pick. writeToParcel and CREATOR.createFromParcel must handle the same fields in exactly
 * the same order, including the presence ints for nullable values, so any new field has to be
 * added at the same position in both.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.dranero.android.beesdatasource.datasource.cart.model.ModuleMessageEnum
import com.dranero.android.beesdatasource.datasource.cart.model.DeliveryItem
import com.dranero.android.beesdatasource.datasource.cart.model.ProductType
import java.math.BigDecimal

/**
 * As a data class, equals, hashCode and copy cover only these constructor properties; quantity is
 * a var here, so changing it changes equality and hash while the object sits in a set or map.
 */
data class ProductCommons(
    val productId: String,
    val sku: String = "",
    var quantity: Int,
    val productType: ProductType = ProductType.REGULAR,
    val title: String = "",
    val description: String = "",
    val returnable: Boolean = false,
    val limit: Int = 0,
    val discountPercentage: Double = .0,
    val discountAmount: BigDecimal = BigDecimal.ZERO,
    val unitPrice: BigDecimal = BigDecimal.ZERO,
    val unitPriceInclDiscount: BigDecimal = BigDecimal.ZERO,
    val total: BigDecimal = BigDecimal.ZERO,
    val originalPrice: BigDecimal = BigDecimal.ZERO,
    val unitBrowsePriceInclDiscounts: BigDecimal = BigDecimal.ZERO,
    val totalBrowsePriceInclDiscounts: BigDecimal = BigDecimal.ZERO,
    val available: Boolean = false,
    val imageUrl: String = "",
    val vendorItemId: String = "",
    val inventoryCount: Long = 0,
    val packageInfo: PackageInfo = PackageInfo(),
    val freeItemQuantity: Int = 0,
    val productAnalytics: ProductAnalytics? = null,
    val pricePerUnitOfMeasurement: PricePerUnitOfMeasurement? = null,
    val points: Int = 0,
    val outPutMessages: List<OutputMessage> = emptyList(),
    val agingGroup: String? = null,
    val expirationDate: String? = null,
    val daysToExpire: Int? = null,
    val maxOrderQuantity: Int = 0,
    val quantityMultiplier: Int = 0,
    val showDropdown: Boolean = false,
    val deliveryItem: DeliveryItem = DeliveryItem(),
    val pickupAllowed: Boolean = false,
    val messages: ProductMessages = ProductMessages(),
    val discount : Deals = Deals(),
    val ctaMessage : ProductMessages = ProductMessages()
) : Parcelable {
    // Declared in the body, so it is left out of equals and copy and is never written to the
    // parcel; every copy or unparcelled instance starts with false.
    var selected: Boolean = false

    // Evaluated once at construction: true when any output message reports a stock adjustment or a limit.
    val hasLimitMessage: Boolean = outPutMessages.any {
        it.module == ModuleMessageEnum.OUT_OF_STOCK_ADJUSTMENT ||
                it.module == ModuleMessageEnum.SKU_LIMITS ||
                it.module == ModuleMessageEnum.COMBINED_PRODUCTS_LIMITS ||
                it.module == ModuleMessageEnum.COMBO_LIMIT
    }

    val isRegularProduct: Boolean
        get() = productType == ProductType.REGULAR

    // The percentage is truncated toward zero with a trailing space, e.g. 12.9 gives "12% " and
    // 0.5 gives "0% "; zero or negative gives "".
    val discountLabel: String
        get() = when {
            discountPercentage <= .0 -> ""
            else -> "${discountPercentage.toInt()}% "
        }
    // Returns the first PICKUP_ITEM_UNAVAILABLE message that has text, in list order, or "" when
    // there is none.
    val pickupUnavailableText: String
        get() {
            return outPutMessages.firstOrNull() {
                it.module == ModuleMessageEnum.PICKUP_ITEM_UNAVAILABLE && !it.text.isNullOrEmpty()
            }?.text.orEmpty()
        }

    // Takes the first message from any other module that has text, so a limit or stock message can
    // be returned here too.
    val nonPickupMessageText: String
        get() {
            return outPutMessages.firstOrNull() {
                it.module != ModuleMessageEnum.PICKUP_ITEM_UNAVAILABLE && !it.text.isNullOrEmpty()
            }?.text.orEmpty()
        }

    // Example: with the flag true and a non-REGULAR product this returns originalPrice; with the
    // flag false, or for a REGULAR product, it returns unitPrice.
    fun getEffectiveUnitPrice(isProductCommonSummaryDynamicEnable: Boolean): BigDecimal {
        return when {
            isProductCommonSummaryDynamicEnable && !isRegularProduct -> originalPrice
            else -> unitPrice
        }
    }

    fun getEffectiveUnitPriceInclDiscount(isProductCommonSummaryDynamicEnable: Boolean): BigDecimal {
        return when {
            isProductCommonSummaryDynamicEnable && !isRegularProduct -> unitBrowsePriceInclDiscounts
            else -> unitPriceInclDiscount
        }
    }

    fun getEffectiveTotal(isProductCommonSummaryDynamicEnable: Boolean): BigDecimal {
        return when {
            isProductCommonSummaryDynamicEnable && !isRegularProduct -> totalBrowsePriceInclDiscounts
            else -> total
        }
    }

    // Example: unitPrice 10 and unitPriceInclDiscount 8 give true; a discounted price of 0, the
    // default, gives false even though it is below 10. The > and < operators use compareTo, so 8.0
    // and 8.00 count as equal.
    fun isDiscounted(isProductCommonSummaryDynamicEnable: Boolean = false): Boolean {
        return getEffectiveUnitPriceInclDiscount(isProductCommonSummaryDynamicEnable) > BigDecimal.ZERO &&
                getEffectiveUnitPriceInclDiscount(isProductCommonSummaryDynamicEnable) < getEffectiveUnitPrice(
            isProductCommonSummaryDynamicEnable
        )
    }

    // True both when no pickup message exists and when no such message has text, since the getter
    // returns "" in either case.
    fun hasEmptyPickupText(): Boolean {
        return pickupUnavailableText == ""
    }

    fun hasFreeItems() = freeItemQuantity > 0

    override fun describeContents() = 0

    // Booleans go out as 1 or 0 ints and BigDecimals as Serializable. Most nested models write
    // themselves inline without a class name, so the reader must call their CREATOR directly at
    // the same position.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(sku)
        parcel.writeInt(quantity)
        parcel.writeParcelable(productType, flags)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeInt(if (returnable) 1 else 0)
        parcel.writeInt(limit)
        parcel.writeDouble(discountPercentage)
        parcel.writeSerializable(discountAmount)
        parcel.writeSerializable(unitPrice)
        parcel.writeSerializable(unitPriceInclDiscount)
        parcel.writeSerializable(total)
        parcel.writeSerializable(originalPrice)
        parcel.writeSerializable(unitBrowsePriceInclDiscounts)
        parcel.writeSerializable(totalBrowsePriceInclDiscounts)
        parcel.writeInt(if (available) 1 else 0)
        parcel.writeString(imageUrl)
        parcel.writeString(vendorItemId)
        parcel.writeLong(inventoryCount)
        packageInfo.writeToParcel(parcel, flags)
        parcel.writeInt(freeItemQuantity)
        // Nullable values get a 1 or 0 presence int first; productAnalytics then uses
        // writeParcelable, which the reader pairs with readParcelable.
        if (productAnalytics != null) {
            parcel.writeInt(1)
            parcel.writeParcelable(productAnalytics, flags)
        } else
            parcel.writeInt(0)

        if (pricePerUnitOfMeasurement != null) {
            parcel.writeInt(1)
            pricePerUnitOfMeasurement.writeToParcel(parcel, flags)
        } else
            parcel.writeInt(0)
        parcel.writeInt(points)
        // A count prefix followed by each message written inline; createFromParcel reads the count
        // and then exactly that many messages.
        parcel.writeInt(outPutMessages.size)
        outPutMessages.forEach { outputMessage ->
            outputMessage.writeToParcel(parcel, flags)
        }
        // writeString accepts null and readString gives it back, so these two nullable strings
        // need no presence flag.
        parcel.writeString(agingGroup)
        parcel.writeString(expirationDate)

        // An Int cannot carry null through writeInt, so a presence flag comes before the value and
        // the value is written only when present.
        if (daysToExpire != null) {
            parcel.writeInt(1)
            parcel.writeInt(daysToExpire)
        } else
            parcel.writeInt(0)
        parcel.writeInt(maxOrderQuantity)
        parcel.writeInt(quantityMultiplier)
        parcel.writeInt(if (showDropdown) 1 else 0)
        deliveryItem.writeToParcel(parcel, flags)
        parcel.writeInt(if (pickupAllowed) 1 else 0)
        messages.writeToParcel(parcel, flags)
        discount.writeToParcel(parcel, flags)
        ctaMessage.writeToParcel(parcel, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProductCommons> = object : Parcelable.Creator<ProductCommons> {

            // Reads the fields in the writing order. The !! and the BigDecimal casts make a parcel
            // with a different layout throw here rather than build a partly filled object.
            override fun createFromParcel(inputParcel: Parcel): ProductCommons {
                return ProductCommons(
                    productId = inputParcel.readString()!!,
                    sku = inputParcel.readString()!!,
                    quantity = inputParcel.readInt(),
                    productType = inputParcel.readParcelable<ProductType>(ProductCommons::class.java.classLoader)!!,
                    title = inputParcel.readString()!!,
                    description = inputParcel.readString()!!,
                    returnable = inputParcel.readInt() != 0,
                    limit = inputParcel.readInt(),
                    discountPercentage = inputParcel.readDouble(),
                    discountAmount = inputParcel.readSerializable() as BigDecimal,
                    unitPrice = inputParcel.readSerializable() as BigDecimal,
                    unitPriceInclDiscount = inputParcel.readSerializable() as BigDecimal,
                    total = inputParcel.readSerializable() as BigDecimal,
                    originalPrice = inputParcel.readSerializable() as BigDecimal,
                    unitBrowsePriceInclDiscounts = inputParcel.readSerializable() as BigDecimal,
                    totalBrowsePriceInclDiscounts = inputParcel.readSerializable() as BigDecimal,
                    available = inputParcel.readInt() != 0,
                    imageUrl = inputParcel.readString()!!,
                    vendorItemId = inputParcel.readString()!!,
                    inventoryCount = inputParcel.readLong(),
                    packageInfo = PackageInfo.CREATOR.createFromParcel(inputParcel),
                    freeItemQuantity = inputParcel.readInt(),
                    productAnalytics = if (inputParcel.readInt() != 0) inputParcel.readParcelable<ProductAnalytics>(ProductAnalytics::class.java.classLoader) else null,
                    pricePerUnitOfMeasurement = if (inputParcel.readInt() != 0) PricePerUnitOfMeasurement.CREATOR.createFromParcel(inputParcel) else null,
                    points = inputParcel.readInt(),
                    outPutMessages = inputParcel.readInt().let { size ->
                        ArrayList<OutputMessage>(size).apply {
                            // With a count of 0 the loop does not run and outPutMessages ends up
                            // as an empty list.
                            for (i in 0 until size) {
                                add(OutputMessage.CREATOR.createFromParcel(inputParcel))
                            }
                        }
                    },
                    agingGroup = inputParcel.readString(),
                    expirationDate = inputParcel.readString(),
                    daysToExpire = if (inputParcel.readInt() != 0) inputParcel.readInt() else null,
                    maxOrderQuantity = inputParcel.readInt(),
                    quantityMultiplier = inputParcel.readInt(),
                    showDropdown = inputParcel.readInt() != 0,
                    deliveryItem = DeliveryItem.CREATOR.createFromParcel(inputParcel),
                    pickupAllowed = inputParcel.readInt() != 0,
                    messages = ProductMessages.CREATOR.createFromParcel(inputParcel),
                    discount = Deals.CREATOR.createFromParcel(inputParcel),
                    ctaMessage = ProductMessages.CREATOR.createFromParcel(inputParcel)
                )
            }

            // Returns an array of nulls of the requested size, which the caller fills itself.
            override fun newArray(size: Int): Array<ProductCommons?> {
                return arrayOfNulls(size)
            }
        }
    }
}
