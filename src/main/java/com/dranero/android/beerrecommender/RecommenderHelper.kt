/*
 * Copies feature flags, repository configs and user data into the shared Configuration singleton
 * that the recommender reads. setUpBeerRecommender sets global flags and locale. Each setup method
 * stores the account ID, then writes the request parameters for one use case: PDP, quick order,
 * popup or in-cart. The quick-order layout version comes from an experiment activation when the
 * configs enable it, and is "2.0" otherwise. The enabled properties read the configs on every
 * access and report false when the configs or the flag are null.
 */
package com.dranero.android.beerrecommender

import com.dranero.android.beerrecommender.analytics.AnalyticsHandler
import com.dranero.android.beerrecommender.analytics.SegmentTracking
import com.dranero.android.beerrecommender.core.Configuration
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.repository.RecommenderRepository
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.dranero.android.sdk.featureflag.provider.enums.RecommenderFeatureFlag
import com.optimizely.ab.config.Experiment
import com.optimizely.ab.config.Variation
import org.koin.java.KoinJavaComponent.inject
import unnamed.FeatureFlagProvider

class RecommenderHelper(private val sdkAnalytics: SDKAnalyticsDI) {

    /**
     * Koin's inject returns a lazy delegate, so each dependency is resolved on first access, not
     * when the helper is built.
     */
    private val sdkFeatureFlags: FeatureFlagProvider by inject(FeatureFlagProvider::class.java)
    private val recommenderRepository: RecommenderRepository by inject(RecommenderRepository::class.java)
    private val configurationRepository: BeesConfigurationRepository by inject(
        BeesConfigurationRepository::class.java
    )

    /**
     * This is built only on first use, which happens in the experiment listener in
     * setupLayoutVersion.
     */
    private val analyticsHandler: AnalyticsHandler by lazy { AnalyticsHandler(sdkAnalytics) }

    val recommenderEnabled: Boolean
        get() = sdkFeatureFlags.isFeatureEnabled(RecommenderFeatureFlag.MODULE)

    val pdpRecommendationEnabled: Boolean
        get() = recommenderRepository.getConfigs()?.pdpRecommendationEnabled == true

    val contextualModuleEnabled: Boolean
        get() = recommenderRepository.getConfigs()?.contextualModuleEnabled == true

    val quickOrderEnabled: Boolean
        get() = recommenderRepository.getConfigs()?.quickOrderEnabled == true

    val inCartEnabled: Boolean
        get() = recommenderRepository.getConfigs()?.inCartEnabled == true

    fun setUpBeerRecommender() {
        val configs = recommenderRepository.getConfigs()
        // The build type is fixed to "release" and rebranding is always on. Every config-driven
        // flag falls back to false when the configs are null. The entire-order sort/filter view is
        // enabled only when both sorting and filtering are enabled.
        Configuration.instance
            .setBuildType("release")
            .setupLocale(configurationRepository.getLocale())
            .setRebranding(true)
            .setPricePerSellableEnabled(recommenderRepository.getConfigs()?.isPricePerSellableEnabled == true)
            .setPostOffPriceEnabled(recommenderRepository.getConfigs()?.isPostOffPriceEnabled == true)
            .setDealsMessageEnabled(recommenderRepository.getConfigs()?.isDealsMessageEnabled == true)
            .setModulePerVendorEnabled(recommenderRepository.getConfigs()?.isModulePerVendorEnabled == true)
            .setSortFilterViewEntireOrderEnabled(
                configs?.isSortEnabled == true && configs?.isFilterEnabled == true
            )
            .setOOSReplacementEnabled(configs?.isOOSReplacementEnabled == true)
            .setHexaDsmEnabled(configs?.isHexaDsmEnabled == true)
    }

    fun setVendorId(vendorId: String?) {
        Configuration.instance.setVendorIds(vendorId)
    }

    /**
     * The vendor ID defaults to null. Both useCaseId and accountId are read from the account ID
     * already held by Configuration, so setAccountID must run first, as setupInCartRecommendation
     * does.
     */
    fun setVendorIdByInCart(vendorId: String? = null) {
        Configuration.instance.setVendorIds(vendorId).setInCartParams(
            mapOf(
                USE_CASE_ID_PARAM to Configuration.instance.accountID,
                USE_CASE_PARAM to ASUseCaseEnum.FORGOTTEN_ITEMS.name,
                USE_CASE_TYPE_PARAM to ACCOUNT,
                ACCOUNT_ID_PARAM to Configuration.instance.accountID
            )
        )
    }

