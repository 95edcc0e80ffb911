/*
 * Builds the recommender entry points that a host screen embeds. These are classic RecommenderView
 * widgets inflated from XML layout resources, and Compose lambdas for featured offers, forgotten
 * items and quick order. Each provider first gates on enable values: either helper booleans, or a
 * remote config value combined with the module feature flag. When a gate fails it returns null or
 * an empty composable. Dependencies are resolved lazily through Koin, and the `user` field is the
 * only state that providers write. Account, user and experiment lookups block the calling thread
 * with runBlocking until their flows emit.
 */
package com.dranero.android.beerrecommender.ui.providers

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.fragment.app.FragmentActivity
import com.dranero.android.beerrecommender.RecommenderHelper
import com.dranero.android.beerrecommender.core.Configuration
import com.dranero.android.beerrecommender.core.logs.RecommenderLogger
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.repository.RecommenderRepository
import com.dranero.android.beerrecommender.features.featuredoffers.FeaturedOffers
import com.dranero.android.beerrecommender.features.featuredoffers.FeaturedOffersViewModel
import com.dranero.android.beerrecommender.features.forgottenitems.ForgottenItems
import com.dranero.android.beerrecommender.features.forgottenitems.ForgottenItemsViewModel
import com.dranero.android.beerrecommender.features.quickorder.QuickOrder
import com.dranero.android.beerrecommender.features.quickorder.QuickOrderViewModelV2
import com.dranero.android.beerrecommender.features.segmentedquickorder.SegmentedQuickOrder
import com.dranero.android.beerrecommender.features.segmentedquickorder.SegmentedQuickOrderContract
import com.dranero.android.beerrecommender.features.segmentedquickorder.SegmentedQuickOrderViewModel
import com.dranero.android.beerrecommender.listeners.ActionsRecommenderListener
import com.dranero.android.beerrecommender.manager.RecommenderManager
import com.dranero.android.beerrecommender.model.experiment.MultiVendorUiModel
import com.dranero.android.beerrecommender.model.experiment.toMultiVendorUIModel
import com.dranero.android.beerrecommender.ui.cell.RecommenderView
import com.dranero.android.beerrecommender.ui.viewmodel.CSUSViewModel
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.Store
import com.dranero.android.beesdatasource.datasource.user.model.UnifiedAccountInfo
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.dranero.android.sdk.featureflag.provider.enums.RecommenderFeatureFlag
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent.inject
import org.xmlpull.v1.XmlPullParser
import unnamed.FeatureFlagProvider
import unnamed.XmlAttributeParser

class RecommenderViewProviderImp : RecommenderViewProvider {

    private companion object {
        /**
         * Used as the log tag for every logger.debug call in this class.
         */
        @Deprecated("TAG is deprecated")
        private const val TAG = "RecommenderViewProviderImp"
    }

    /**
     * Null until a quick order or forgotten items V2 provider stores the result of
     * recommenderManager.getCurrentUser(); each of those calls overwrites it, and
     * provideQuickOrder passes it on to setupQuickOrderRecommendation.
     */
    private var user: User? = null
    private val sdkAnalytics: SDKAnalyticsDI by inject(SDKAnalyticsDI::class.java)
    private val logger: RecommenderLogger by inject(RecommenderLogger::class.java)
    private val actionsRecommenderListener: ActionsRecommenderListener by inject(ActionsRecommenderListener::class.java)
    /**
     * Built eagerly, so reading sdkAnalytics here resolves that lazy injection as soon as the
     * provider is constructed, unlike the other injected fields.
     */
    private val helper = RecommenderHelper(sdkAnalytics)
    private val recommenderManager: RecommenderManager by inject(RecommenderManager::class.java)
    private val userRepository: UserRepository by inject(UserRepository::class.java)
    private val featuredOffersViewModel: FeaturedOffersViewModel by inject(FeaturedOffersViewModel::class.java)
    private val forgottenItemsViewModel: ForgottenItemsViewModel by inject(ForgottenItemsViewModel::class.java)
    private val quickOrderViewModel: QuickOrderViewModelV2 by inject(QuickOrderViewModelV2::class.java)
    private val segmentedQuickOrderViewModel: SegmentedQuickOrderViewModel by inject(
        SegmentedQuickOrderViewModel::class.java
    )

