/*
 * Builds the checkout module's configuration from the injected repositories. It combines
 * remote-config feature flags with Optimizely and CCP experiment results, and gives access to
 * account data and to per-vendor checkout state. fetchFeatureFlags reads the remote configs and
 * the account, then overrides four flags with values from getOptimizelyFlags. clearAllData wipes
 * payment selection, checkout state, cart and cart analytics once an order is done. The selected
 * payment method is the only value the instance holds itself; the state accessors forward every
 * read and save to checkoutStateRepository.
 */
package com.dranero.android.checkout.data.provider

import com.dranero.android.beesdatasource.datasource.cart.integration.CartCheckoutService
import com.dranero.android.beesdatasource.datasource.cart.model.optimizely.OptimizelyCartConfig
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.beesdatasource.datasource.cart.repository.ExperimentResult
import com.dranero.android.beesdatasource.datasource.cart.repository.OptimizelyCartRepository
import com.dranero.android.beesdatasource.datasource.cartcheckoutpayment.repository.CCPExperimentsRepository
import com.dranero.android.beesdatasource.datasource.checkout.model.Location
import com.dranero.android.beesdatasource.datasource.checkout.model.PickupDate
import com.dranero.android.beesdatasource.datasource.checkout.model.firebaseremoteconfig.OrderSummaryConfigs
import com.dranero.android.beesdatasource.datasource.checkout.repository.CheckoutRepository
import com.dranero.android.beesdatasource.datasource.checkout.repository.CheckoutStateRepository
import com.dranero.android.beesdatasource.datasource.paymentmethod.repository.PaymentMethodRepository
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import com.dranero.android.checkout.entity.remoteconfig.FeatureFlags
import com.dranero.android.sdk.featureflag.provider.enums.SubClientFeatureFlag
import kotlinx.coroutines.runBlocking
import unnamed.AccountCommons
import unnamed.CheckoutAccountMapper
import kotlinx.coroutines.flow.Flow
import unnamed.FeatureFlagChecker
import unnamed.FeatureFlagProvider
import unnamed.FeatureFlagsMapper
import unnamed.OptimizelyFlags
import unnamed.ToggleOptimizelyFeatureFlag