    /**
     * Unlike the other use cases, useCaseId here is the product SKU and useCaseType is "SKU".
     */
    fun setupAlsoPurchasedPDPRecommendation(customerID: String, sku: String) {
        setAccountID(customerID)
        Configuration.instance.setPdpParams(
            mapOf(
                USE_CASE_PARAM to ASUseCaseEnum.ALSO_PURCHASED_PDP.name,
                USE_CASE_ID_PARAM to sku,
                USE_CASE_TYPE_PARAM to SKU_PARAM,
                ACCOUNT_ID_PARAM to customerID
            )
        )
    }

    fun setupQuickOrderRecommendation(customerID: String, user: User?) {
        setAccountID(customerID)
        Configuration.instance.setParams(
            mapOf(
                USE_CASE_ID_PARAM to customerID,
                USE_CASE_PARAM to ASUseCaseEnum.QUICK_ORDER.name,
                USE_CASE_TYPE_PARAM to ACCOUNT,
                ACCOUNT_ID_PARAM to customerID
            )
        )
        // The experiment runs only when the configs explicitly say so; null configs fall through
        // to the fixed "2.0" layout.
        if (recommenderRepository.getConfigs()?.isBehaviorDefinedByOptimizely == true) {
            setupLayoutVersion(customerID, user)
        } else {
            Configuration.instance.setQuickOrderLayoutVersion("2.0")
        }
    }

    fun setAccountID(accountID: String) {
        Configuration.instance.setAccountID(accountID)
    }

    /**
     * This does nothing when user is null, leaving any previously set layout version in place.
     */
    fun setupLayoutVersion(customerID: String, user: User?) {
        user?.let {
            val map = HashMap<String, Any>()
            map["PocID"] = customerID
            // An empty partner store is sent when the account, vendor or participation is missing.
            map["partnerStore"] = it.currentAccount?.vendor?.vendorParticipation?.partnerStore ?: ""

            // For example, customer "123" and user "u9" give the identifier "123_u9".
            val userIdentifier = String.format("%s_%s", customerID, it.userID)

            // The listener is added before activate so that the activation below can be tracked as
            // an experiment-viewed event. The returned handle is kept for removing the listener
            // afterwards.
            val expectedResult: Number? =
                sdkFeatureFlags.addActivateNotificationListener { experimentNotification ->
                    analyticsHandler.trackExperimentViewed(
                        SegmentTracking.logExperimentViewedRecommendation(
                            Experiment(
                                experimentNotification.experiment.id,
                                experimentNotification.experiment.key,
                                null
                            ),
                            Variation(
                                experimentNotification.variation.id,
                                experimentNotification.variation.key
                            )
                        )
                    )
                }

            // Any other result, including null, leaves the layout version unchanged.
            when (sdkFeatureFlags.activate(EXPERIMENT_KEY, userIdentifier, map)) {
                VARIATION_1 -> Configuration.instance.setQuickOrderLayoutVersion("2.0")
                VARIATION_2 -> Configuration.instance.setQuickOrderLayoutVersion("3.0")
            }
            // The listener is unregistered once activation has run; nothing is removed when no
            // handle was returned.
            expectedResult?.let { sdkFeatureFlags.removeNotificationListener(it.toInt()) }
        }
    }

    fun setupContextualModuleRecommendation(customerID: String) {
        setAccountID(customerID)
        Configuration.instance.setPopupParams(
            mapOf(
                USE_CASE_ID_PARAM to customerID,
                USE_CASE_PARAM to ASUseCaseEnum.CROSS_SELL_UP_SELL.name,
                USE_CASE_TYPE_PARAM to ACCOUNT,
                ACCOUNT_ID_PARAM to customerID
            )
        )
        // A limit is applied only when it is present and positive; zero, negative or null keeps
        // the current Configuration value.
        recommenderRepository.getConfigs()?.maxItemInPopup?.let {
            if (it > 0)
                Configuration.instance.setMaxItemInPopup(it)
        }
    }

    /**
     * The account ID is set first because setVendorIdByInCart copies it into the in-cart params.
     * The vendor ID is also reset to null here.
     */
    fun setupInCartRecommendation(customerID: String) {
        setAccountID(customerID)
        setVendorIdByInCart()
    }

    /**
     * These are the parameter map keys and values, plus the experiment key and the variation names
     * compared against activate's result.
     */
    companion object {
        private const val USE_CASE_PARAM = "useCase"
        private const val USE_CASE_ID_PARAM = "useCaseId"
        private const val USE_CASE_TYPE_PARAM = "useCaseType"
        private const val ACCOUNT = "ACCOUNT"
        private const val SKU_PARAM = "SKU"
        private const val ACCOUNT_ID_PARAM = "accountId"
        private const val VARIATION_1 = "variation_1"
        private const val VARIATION_2 = "variation_2"
        private const val EXPERIMENT_KEY = "algo-selling-ab-test"
    }
}
