/*
 * Sits between checkout callers and ConfigurationProviderApi. It lazily loads the account and
 * feature flags into two public fields and serves later calls from them, running provider fetches
 * on the IO dispatcher. It also forwards checkout choices (delivery window, purchase order,
 * pickup, payment, terms) to the provider's in-memory storage, and getCache reads them back per
 * vendor and account. Methods returning CheckoutResult log exceptions and wrap them as Failure,
 * while fetchAccount, fetchFeatureFlags and confirmProceedToCheckoutWithoutDate let exceptions
 * propagate. getCache uses the cached account, so it reads with an empty account id until
 * fetchAccount or invoke has filled account.
 */
package com.dranero.android.checkout.viewmodel.usecase.configuration

import com.dranero.android.beesdatasource.datasource.checkout.model.BusinessHour
import com.dranero.android.beesdatasource.datasource.checkout.model.Location
import com.dranero.android.beesdatasource.datasource.checkout.model.PickupDate
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.cartcheckout.commons.core.CartCheckoutDispatcherProvider
import com.dranero.android.checkout.data.provider.ConfigurationProviderApi
import com.dranero.android.checkout.entity.Cache
import com.dranero.android.checkout.entity.Configuration
import com.dranero.android.checkout.entity.PickupInfo
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import com.dranero.android.checkout.entity.remoteconfig.FeatureFlags
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import unnamed.AppLogger
import unnamed.AccountCommons
import unnamed.PaymentMethodMapper
import unnamed.CheckoutResult