class ConfigurationProvider(
    private val cartCheckoutService: CartCheckoutService,
    private val cartRepository: CartRepository,
    private val checkoutRepository: CheckoutRepository,
    private val checkoutStateRepository: CheckoutStateRepository,
    private val paymentMethodRepository: PaymentMethodRepository,
    private val featureFlagsMapper: FeatureFlagsMapper,
    private val accountCommonsMapper: CheckoutAccountMapper,
    private val sdkFeatureFlagsDI: FeatureFlagProvider,
    private val optimizelyFeatureFlags: FeatureFlagChecker,
    private val toggleOptimizelyFeatureFlag: ToggleOptimizelyFeatureFlag,
    private val optimizelyRepository: OptimizelyCartRepository,
    private val ccpExperimentRepository: CCPExperimentsRepository
) : ConfigurationProviderApi {

    /**
     * Checkout support depends only on the SDK flag SUB_CLIENT_ENABLED; no remote config or
     * experiment is consulted.
     */
    override fun isCheckoutSupported() = sdkFeatureFlagsDI.isEnabled(SubClientFeatureFlag.SUB_CLIENT_ENABLED)

    /**
     * Reads the checkout account and maps it to AccountCommons on every call; fetchFeatureFlags
     * reaches this twice when the vendorId is non-empty, once directly and once through
     * getOptimizelyFlags.
     */
    override suspend fun getCartInfo(): AccountCommons {
        return accountCommonsMapper.map(checkoutRepository.getCheckoutAccount())
    }

    /**
     * Returns whatever setPaymentMethod last stored, or null before any call.
     */
    override fun getSelectedPaymentMethod(): PaymentMethod? = paymentMethod

    /**
     * runBlocking lets this non-suspend API call the suspend repository method, so the calling
     * thread waits until the remote configs are returned.
     */
    override fun getOrderSummaryConfigs(): OrderSummaryConfigs = runBlocking {
        checkoutRepository.getRemoteConfigs().orderSummaryConfigs
    }

    override suspend fun clearAllData(
        vendorId: String,
        itemsId: List<String>
    ) {
        // Steps run in sequence. The selected payment for this vendor is reset, then the stored
        // checkout state is cleared before the order-completed notification is sent. Last, the
        // cart is deleted and the given item ids are removed from cart analytics.
        paymentMethodRepository.resetSelected(vendorId)
        checkoutStateRepository.clearAllData()
        checkoutStateRepository.notifyOrderCompleted(true)
        cartRepository.deleteAll()
        cartCheckoutService.clearCartItemsWithAnalytics(itemsId)
    }

    override fun setPaymentMethod(method: PaymentMethod?) {
        // Passing null clears the selection, which getSelectedPaymentMethod then reports as null.
        this.paymentMethod = method
    }

    /** The ordered items leave the cart's analytics. */
    override suspend fun updateItems(vendorId: String, itemsId: List<String>) {
        // Unlike clearAllData, this leaves the cart repository, the payment selection and the
        // checkout state untouched.
        cartCheckoutService.clearCartItemsWithAnalytics(itemsId)
    }

    /**
     * Whether a PO number is required for the given vendor.
     */
    override fun getHasPONumberRequired(vendorId: String): Flow<Boolean> {
        return checkoutRepository.getHasPONumberRequired(vendorId)
    }

    /**
     * Starts from the remote-config flags and replaces only four fields. If the toggle is off and
     * remote config enables the delivery date list, it stays enabled whatever Optimizely says.
     * With a null or empty vendorId, the three Optimizely-based fields come from a default
     * OptimizelyFlags().
     */
    override suspend fun fetchFeatureFlags(vendorId: String?): FeatureFlags {
        val remoteConfigs = checkoutRepository.getRemoteConfigs()
        val baseFeatureFlags = featureFlagsMapper.map(remoteConfigs)
        val optimizelyFlags = getOptimizelyFlags(vendorId)
        val accountCommons = getCartInfo()
        // Optimizely decides the delivery date list when its toggle is on, otherwise remote config does.
        val enableDeliveryDateList = if (toggleOptimizelyFeatureFlag.isEnabled()) {
            // The vendorId may be null here, since this branch does not check it the way
            // getOptimizelyFlags does.
            optimizelyFeatureFlags.isEnabled(vendorId, accountCommons.userId, accountCommons.accountId)
        } else {
            baseFeatureFlags.isDeliveryDateListEnabled
        }
        val enableSummaryDynamic = optimizelyFlags.summaryDynamic.isEnabled

        // copy keeps every other remote-config flag as it was mapped.
        return baseFeatureFlags.copy(
            isDeliveryDateListEnabled = enableDeliveryDateList,
            isOrderLimitMessagesEnabled = optimizelyFlags.orderLimitMessages.isEnabled,
            isSummaryDynamicEnabled = enableSummaryDynamic,
            isPayWithPointsEnabled = optimizelyFlags.payWithPoints.isEnabled
        )
    }

    internal suspend fun getOptimizelyFlags(vendorId: String?): OptimizelyFlags {
        // A null or empty vendorId returns default flags without reading the account or calling
        // any experiment repository.
        if (vendorId.isNullOrEmpty()) {
            return OptimizelyFlags()
        }
        val accountCommons = getCartInfo()
        // Joins account and user ids with an underscore, e.g. accountId "A1" and userId "U9" give
        // "A1_U9".
        val ciamId = accountCommons.accountId + "_" + accountCommons.userId
        // Arguments are userId, vendorId, then the combined id; the same config feeds both
        // Optimizely cart checks below.
        val cartConfig = OptimizelyCartConfig(accountCommons.userId, vendorId, ciamId)
        return OptimizelyFlags(
            orderLimitMessages = optimizelyRepository.isFeatureOrderLimitMessagesEnabled(cartConfig),
            summaryDynamic = optimizelyRepository.isFeatureSummaryDynamicEnabled(cartConfig),
            payWithPoints = ExperimentResult(
                null,
                ccpExperimentRepository.isPayWithPointsEnabled(accountCommons.accountId)
            )
        )
    }

    /**
     * Held only in memory on this instance; nothing here persists or restores it.
     */
    private var paymentMethod: PaymentMethod? = null

    /**
     * Each accessor below forwards to checkoutStateRepository. Reads are keyed by vendorId and
     * accountId, while saves take only the value; a PO number or date not given reads as empty or 0.
     */
    override val termsOfSales: (String, String) -> Boolean = { vendorId, accountId ->
        checkoutStateRepository.termsOfSales(vendorId, accountId)
    }
    override val saveTermsOfSales: (Boolean) -> Unit = { _confirmed ->
        checkoutStateRepository.saveTermsOfSales(_confirmed)
    }
    override val confirmProceedToCheckoutWithoutDate: (String, String) -> Boolean = { vendorId, accountId ->
        checkoutStateRepository.confirmProceedToCheckoutWithoutDate(vendorId, accountId)
    }
    override val saveConfirmProceedToCheckoutWithoutDate: (Boolean) -> Unit = { _confirmed ->
        checkoutStateRepository.saveConfirmProceedToCheckoutWithoutDate(_confirmed)
    }

    override val poNumberInMemory: (String, String) -> String = { vendorId, accountId ->
        checkoutStateRepository.poNumberInMemory(vendorId, accountId).orEmpty()
    }
    override val savePoNumberInMemory: (String) -> Unit = { value ->
        checkoutStateRepository.savePoNumberInMemory(value)
    }
    override val poDateInMemory: (String, String) -> Long = { vendorId, accountId ->
        checkoutStateRepository.poDateInMemory(vendorId, accountId) ?: 0L
    }
    override val savePoDateInMemory: (Long) -> Unit = { poDate ->
        checkoutStateRepository.savePoDateInMemory(poDate)
    }

    /**
     * Unlike the PO number and date reads, the delivery instruction, range and window id reads
     * return the repository's values with no fallback applied here.
     */
    override val deliveryInstructionsInMemory: (String, String) -> String = { vendorId, accountId ->
        checkoutStateRepository.deliveryInstructionsInMemory(vendorId, accountId)
    }
    override val saveDeliveryInstructionsInMemory: (String) -> Unit = { value ->
        checkoutStateRepository.saveDeliveryInstructionsInMemory(value)
    }
    override val deliveryRangeInMemory: (String, String) -> String = { vendorId, accountId ->
        checkoutStateRepository.deliveryRangeInMemory(vendorId, accountId)
    }
    override val saveDeliveryRangeInMemory: (String) -> Unit = { value ->
        checkoutStateRepository.saveDeliveryRangeInMemory(value)
    }
    override val deliveryWindowIdInMemory: (String, String) -> String = { vendorId, accountId ->
        checkoutStateRepository.deliveryWindowIdInMemory(vendorId, accountId)
    }
    override val saveDeliveryWindowIdInMemory: (String) -> Unit = { value ->
        checkoutStateRepository.saveDeliveryWindowIdInMemory(value)
    }
    override val showUpcomingOrderPopupInMemory: (String, String) -> Boolean = { vendorId, accountId ->
        checkoutStateRepository.showUpcomingOrderPopupInMemory(vendorId, accountId)
    }
    override val saveShowUpcomingOrderPopupInMemory: (Boolean) -> Unit = { shouldShow ->
        checkoutStateRepository.saveShowUpcomingOrderPopupInMemory(shouldShow)
    }
    /**
     * Location and pickup date are saved through the repository's savePickup methods, and read
     * back through the retrievePickup methods below.
     */
    override val saveLocationInMemory: (Location) -> Unit = { value ->
        checkoutStateRepository.savePickupLocation(value)
    }
    override val savePickupDateInMemory: (PickupDate) -> Unit = { value ->
        checkoutStateRepository.savePickupDate(value)
    }

    /**
     * These two reads are typed nullable and pass the repository's result through without a
     * default.
     */
    override val pickupDateInMemory: (String, String) -> PickupDate? = { vendorId, accountId ->
        checkoutStateRepository.retrievePickupDate(vendorId, accountId)
    }
    override val locationInMemory: (String, String) -> Location? = { vendorId, accountId ->
        checkoutStateRepository.retrievePickupLocation(vendorId, accountId)
    }

    /**
     * The window is a Long and is returned as given, without the 0 fallback used for the PO date.
     */
    override val deliveryWindowInMemory: (String, String) -> Long = { vendorId, accountId ->
        checkoutStateRepository.deliveryWindowInMemory(vendorId, accountId)
    }
    override val saveDeliveryWindowInMemory: (Long) -> Unit = { timeWindow ->
        checkoutStateRepository.saveDeliveryWindowInMemory(timeWindow)
    }
    /**
     * Takes the datasource PaymentMethod model, a different type from the checkout entity kept in
     * paymentMethod.
     */
    override val savePaymentMethodList: (List<com.dranero.android.beesdatasource.datasource.paymentmethod.model.PaymentMethod>) -> Unit =
        { value ->
            checkoutStateRepository.savePaymentMethodList(value)
        }
}