    // Repository giving access to the remote configs
    private val recommenderRepository: RecommenderRepository by inject(RecommenderRepository::class.java)

    // Feature flag provider from the feature flag SDK
    private val sdkFeatureFlags: FeatureFlagProvider by inject(FeatureFlagProvider::class.java)

    // CSUS ViewModel used to observe the cart
    private val csusViewModel: CSUSViewModel by inject(CSUSViewModel::class.java)

    /**
     * Not cached: every read blocks until the repository flow emits, and only its first value is
     * kept.
     */
    private val unifiedAccountInfo: UnifiedAccountInfo?
        get() {
            return runBlocking { userRepository.getUnifiedAccountInfo().first() }
        }

    // True when the experiment is on "scenario_a", the current store is the default one and other stores exist
    private val enhancedHomePageScenario: Boolean
        get() {
            // Read once into a local so the getter does a single blocking lookup instead of one
            // per chained access.
            val unifiedStore = unifiedAccountInfo
            val currentStore = unifiedStore?.storeInfo?.currentStore
            val defaultStore = unifiedStore?.storeInfo?.defaultStore
            // A copy of the store list with the default store removed, so storeListBoolean means
            // other stores exist besides the default; for example [default, partner] becomes
            // [partner] and gives true, while [default] becomes empty and gives false.
            val storeList: MutableList<Store>? = unifiedStore?.storeInfo?.storeList?.toMutableList()
            defaultStore?.let { storeList?.remove(it) }
            // Null when the account info, store info or default store id is missing; the `== true`
            // check below treats that null as false.
            val isDefault: Boolean? = unifiedStore?.storeInfo?.defaultStore?.id?.equals(currentStore)
            val storeListBoolean = storeList.isNullOrEmpty().not()

            // The experiment is activated on every evaluation of this getter, with the partner
            // store result passed as a targeting argument.
            val partnerStore = activateExperiment(storeListBoolean)

            return (
                partnerStore == "scenario_a" && isDefault == true && storeListBoolean
                )
        }

    /**
     * Blocks until the current user flow emits and falls back to an empty id when there is no
     * user. It activates the marketplace_homepage_test flag with the user id and partner store
     * flag, and returns "control_as_is" when activation yields null.
     */
    private fun activateExperiment(hasPartnerStore: Boolean): String {
        return runBlocking {
            val user = userRepository.getCurrentUser().first()?.userID ?: ""
            val flagName = "marketplace_homepage_test"
            val args = mapOf(
                "UserId" to user,
                "HasPartnerStore" to hasPartnerStore
            )
            sdkFeatureFlags.activate(flagName, user, args) ?: "control_as_is"
        }
    }

    /**
     * Attributes are parsed while the parser is still open. init() is called in the scope of
     * RecommenderView's companion object, which supplies it.
     */
    private fun getRecommenderView(context: Context, parser: XmlPullParser): RecommenderView {
        return RecommenderView(
            context,
            XmlAttributeParser.parseAttributes(parser),
            sdkAnalytics = sdkAnalytics,
            actionsRecommenderListener = actionsRecommenderListener
        ).also {
            with(RecommenderView) { it.init() }
        }
    }

    /**
     * Sets up the contextual module recommendation for the customer before the CSUS view model
     * starts observing the cart.
     */
    private fun setupCSUSObserver(customerId: String) {
        helper.setupContextualModuleRecommendation(customerId)
        csusViewModel.observeCart()
    }

    private fun startRecommenderView(recommenderViewId: Int, context: Context): RecommenderView {
        // The parser is closed in the finally block even if parsing or view construction throws.
        // The refresh calls run only after the view is fully built and the parser is released.
        val parser = context.resources.getXml(recommenderViewId)
        val view = try {
            getRecommenderView(context, parser)
        } finally {
            parser.close()
        }
        return view.also {
            it.reloadRecommendation()
            it.updateViewModel()
        }
    }

    /**
     * With the hexa DSM flag on, the cart opening goes to the CSUS view model; otherwise it
     * triggers the contextual popup check with the CART_VIEWED event.
     */
    override fun checkCSUSTriggerOnCart(context: Context) {
        if (Configuration.instance.isHexaDsmEnabled) {
            csusViewModel.onCartOpened()
        } else {
            recommenderManager.checkTriggersForContextualPopup(context, event = "CART_VIEWED")
        }
    }

