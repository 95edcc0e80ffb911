package com.dranero.android.crs.domain.usecase.productexchange

import com.google.gson.annotations.SerializedName
import unnamed.AccountProduct
import unnamed.CartItem
import unnamed.LocationData
import unnamed.ProductExchangeField

/**
 * A product exchange request as it is sent: where and for whom, the request's category and
 * sub-category, its description, the vendor, the form's filled fields and the products to exchange.
 */
data class ProductExchangeSubmitModel(
    @SerializedName("location") val location: LocationData,
    @SerializedName("account") val account: AccountProduct,
    @SerializedName("caseType") val caseType: Long,
    @SerializedName("subcase") val subcase: Long,
    @SerializedName("description") val description: String,
    @SerializedName("vendorId") val vendorId: String,
    @SerializedName("fields") val fields: List<ProductExchangeField>,
    @SerializedName("items") val items: List<CartItem>
)
