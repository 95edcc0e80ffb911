/*
 * Collects the settings the cart needs from several repositories: the current account, feature
 * flags built from remote configs and the multi-contract switch, Optimizely flag decisions, and
 * the body of a cart request. getOptimizelyFlags is the only shown method that uses
 * decisionListenerId: it registers a decision callback, evaluates three flags, then hands the
 * stored id to releaseDecisionListener. Relevant decisions reported while the callback is
 * registered are sent to analytics through trackDecision.
 */
package com.dranero.android.cart.data.provider

import com.dranero.android.beesdatasource.datasource.cart.core.Constants
import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.beesdatasource.datasource.cart.model.optimizely.OptimizelyCartConfig
import com.dranero.android.beesdatasource.datasource.cart.model.request.Empties
import com.dranero.android.beesdatasource.datasource.cart.remote.CartRequestBody
import com.dranero.android.beesdatasource.datasource.cart.remote.CartRequestItem
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.beesdatasource.datasource.cart.repository.OptimizelyCartRepository
import com.dranero.android.beesdatasource.datasource.checkout.model.firebaseremoteconfig.OrderSummaryConfigs
import com.dranero.android.beesdatasource.datasource.checkout.repository.CheckoutRepository
import com.dranero.android.beesdatasource.datasource.checkout.repository.CheckoutStateRepository
import com.dranero.android.beesdatasource.datasource.general.repository.GeneralRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.integration.MultiContractFirebaseRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.repository.MultiContractAccountRepository
import com.dranero.android.beesdatasource.datasource.paymentmethod.repository.PaymentMethodRepository
import com.dranero.android.cart.analytics.CartEventTracker
import com.dranero.android.cart.entity.remoteconfig.FeatureFlags
import com.dranero.android.cart.entity.remoteconfig.RemoteFlags
import com.optimizely.ab.notification.DecisionNotification
import unnamed.AccountCommons
import unnamed.CartConfigurationProvider
import unnamed.CheckoutAccountMapper
import unnamed.OptimizelyFlags
import unnamed.RemoteFlagsMapper
import unnamed.SdkFeatureFlags
import unnamed.toIsoDate
import kotlinx.coroutines.flow.first

