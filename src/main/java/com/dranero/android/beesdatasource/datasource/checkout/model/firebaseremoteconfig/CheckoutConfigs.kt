package com.dranero.android.beesdatasource.datasource.checkout.model.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.common.Configs
import com.dranero.android.beesdatasource.datasource.common.Endpoints
import com.google.gson.annotations.SerializedName

/**
 * The checkout block of remote config: which checkout features are on.
 */
class CheckoutConfigs(
    @SerializedName("multiContractEnabled") var multiContractEnabled: Boolean = false,
    @SerializedName("emptiesType") val emptiesType: EmptiesType = EmptiesType.NONE,
    @SerializedName("poNumber") val poNumber: CheckoutPoNumberConfigs = CheckoutPoNumberConfigs(),
    @SerializedName("poDateEnabled") val poDateEnabled: Boolean = false,
    @SerializedName("showPaymentMethod") val showPaymentMethod: Boolean = false,
    @SerializedName("orderSummaryConfigs") val orderSummaryConfigs: OrderSummaryConfigs = OrderSummaryConfigs(),
    @SerializedName("submitOrderWithoutDeliveryDate") val submitOrderWithoutDeliveryDate: Boolean = false,
    @SerializedName("termsOfSales") val termsOfSales: CheckoutTermsOfSalesConfigs = CheckoutTermsOfSalesConfigs(),
    @SerializedName("shouldPreSelectDeliveryDate") val shouldPreSelectDeliveryDate: Boolean = false,
    @SerializedName("dt3pVendorIds") val dt3pVendorIds: List<String> = emptyList(),
    @SerializedName("showCouponPromoCode") val showCouponPromoCode: Boolean = false,
    @SerializedName("deliveryInstructions") val deliveryInstructions: DeliveryInstructionsConfigs = DeliveryInstructionsConfigs(),
    @SerializedName("hexaDsmEnabled") val hexaDsmEnabled: Boolean = false,
    @SerializedName("showSubClients") val showSubClients: Boolean = false,
    @SerializedName("deliveryDateListEnabled") val deliveryDateListEnabled: Boolean = false,
    @SerializedName("fintechBannerEnabled") val fintechBannerEnabled: Boolean = false,
    @SerializedName("paymentMethodDefaultEnabled") val paymentMethodDefaultEnabled: Boolean = false
) : Configs

enum class EmptiesType { NONE, CHECKBOX }

class CheckoutPoNumberConfigs(
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("regex") val regex: String = ""
)

class CheckoutTermsOfSalesConfigs(
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("url") val url: String = ""
)

class DeliveryInstructionsConfigs(
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("limit") val limit: Int = 0
)

/**
 * @property orders the order service's resource of an account's orders of one cart.
 * @property ordersSameStore the order service's resource of orders of the current store's carts.
 * @property deliveryWindows the delivery service's resource of an account's delivery windows.
 */
class CheckoutEndpoints(
    @SerializedName("orders") var orders: String,
    @SerializedName("ordersSameStore") var ordersSameStore: String,
    @SerializedName("deliveryWindows") var deliveryWindows: String
) : Endpoints
