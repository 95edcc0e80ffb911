/*
 * Declares what checkout reads from and writes to its configuration layer: cart account info, the
 * selected payment method, order-summary settings and feature flags. Per-checkout values
 * (delivery, pickup, purchase-order and terms-of-sale data) are exposed as read-only
 * InMemoryGetter properties, each paired with a save function property that takes the plain value.
 * Cleanup and item updates are suspend calls keyed by vendor and item ids.
 */
package com.dranero.android.checkout.data.provider

import com.dranero.android.beesdatasource.datasource.checkout.model.Location
import com.dranero.android.beesdatasource.datasource.checkout.model.PickupDate
import com.dranero.android.beesdatasource.datasource.checkout.model.firebaseremoteconfig.OrderSummaryConfigs
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import com.dranero.android.checkout.entity.remoteconfig.FeatureFlags
import unnamed.AccountCommons
import kotlinx.coroutines.flow.Flow
import unnamed.InMemoryGetter

interface ConfigurationProviderApi {
    fun isCheckoutSupported(): Boolean

    /**
     * Suspending. PricingSimulationProvider reads accountId from the result as the pricing
     * request's store id.
     */
    suspend fun getCartInfo(): AccountCommons

    /**
     * Nullable, and setPaymentMethod also accepts null, so callers must handle the case where no
     * method is selected.
     */
    fun getSelectedPaymentMethod(): PaymentMethod?

    fun setPaymentMethod(method: PaymentMethod?)

    /**
     * PricingSimulationProvider reads showZeroValues from this when building pricing data.
     */
    fun getOrderSummaryConfigs(): OrderSummaryConfigs

    /** Resets the vendor's payment choice, the checkout state and the cart once an order is placed. */
    suspend fun clearAllData(vendorId: String, itemsId: List<String>)

    suspend fun updateItems(vendorId: String, itemsId: List<String>)

    val saveLocationInMemory: (Location) -> Unit

    val locationInMemory: InMemoryGetter<String, String, Location?>

    val pickupDateInMemory: InMemoryGetter<String, String, PickupDate?>

    val savePickupDateInMemory: (PickupDate) -> Unit

    val confirmProceedToCheckoutWithoutDate: InMemoryGetter<String, String, Boolean>

    val deliveryInstructionsInMemory: InMemoryGetter<String, String, String>

    val deliveryRangeInMemory: InMemoryGetter<String, String, String>

    val deliveryWindowIdInMemory: InMemoryGetter<String, String, String>

    val deliveryWindowInMemory: InMemoryGetter<String, String, Long>

    /**
     * Returned as a Flow per vendor, so callers collect it rather than reading a single value.
     */
    fun getHasPONumberRequired(vendorId: String): Flow<Boolean>

    val poDateInMemory: InMemoryGetter<String, String, Long>

    val poNumberInMemory: InMemoryGetter<String, String, String>

    val saveConfirmProceedToCheckoutWithoutDate: (Boolean) -> Unit

    val saveDeliveryInstructionsInMemory: (String) -> Unit

    val saveDeliveryRangeInMemory: (String) -> Unit

    val saveDeliveryWindowIdInMemory: (String) -> Unit

    val saveDeliveryWindowInMemory: (Long) -> Unit

    /**
     * Takes the data-source PaymentMethod list, a different type from the checkout entity
     * PaymentMethod returned by getSelectedPaymentMethod.
     */
    val savePaymentMethodList: (List<com.dranero.android.beesdatasource.datasource.paymentmethod.model.PaymentMethod>) -> Unit

    val savePoDateInMemory: (Long) -> Unit

    val savePoNumberInMemory: (String) -> Unit

    val saveTermsOfSales: (Boolean) -> Unit

    val showUpcomingOrderPopupInMemory: InMemoryGetter<String, String, Boolean>

    val saveShowUpcomingOrderPopupInMemory: (Boolean) -> Unit

    val termsOfSales: InMemoryGetter<String, String, Boolean>

    /**
     * vendorId defaults to null. PricingSimulationProvider calls this without one to read
     * multiContractEnabled.
     */
    suspend fun fetchFeatureFlags(vendorId: String? = null): FeatureFlags
}