class ConfigurationProvider(
    private val checkoutRepository: CheckoutRepository,
    private val accountMapper: CheckoutAccountMapper,
    private val featureFlagsMapper: RemoteFlagsMapper,
    private val checkoutStateRepository: CheckoutStateRepository,
    private val paymentMethodsRepository: PaymentMethodRepository,
    private val generalRepository: GeneralRepository,
    private val cartRepository: CartRepository,
    private val multiContractAccountRepository: MultiContractAccountRepository,
    private val multiContractFirebaseRepository: MultiContractFirebaseRepository,
    private val optimizelyRepository: OptimizelyCartRepository,
    private val sdkFeatureFlagsDI: SdkFeatureFlags,
    private val cartAnalytics: CartEventTracker,
) : CartConfigurationProvider {

    /**
     * Id returned by addNotificationCallback; null until the first getOptimizelyFlags call, then
     * overwritten on each later one.
     */
    private var decisionListenerId: Int? = null

    private val showUpcomingOrderPopupInMemory =
        checkoutStateRepository.showUpcomingOrderPopupInMemory
    private val saveShowUpcomingOrderPopupInMemory =
        checkoutStateRepository.saveShowUpcomingOrderPopupInMemory

    /**
     * The quantity of all the lines in the cart.
     */
    override suspend fun getItemCount(): Int = cartRepository.fetchTotalQuantity().first()

    /**
     * Counts the accounts returned by the multi-contract repository, so an empty list gives 0.
     */
    override suspend fun getPocQuantity(): Int {
        val accounts = multiContractAccountRepository.getAccounts()
        return accounts.size
    }

    override suspend fun fetchCurrentAccount(): AccountCommons {
        return accountMapper.mapItem(checkoutRepository.getCheckoutAccount())
    }

    override suspend fun getOptimizelyFlags(vendorId: String): OptimizelyFlags {
        val account = fetchCurrentAccount()

        // Joins account and user ids with an underscore, e.g. accountId "A1" and userId "U9" give
        // "A1_U9".
        val optimizelyKey = "${account.accountId}_${account.userId}"
        val cartConfigs = OptimizelyCartConfig(
            account.userId,
            vendorId,
            optimizelyKey
        )
        // The callback is registered before the three flag checks so that decisions made while
        // they run can reach trackDecision.
        addDecisionNotificationListener()
        return OptimizelyFlags(
            summaryDynamic = optimizelyRepository.isFeatureSummaryDynamicEnabled(
                cartConfigs
            ),
            discountCTA = optimizelyRepository.isFeatureDiscountCTAMessageEnabled(
                cartConfigs
            ),
            gpaBanner = optimizelyRepository.isFeatureGPABannerEnabled(cartConfigs),
        ).also {
            // Runs after all three flags are read, passing the stored id to isNotificationSent
            // when one exists.
            releaseDecisionListener()
        }
    }

    override fun getOrderSummaryConfigs(): OrderSummaryConfigs =
        cartRepository.getRemoteConfigs().orderSummaryConfigs

    override suspend fun getCartRequestBody(
        items: List<CartItem>,
        empties: Empties?,
        vendorId: String
    ): CartRequestBody {
        val checkoutAccount = fetchCurrentAccount()
        // The selected payment method for this vendor may be null, in which case paymentMethod and
        // paymentTerm are both sent as null.
        val method = paymentMethodsRepository.getSelected(vendorId).value
        // deliveryWindowInMemory is a function, called below with vendorId and accountId; its
        // result is converted with toIsoDate.
        val deliveryTime = checkoutStateRepository.deliveryWindowInMemory

        // A paymentTerm of -1 is sent as null, e.g. -1 becomes null while 30 stays 30, and each
        // cart item is reduced to its id and quantity.
        return CartRequestBody(
            accountId = checkoutAccount.accountId,
            deliveryDate = deliveryTime(vendorId, checkoutAccount.accountId).toIsoDate(),
            paymentMethod = method?.paymentMethod,
            deliveryWindowId = checkoutStateRepository.deliveryWindowIdInMemory(
                vendorId,
                checkoutAccount.accountId
            ),
            paymentTerm = method?.paymentTerm?.takeIf { it != -1 },
            items = items.map { CartRequestItem(it.id, it.quantity) },
            empties = empties
        )
    }

    fun addDecisionNotificationListener() {
        // The callback receives decisions as they are reported and passes only those accepted by
        // isRelevantDecision on to trackDecision.
        decisionListenerId = sdkFeatureFlagsDI.addNotificationCallback { decision ->
            if (isRelevantDecision(decision)) {
                val optimizelyDecisionInfo = decision.decisionInfo
                trackDecision(optimizelyDecisionInfo)
            }
        }
    }

    // Only enabled ("on") decisions of known cart flags are tracked
    fun isRelevantDecision(decision: DecisionNotification): Boolean {
        // All three checks must pass; a decision without a variationKey entry fails the "on"
        // comparison.
        return decision.type == "flag" &&
                Constants.Optimizely.optimizelyFlags.contains(decision.decisionInfo["flagKey"]) &&
                decision.decisionInfo["variationKey"] == "on"
    }

    /**
     * Bundles the cart remote configs, the general configs and the multi-contract switch into one
     * RemoteFlags value, which the mapper turns into FeatureFlags.
     */
    override fun getFeatureFlags(): FeatureFlags {
        val remoteConfigs = cartRepository.getRemoteConfigs()
        val configs = generalRepository.getConfigs()

        return featureFlagsMapper.mapItem(
            RemoteFlags(
                remoteConfigs,
                configs,
                multiContractFirebaseRepository.isMultiContractEnabled()
            )
        )
    }

    fun trackDecision(decisionInfo: Map<String, *>) {
        // Missing or null entries become empty strings, while a value that is not a String makes
        // the cast throw ClassCastException.
        val ruleKey = (decisionInfo["ruleKey"] as String?) ?: ""
        val flagKey = (decisionInfo["flagKey"] as String?) ?: ""
        val variationKey = (decisionInfo["variationKey"] as String?) ?: ""
        // Reads the same "variationKey" entry as the line above, so the same value is passed as
        // both the variation and the variationKey arguments.
        val variation = (decisionInfo["variationKey"] as String?).orEmpty()

        cartAnalytics.registerExperimentViewed(flagKey, ruleKey, variation, variationKey)
    }

    fun releaseDecisionListener() {
        // Does nothing when no callback has been registered yet.
        decisionListenerId?.let {
            sdkFeatureFlagsDI.isNotificationSent(it)
        }
    }

    companion object

}