    override fun loadContextualModule(customerId: String, context: Context) {
        logger.debug(TAG, "loadContextualModule called")
        helper.setUpBeerRecommender()
        // Data is requested only when both the contextual module and the recommender as a whole
        // are enabled after setup. The context must be a FragmentActivity, since any other Context
        // throws ClassCastException at the cast below.
        if (helper.contextualModuleEnabled && helper.recommenderEnabled) {
            helper.setupContextualModuleRecommendation(customerId)
            recommenderManager.dataManager.requestData(
                context as FragmentActivity,
                useCaseType = ASUseCaseEnum.CROSS_SELL_UP_SELL,
                forceClearData = false
            )
        }
    }

    override fun provideFeaturedOffers(): @Composable () -> Unit {
        logger.debug(TAG, "provideFeaturedOffers called")
        helper.setUpBeerRecommender()

        // Remote config value for the featured offers
        val featuredOffersEnabled: Boolean? = recommenderRepository.getConfigs().isFeaturedOffersEnabled
        // Whether the recommender module is enabled by its feature flag
        val isModuleEnabledOnFlag = sdkFeatureFlags.isEnabled(RecommenderFeatureFlag.MODULE)
        // A null remote config value counts as disabled, so both the config value and the module
        // flag must be true to render the composable.
        return if (featuredOffersEnabled == true && isModuleEnabledOnFlag) {
            @Suppress("ComposableLambdaParameterNaming")
            @Composable
            {
                @Suppress("ComposableLambdaParameterPosition")
                FeaturedOffers(featuredOffersViewModel)
            }
        } else {
            {}
        }
    }

    override fun provideForgottenItemsComposable(vendorId: String?): @Composable () -> Unit {
        logger.debug(TAG, "provideForgottenItemsComposable called")
        helper.setUpBeerRecommender()
        // Remote config value for the in-cart recommendations
        val inCartEnabled: Boolean? = recommenderRepository.getConfigs().inCartEnabled
        // Whether the recommender module is enabled by its feature flag
        val isModuleEnabledOnFlag = sdkFeatureFlags.isEnabled(RecommenderFeatureFlag.MODULE)

        // Tells the CSUS flow that the cart was opened
        csusViewModel.onCartOpened()
        // onCartOpened has already run above regardless of this gate, so the cart event reaches
        // CSUS even when the empty composable is returned.
        return if (inCartEnabled == true && isModuleEnabledOnFlag) {
            @Suppress("ComposableLambdaParameterNaming")
            @Composable
            {
                @Suppress("ComposableLambdaParameterPosition")
                ForgottenItems(viewModel = forgottenItemsViewModel, vendorId = vendorId)
            }
        } else {
            {}
        }
    }

    // Forgotten Items V2
    @SuppressLint("ResourceType")
    override fun provideForgottenItemsV2(
        vendorId: String?,
        context: Context
    ): FrameLayout? {
        logger.debug(TAG, "provideForgottenItems called")
        // Forgotten items data is cleared before setup so the new view does not start from a
        // previous result.
        recommenderManager.clearData(ASUseCaseEnum.FORGOTTEN_ITEMS)
        helper.setUpBeerRecommender()
        // Reached only when hexa DSM is off, so checkCSUSTriggerOnCart always takes its contextual
        // popup branch from here.
        if (!Configuration.instance.isHexaDsmEnabled) {
            checkCSUSTriggerOnCart(context = context)
        }
        user = recommenderManager.getCurrentUser()
        return if (helper.inCartEnabled && helper.recommenderEnabled) {
            // The vendor is stored on the helper only when one is given; a null vendorId keeps the
            // helper's current value.
            if (vendorId != null) helper.setVendorIdByInCart(vendorId)
            startRecommenderView(com.dranero.android.beerrecommender.R.layout.recommender_view_forgotten_items, context)
        } else {
            null
        }
    }

