package com.dranero.android.checkout.data.provider

import com.dranero.android.beesdatasource.datasource.checkout.model.Location
import com.dranero.android.beesdatasource.datasource.checkout.model.PickupDate
import com.dranero.android.beesdatasource.datasource.checkout.model.firebaseremoteconfig.OrderSummaryConfigs
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import com.dranero.android.checkout.entity.remoteconfig.FeatureFlags
import unnamed.AccountCommons
import kotlinx.coroutines.flow.Flow
import unnamed.InMemoryGetter

/**
 * Checkout settings and selections. Most selections come as an in-memory getter paired with a save
 * lambda of the same value type, e.g. deliveryWindowInMemory and saveDeliveryWindowInMemory, both
 * Long.
 */
interface ConfigurationProviderApi {
    fun isEnabled(): Boolean

    suspend fun getCartInfo(): AccountCommons

    fun getPaymentMethod(): PaymentMethod?

    fun getOrderSummaryConfigs(): OrderSummaryConfigs

    val saveLocationInMemory: (Location) -> Unit

    suspend fun updateItems(vendorId: String, itemsId: List<String>)

    val pickupDateInMemory: InMemoryGetter<String, String, PickupDate>

    val confirmProceedToCheckoutWithoutDate: InMemoryGetter<String, String, Boolean>

    val deliveryInstructionsInMemory: InMemoryGetter<String, String, String>

    val deliveryRangeInMemory: InMemoryGetter<String, String, String>

    val deliveryWindowIdInMemory: InMemoryGetter<String, String, String>

    val deliveryWindowInMemory: InMemoryGetter<String, String, Long>

    /**
     * Answered per vendor as a Flow, so callers can observe changes.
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
     * PaymentMethod returned by getPaymentMethod.
     */
    val savePaymentMethodList: (List<com.dranero.android.beesdatasource.datasource.paymentmethod.model.PaymentMethod>) -> Unit

    val savePoDateInMemory: (Long) -> Unit

    val savePoNumberInMemory: (String) -> Unit

    val saveTermsOfSales: (Boolean) -> Unit

    val showUpcomingOrderPopupInMemory: InMemoryGetter<String, String, Boolean>

    val termsOfSales: InMemoryGetter<String, String, Boolean>

    fun savePaymentMethod(paymentMethod: PaymentMethod)

    val locationInMemory: InMemoryGetter<String, String, Location>

    val savePickupDateInMemory: (PickupDate) -> Unit

    /**
     * vendorId may be omitted; PricingSimulationProvider calls it with none.
     */
    suspend fun fetchFeatureFlags(vendorId: String? = null): FeatureFlags
}
