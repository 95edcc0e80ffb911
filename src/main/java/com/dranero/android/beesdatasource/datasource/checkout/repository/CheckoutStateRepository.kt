package com.dranero.android.beesdatasource.datasource.checkout.repository

import com.dranero.android.beesdatasource.datasource.checkout.model.Location
import com.dranero.android.beesdatasource.datasource.checkout.model.PickupDate
import com.dranero.android.beesdatasource.datasource.paymentmethod.model.PaymentMethod

/**
 * What the shopper chose during checkout, kept in memory per vendor and account until the order is
 * placed or the user signs out. Reads take the vendor and the account; saves apply to the current
 * account and its vendor.
 */
interface CheckoutStateRepository {
    val termsOfSales: (vendorId: String, accountId: String) -> Boolean
    val saveTermsOfSales: (Boolean) -> Unit
    val confirmProceedToCheckoutWithoutDate: (vendorId: String, accountId: String) -> Boolean
    val saveConfirmProceedToCheckoutWithoutDate: (Boolean) -> Unit
    val poNumberInMemory: (vendorId: String, accountId: String) -> String?
    val savePoNumberInMemory: (String) -> Unit
    val poDateInMemory: (vendorId: String, accountId: String) -> Long?
    val savePoDateInMemory: (Long) -> Unit
    val deliveryInstructionsInMemory: (vendorId: String, accountId: String) -> String
    val saveDeliveryInstructionsInMemory: (String) -> Unit
    val deliveryRangeInMemory: (vendorId: String, accountId: String) -> String
    val saveDeliveryRangeInMemory: (String) -> Unit
    val deliveryWindowIdInMemory: (vendorId: String, accountId: String) -> String
    val saveDeliveryWindowIdInMemory: (String) -> Unit
    val deliveryWindowInMemory: (vendorId: String, accountId: String) -> Long
    val saveDeliveryWindowInMemory: (Long) -> Unit
    val showUpcomingOrderPopupInMemory: (vendorId: String, accountId: String) -> Boolean
    val saveShowUpcomingOrderPopupInMemory: (Boolean) -> Unit

    fun savePickupLocation(location: Location)
    fun retrievePickupLocation(vendorId: String, accountId: String): Location?
    fun savePickupDate(pickupDate: PickupDate)
    fun retrievePickupDate(vendorId: String, accountId: String): PickupDate?
    fun savePaymentMethodList(paymentMethods: List<PaymentMethod>)

    /** An order was placed (true): the next checkout starts anew. */
    fun notifyOrderCompleted(completed: Boolean)

    /** Forgets every vendor's and account's state. */
    fun clearAllData()
}