    @SuppressLint("ResourceType")
    override fun provideQuickOrder(
        customerId: String,
        context: Context
    ): FrameLayout? {
        logger.debug(TAG, "provideQuickOrder called")
        // The user is refreshed and quick order data cleared before setup. The CSUS observer is
        // wired even when the quick order view is not returned.
        user = recommenderManager.getCurrentUser()
        recommenderManager.clearData(ASUseCaseEnum.QUICK_ORDER)
        helper.setUpBeerRecommender()
        setupCSUSObserver(customerId)
        return if (helper.quickOrderEnabled && helper.recommenderEnabled) {
            helper.setupQuickOrderRecommendation(customerId, user = user)
            startRecommenderView(com.dranero.android.beerrecommender.R.layout.recommender_view_quick_order, context)
        } else {
            null
        }
    }

    override fun provideQuickOrderComposable(customerId: String): @Composable () -> Unit {
        logger.debug(TAG, "provideQuickOrderComposable called")
        user = recommenderManager.getCurrentUser()
        recommenderManager.clearData(ASUseCaseEnum.QUICK_ORDER)
        helper.setUpBeerRecommender()
        setupCSUSObserver(customerId)
        // Whether the recommender module is enabled by its feature flag
        val isModuleEnabledOnFlag = sdkFeatureFlags.isEnabled(RecommenderFeatureFlag.MODULE)
        // Remote config value for the quick order
        val quickOrderEnabled: Boolean? = recommenderRepository.getConfigs().quickOrderEnabled

        // Both the remote config value and the module flag must be true, with null config counting
        // as false; otherwise an empty composable is returned.
        return if (quickOrderEnabled == true && isModuleEnabledOnFlag) {
            @Suppress("ComposableLambdaParameterNaming")
            @Composable
            {
                // Evaluated each time this lambda recomposes, which repeats the blocking account
                // lookup and the experiment activation.
                val isEnhancedHomePage = enhancedHomePageScenario
                @Suppress("ComposableLambdaParameterPosition")

                if (recommenderRepository.getConfigs().isMultivendorRecommendationEnabled == true && isEnhancedHomePage) {
                    // The segmented layout is used only when multivendor recommendations are
                    // enabled in config and the enhanced home page scenario holds. Each config
                    // entry is mapped to a UI model.
                    val multiVendorDataOfFirebase = recommenderRepository.getConfigs().multivendorData
                    val multiVendorDataList: List<MultiVendorUiModel>? = multiVendorDataOfFirebase?.map { it.toMultiVendorUIModel() }
                    // OnStart is sent once when this branch enters the composition; a null
                    // multivendorData config gives a null list here.
                    LaunchedEffect(Unit) {
                        segmentedQuickOrderViewModel.event(SegmentedQuickOrderContract.Event.OnStart(vendors = multiVendorDataList))
                    }
                    // Collecting the view model state as Compose state makes the segmented quick
                    // order recompose whenever the state flow emits.
                    val state = segmentedQuickOrderViewModel.state.collectAsState()

                    // Every UI event is sent straight back to the view model, which updates the
                    // state collected above.
                    SegmentedQuickOrder(
                        modifier = Modifier.testTag("quickOrderComposable"),
                        state = state.value,
                        onEvent = {
                            segmentedQuickOrderViewModel.event(it)
                        }

                    )
                } else {
                    // The single-vendor quick order is the fallback for every case where the
                    // segmented layout's conditions fail.
                    QuickOrder(quickOrderViewModel, modifier = Modifier.testTag("quickOrderComposable"))
                }
            }
        } else {
            {}
        }
    }

    @SuppressLint("ResourceType")
    override fun provideAlsoPurchasedPDP(customerId: String, sku: String, context: Context): RecommenderView? {
        logger.debug(TAG, "provideAlsoPurchasedPDP called")

        // Here the enable flags are read first, and setUpBeerRecommender runs only when both are
        // true. The PDP recommendation is then set up for the customer and sku before the view is
        // built.
        return if (helper.pdpRecommendationEnabled && helper.recommenderEnabled) {
            helper.setUpBeerRecommender()
            helper.setupAlsoPurchasedPDPRecommendation(customerId, sku)
            startRecommenderView(com.dranero.android.beerrecommender.R.layout.recommender_view_pdp, context)
        } else {
            null
        }
    }
}