class FetchConfigurationUseCase(
    private val provider: ConfigurationProviderApi,
    private val sdkLogsDI: AppLogger,
    private val userRepository: UserRepository,
    private val coroutineContextProvider: CartCheckoutDispatcherProvider,
) {

    /**
     * Filled by the first successful fetchAccount. Nothing in this class clears it, so
     * provider.getCartInfo runs again only after a caller sets it back to null.
     */
    var account: AccountCommons? = null
    /**
     * Cached on the first fetchFeatureFlags call whatever vendorId was passed; for example,
     * loading for vendor "A" and then asking for "B" returns A's flags.
     */
    var featureFlags: FeatureFlags? = null

    suspend fun refreshVendorItems(vendorId: String, itemsIds: List<String>) {
        provider.updateItems(vendorId = vendorId, itemsId = itemsIds)
    }

    suspend fun confirmProceedToCheckoutWithoutDate(vendorId: String): Boolean {
        return withContext(coroutineContextProvider.io()) {
            // Loads the account first when it is missing, so the provider lookup gets a real
            // account id rather than the empty fallback getCache uses.
            val account = account ?: fetchAccount().also { account = it }
            provider.confirmProceedToCheckoutWithoutDate(
                vendorId,
                account.accountId,
            )
        }
    }

    /**
     * Any exception from the provider is logged and becomes a Failure carrying the exception's
     * toString().
     */
    suspend fun featureFlagSubClientEnabled(): CheckoutResult<Boolean> = withContext(coroutineContextProvider.io()) {
        try {
            CheckoutResult.Success(provider.isCheckoutSupported())
        } catch (e: Exception) {
            sdkLogsDI.error("FetchConfigurationUseCase", e.message, e)
            CheckoutResult.Failure(e.toString())
        }
    }

    suspend fun fetchAccount(): AccountCommons = withContext(coroutineContextProvider.io()) {
        account ?: provider.getCartInfo().also { account = it }
    }

    suspend fun fetchFeatureFlags(vendorId: String? = null): FeatureFlags =
        withContext(coroutineContextProvider.io()) {
            // vendorId only matters when nothing is cached yet; later calls return the stored
            // flags without contacting the provider.
            featureFlags ?: provider.fetchFeatureFlags(vendorId).also { featureFlags = it }
        }

    /**
     * Not suspending, so every read runs on the caller's thread. Each lookup passes
     * account?.accountId.orEmpty(), so before the account is loaded all reads use an empty id.
     */
    fun getCache(vendorId: String) = Cache(
        poDate = provider.poDateInMemory(vendorId, account?.accountId.orEmpty()),
        poNumber = provider.poNumberInMemory(vendorId, account?.accountId.orEmpty()),
        deliveryDate = provider.deliveryWindowInMemory(
            vendorId,
            account?.accountId.orEmpty(),
        ),
        deliveryWindowId = provider.deliveryWindowIdInMemory(
            vendorId,
            account?.accountId.orEmpty(),
        ),
        deliveryInstructions = provider.deliveryInstructionsInMemory(
            vendorId,
            account?.accountId.orEmpty(),
        ),
        previousPaymentMethodSelected = provider.getSelectedPaymentMethod(),
        confirmProceedToCheckoutWithoutDate = provider.confirmProceedToCheckoutWithoutDate(
            vendorId,
            account?.accountId.orEmpty(),
        ),
        termsOfSales = provider.termsOfSales(vendorId, account?.accountId.orEmpty()),
        upcomingOrderPopup = provider.showUpcomingOrderPopupInMemory(
            vendorId,
            account?.accountId.orEmpty(),
        ),
        deliveryRange = provider.deliveryRangeInMemory(vendorId, account?.accountId.orEmpty()),
        pickupInfo = PickupInfo(
            provider.locationInMemory(vendorId, account?.accountId.orEmpty()),
            provider.pickupDateInMemory(vendorId, account?.accountId.orEmpty()),
        ),
    )

    suspend fun getHasPONumberRequired(vendorId: String): CheckoutResult<Boolean> =
        withContext(coroutineContextProvider.io()) {
            try {
                // first() takes only the current emission. With no multi-contract account the
                // result is false without asking the provider; otherwise the provider's flag is
                // used and null counts as false.
                val multiContractAccount = userRepository.getCurrentMultiContractAccount().first()
                CheckoutResult.Success(
                    if (multiContractAccount == null) {
                        false
                    } else {
                        provider.getHasPONumberRequired(vendorId).first() ?: false
                    },
                )
            } catch (e: Exception) {
                sdkLogsDI.error("FetchConfigurationUseCase", e.message, e)
                CheckoutResult.Failure(e.toString())
            }
        }

    suspend fun hexaDsmEnabled(): Boolean = withContext(coroutineContextProvider.io()) {
        // With nothing cached, flags are fetched with a null vendorId and then stay cached for
        // invoke and every later caller.
        return@withContext (featureFlags ?: fetchFeatureFlags()).hexaDsmEnabled
    }

    /**
     * Succeeds only when both account and flags load. If the flag fetch throws, the account
     * already loaded stays cached.
     */
    suspend operator fun invoke(vendorId: String): CheckoutResult<Configuration> = withContext(coroutineContextProvider.io()) {
        try {
            val account = account ?: fetchAccount()
            val features = featureFlags ?: fetchFeatureFlags(vendorId)
            CheckoutResult.Success(Configuration(account, features))
        } catch (e: Exception) {
            sdkLogsDI.error("FetchConfigurationUseCase", e.message, e)
            CheckoutResult.Failure(e.toString())
        }
    }

    fun setConfirmProceedToCheckoutWithoutDate(value: Boolean) {
        provider.saveConfirmProceedToCheckoutWithoutDate(value)
    }

    fun saveDeliveryWindow(deliveryDate: Long? = null, deliveryWindowId: String? = null) {
        // Null arguments leave the stored value untouched, so the date and the window id can be
        // updated independently.
        deliveryDate?.let { provider.saveDeliveryWindowInMemory(it) }
        deliveryWindowId?.let { provider.saveDeliveryWindowIdInMemory(it) }
    }

    fun saveDeliveryInstructions(deliveryInstructions: String) {
        provider.saveDeliveryInstructionsInMemory(deliveryInstructions)
    }

    fun saveDeliveryRange(deliveryRange: String) {
        provider.saveDeliveryRangeInMemory(deliveryRange)
    }

    fun savePaymentMethod(paymentMethodList: List<PaymentMethod>) {
        // Converts each entry with PaymentMethodMapper.toRemote and stores the whole list,
        // separately from the single method saved by the nullable overload below.
        provider.savePaymentMethodList(paymentMethodList.map { PaymentMethodMapper.toRemote(it) })
    }

    fun savePickupInfo(pickupInfo: PickupInfo?) {
        // saved is true only when both pickupInfo and its pickupDate are non-null. For example,
        // PickupInfo(location, null) stores the location, leaves saved false, and the reset below
        // then overwrites it with an empty location.
        val saved = pickupInfo?.let {
            it.location?.let { location -> provider.saveLocationInMemory(location) }
            it.pickupDate?.let { pickUpDate ->
                provider.savePickupDateInMemory(pickUpDate)
                true
            } ?: false
        } ?: false

        // Without a pickup date, the stored pickup data is reset to empty values
        if (!saved) {
            provider.savePickupDateInMemory(
                PickupDate("", BusinessHour("", "", "")),
            )
            provider.saveLocationInMemory(
                Location("", "", "", "", "", ""),
            )
        }
    }

    fun savePurchaseOrder(poNumber: String?, poDate: Long?) {
        // As in saveDeliveryWindow, a null argument keeps whatever value is already stored.
        poDate?.let { provider.savePoDateInMemory(it) }
        poNumber?.let { provider.savePoNumberInMemory(it) }
    }

    fun savePaymentMethod(paymentMethod: PaymentMethod?) {
        // A null method is ignored here and leaves the earlier selection, unlike savePickupInfo,
        // which resets on null.
        paymentMethod?.let { provider.setPaymentMethod(it) }
    }

    fun saveTermsOfSales(value: Boolean) {
        provider.saveTermsOfSales(value)
    }

    companion object
}
