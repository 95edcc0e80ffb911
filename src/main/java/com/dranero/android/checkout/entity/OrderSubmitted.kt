/*
 * Holds an order the order service accepted, together with the checkout's formatted fee, delivery
 * range, pickup and flags, as the Parcelable the order-submitted screen is handed.
 * OrderSubmittedFlags keeps only the four checkout flags that screen reads, and
 * toOrderSubmittedFlags copies them from FeatureFlags.
 */
package com.dranero.android.checkout.entity

import android.os.Parcelable
import com.dranero.android.beesdatasource.datasource.checkout.model.Message
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import com.dranero.android.checkout.entity.remoteconfig.FeatureFlags
import kotlinx.parcelize.Parcelize
import unnamed.Vendor2
import java.math.BigDecimal

/**
 * An order the order service accepted, as the order-submitted screen shows it: what the service
 * returned, with the checkout's fee (formatted), delivery range, pickup and flags added.
 */
@Parcelize
data class OrderSubmitted(
    val orderId: String,
    val orderNumber: String,
    val accountId: String,
    val expectedDate: String?,
    val paymentMethod: List<PaymentMethod>?,
    val total: BigDecimal,
    var deliveryFee: String = "",
    val vendor: Vendor2 = Vendor2(),
    val totalItems: Int = 0,
    val totalQuantity: Int = 0,
    val warning3PMessage: String = "",
    val navigation: Navigation? = null,
    var partnerStore: String = "",
    var deliveryRange: String? = null,
    var orderSubmittedFlags: OrderSubmittedFlags = OrderSubmittedFlags(),
    var pickupInfo: PickupInfo? = null,
    val pickupMessage: Message? = null,
    val hasOnlyRedemption: Boolean = false,
    val totalPoints: Int = 0,
    val previousBalance: Int = 0,
    val finalBalance: Int = 0
) : Parcelable

/**
 * The checkout's flags the order-submitted screen reads.
 */
@Parcelize
data class OrderSubmittedFlags(
    val multiContractEnabled: Boolean = false,
    val submitOrderWithoutDeliveryDate: Boolean = false,
    val shouldShowPaymentMethod: Boolean = false,
    val beesFintechEnabled: Boolean = false
) : Parcelable

/**
 * Only the last flag changes its name: the fintech banner switch becomes beesFintechEnabled. Each
 * call copies the current boolean values into a new object, so later flag changes do not reach an
 * order already built.
 */
fun FeatureFlags.toOrderSubmittedFlags() = OrderSubmittedFlags(
    multiContractEnabled = multiContractEnabled,
    submitOrderWithoutDeliveryDate = submitOrderWithoutDeliveryDate,
    shouldShowPaymentMethod = shouldShowPaymentMethod,
    beesFintechEnabled = isFintechBannerEnabled
)
