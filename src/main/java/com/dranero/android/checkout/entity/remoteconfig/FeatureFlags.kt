/*
 * Gathers checkout settings into one immutable value: nested flag groups, plain switches, a vendor
 * ID list and summary configs. Nothing here reads or checks the values; callers build it and read
 * its fields.
 */
package com.dranero.android.checkout.entity.remoteconfig

import com.dranero.android.beesdatasource.datasource.checkout.model.firebaseremoteconfig.OrderSummaryConfigs

/**
 * Only the last three switches have defaults, set to false, so a caller may leave them out and
 * they stay off.
 */
data class FeatureFlags(
    val emptiesType: EmptiesType,
    val poNumberFlags: PoNumberFlags,
    val poDateEnabled: Boolean,
    val shouldShowPaymentMethod: Boolean,
    val orderSummaryConfigs: OrderSummaryConfigs,
    val submitOrderWithoutDeliveryDate: Boolean,
    val termsOfSales: TermsOfSales,
    val shouldPreSelectDeliveryDate: Boolean,
    val multiContractEnabled: Boolean,
    val dt3pVendorIds: List<String>,
    val shouldShowCouponPromoCode: Boolean,
    val deliveryInstructionsFlags: DeliveryInstructionsFlags,
    val hexaDsmEnabled: Boolean,
    val shouldShowSubClients: Boolean,
    val isDeliveryDateListEnabled: Boolean,
    val isFintechBannerEnabled: Boolean,
    val isPaymentMethodDefaultEnabled: Boolean,
    val isOrderLimitMessagesEnabled: Boolean = false,
    val isSummaryDynamicEnabled: Boolean = false,
    val isPayWithPointsEnabled: Boolean = false,
)
