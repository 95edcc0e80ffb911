/*
 * Builds the JSON body of a same-store order, which CheckoutService.postOrderSameStore sends to
 * the order service's ordersSameStore endpoint. One request holds the notes, the optional
 * sub-client and the delivery details once. It then holds one cart entry per seller, each with its
 * own delivery window, purchase-order data, free goods and payment. Each @SerializedName fixes the
 * JSON key, so renaming a property leaves the wire format unchanged; for example, deliveryDto is
 * still sent as "delivery".
 */
package com.dranero.android.beesdatasource.datasource.checkout.model.samestore

import com.dranero.android.beesdatasource.datasource.checkout.dto.samestore.DeliveryDto
import com.dranero.android.beesdatasource.datasource.checkout.model.SubClient
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * An order of the current account's store, one entry of [cart] a seller's cart.
 */
data class CheckoutRequestSameStoreParams(
    @SerializedName("notes") val notes: String?,
    @SerializedName("cart") val cart: List<CheckoutRequestCartSameStore>,
    @SerializedName("subClient") val subClient: SubClient?,
    @SerializedName("delivery") val deliveryDto: DeliveryDto
)

/**
 * One seller's cart within the order. couponCode and hasEmpties are required, while poDate,
 * poNumber and paymentCreditLines may be null.
 */
data class CheckoutRequestCartSameStore(
    @SerializedName("id") val id: String,
    @SerializedName("deliveryWindowId") val deliveryWindowId: String,
    @SerializedName("poDate") val poDate: String?,
    @SerializedName("poNumber") val poNumber: String?,
    @SerializedName("freeGoods") val freeGoods: List<CheckoutRequestFreeGoodSameStore>,
    @SerializedName("payment") val payment: CheckoutRequestPaymentSameStore,
    @SerializedName("paymentCreditLines") val paymentCreditLines: List<CheckoutRequestPaymentsSameStore>?,
    @SerializedName("couponCode") val couponCode: String,
    @SerializedName("hasEmpties") val hasEmpties: Boolean
)

data class CheckoutRequestFreeGoodSameStore(
    @SerializedName("id") val id: String,
    @SerializedName("portionQuantity") val portionQuantity: Int,
    @SerializedName("discount") val discount: CheckoutRequestFreeGoodDiscountSameStore
)

data class CheckoutRequestFreeGoodDiscountSameStore(
    @SerializedName("hashcode") val hashcode: String
)

data class CheckoutRequestPaymentSameStore(
    @SerializedName("id") val id: String,
    @SerializedName("debitAccountId") val debitAccountId: String?,
    @SerializedName("debitPaymentTerm") val debitPaymentTerm: Int,
    @SerializedName("vendorPaymentMethod") val vendorPaymentMethod: String
)

/**
 * BigDecimal keeps the credit line's amount exact, without the rounding a Double would bring.
 */
data class CheckoutRequestPaymentsSameStore(
    @SerializedName("value") val value: BigDecimal,
    @SerializedName("paymentMethod") val paymentMethod: String
)
