/*
 * Drives a product details page. It loads one product by SKU and merges it with the cart quantity,
 * the pallet mode flag and the selected quantity into page props. Those props are exposed through
 * LiveData together with table, promotion, discount cue, stock label and aging-group carousel
 * state. updateInfo and updateRecommendation record the SKU, recommendation data and tracking
 * info, then call loadProductDetails, whose collector rebuilds the page whenever any input
 * changes. addProduct, updateProduct and removeProduct convert pallet counts to units, write to
 * the truck repository and send analytics events. The pipeline fills the shared mutable fields
 * currentItem, currentDeals and trackingInfo, and the cart and tracking methods read them.
 */
package com.dranero.android.beesproductspage.ui.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.cart.model.AnalyticsData
import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.beesdatasource.datasource.deals.model.DealsSharedPrices
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beesdatasource.datasource.productlist.model.PromoFusion
import com.dranero.android.beesproductspage.pdp.repository.TruckRepository
import com.dranero.android.beesproductspage.usecases.details.GetDetailsUseCase
import com.dranero.android.beesproductspage.usecases.details.PdpComponentPropsMapper
import com.dranero.android.browsecommons.shared_components.DiscountCuesProps
import com.dranero.android.browsecommons.shared_components.FifoCellProps
import com.dranero.android.browsecommons.shared_components.PdpComponentProps
import com.dranero.android.browsecommons.usecases.ConfigUseCase
import com.dranero.android.shopexcommons.analytics.TrackingInfo
import com.dranero.android.shopexcommons.partnerstore.PartnerStoreUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.dranero.android.beerrecommender.usecases.fifo.AdvancedDatesUseCase
import com.dranero.android.beesdsm.beescustomerdsm.components.advanceddatechip.AdvancedDateChipProps
import unnamed.AlertDisplayedEventProps
import unnamed.ItemPriceMapper
import unnamed.DiscountCueProvider
import unnamed.ImageProps
import unnamed.ComponentProps
import unnamed.QuantityInteractionEventProps
import unnamed.PalletQuantityCalculator
import unnamed.PalletRepository
import unnamed.PdpMessages
import unnamed.PriceStepsResolver
import unnamed.ProductAddedEventProps
import unnamed.ProductDetailMapper
import unnamed.ProductDetailsPageViewedEventProps
import unnamed.ProductDetailsTableProps
import unnamed.CardViewedProps
import unnamed.ProductRemovedEventProps
import unnamed.PromoFusionProps
import unnamed.QuantityEditedEventProps
import unnamed.QuantityEditorProps
import unnamed.QuantityValues
import unnamed.Recommender
import unnamed.AnalyticsRepository
import unnamed.StockInfoUseCase
import unnamed.StockLabelFactory

/**
 * Holds page state for the view as LiveData; several fields are public vars or MutableLiveData, so
 * code outside this class can write them too. Three injected StockInfoUseCase parameters are all
 * used only for getAvailableStock lookups.
 */
class ProductDetailsViewModel(
    private val truckRepository: TruckRepository,
    private val segmentRepository: AnalyticsRepository,
    private val convertPalletsToUnit: PalletQuantityCalculator,
    private val getAvailableProducts: StockInfoUseCase,
    private val browseFirebase: BrowseFirebaseRemoteConfigProvider,
    private val getStockInfoUseCase: StockInfoUseCase,
    private val discountCuesUseCase: DiscountCueProvider,
    private val palletsRepository: PalletRepository,
    private val getDetailsUseCase: GetDetailsUseCase,
    private val detailsPriceUseCase: ItemPriceMapper,
    private val detailsTablePropsUseCase: ProductDetailMapper,
    private val detailsPromotionUseCase: PriceStepsResolver,
    private val stockMessageUseCase: StockLabelFactory,
    private val quantityAvailableUseCase: StockInfoUseCase,
    private val partnerStoreUseCaseShopex: PartnerStoreUseCase,
    private val configUseCase: ConfigUseCase,
    private val advancedDateUseCase: AdvancedDatesUseCase,
    private val pdpComponentPropsMapper: PdpComponentPropsMapper
) : ViewModel() {
    /**
     * SKU stored by updateInfo. updateQuantity reads the cart quantity for this SKU, so it backs
     * the stock refresh in retrieveProductInfo and removeProduct.
     */
    private var productSku: String = ""
    /**
     * Filled by updateInfo, with an empty id or type and a quantity of -1 stored as null. These
     * values are copied into every Recommender and into analyticsData.
     */
    var recommendationId: String? = null
        private set
    var recommendationType: String? = null
        private set
    var recommendationValue: Long? = null
        private set
    /**
     * Latest product from the details pipeline, stored before the cart quantity is combined in.
     * Its palletQuantity drives every pallet-to-unit conversion, so conversions made before the
     * first load get a null pallet quantity.
     */
    var currentItem: Item? = null
    private var partnerStoreEnabled: Boolean = false

    /**
     * First promotion of the loaded item's promo fusion, or null. It is sent as itemDeals and used
     * to resolve price steps.
     */
    private var currentDeals: Deals? = null
    /**
     * Unit quantity stored by updateLocalQuantity when the edit method is the out-of-stock
     * auto-adjust value. The next updateProduct reports it and then clears it, so it applies to
     * one edit only.
     */
    var adjustedQuantity: Long? = null
    /**
     * Stays true until updateQuantityState runs with a loaded item.
     */
    private var firstLoad = true

    /**
     * Aging-group cells are written here and exposed read-only through carousel.
     */
    private val carouselItems = MutableLiveData<List<FifoCellProps>>()
    val carousel: LiveData<List<FifoCellProps>> = carouselItems
    val selectedProduct = MutableLiveData<Item?>()
    private val quantityEditorState = MutableLiveData<QuantityEditorProps>()
    val tableProps = MutableLiveData<ProductDetailsTableProps?>()
    private val quantityState = MutableLiveData<ComponentProps?>()
    val dealsSharedPrices = MutableLiveData<DealsSharedPrices?>()
    val promoFusionState = MutableLiveData<PromoFusionProps?>()
    val discountCueState = MutableLiveData<DiscountCuesProps?>()

    val errorVisible = MutableLiveData<Boolean?>()
    /**
     * Cart quantity for productSku, refreshed by updateQuantity.
     */
    private val cartQuantity = MutableLiveData<Int?>()

    val productDetailsState = MutableLiveData<PdpComponentProps<Item>>()

    /**
     * Selected quantity in units. It starts at 0, so the combined pipeline can emit before
     * anything is picked. As a StateFlow it skips a value equal to the current one, so selecting
     * the same quantity again does not rebuild the page.
     */
    private var selectedQuantityFlow = MutableStateFlow(0)
    var trackingInfo: TrackingInfo = TrackingInfo()
    /**
     * Built by asLiveData, which collects the pallet flow only while this LiveData has an active
     * observer. The discount cue methods read its value directly.
     */
    val palletsEnabledLive: LiveData<Boolean> = palletsRepository.palletEnabledFlow().asLiveData()
    /**
     * Set from productIsRecommended in updateInfo and reported as isSuggested.
     */
    var recommendationFlag: Boolean? = false
        private set
    /**
     * Passed to getDetailsUseCase; updateInfo sets it before starting the load.
     */
    private var isRecommendation = true

    /**
     * Sends the screen event once per view model and resolves the partner store flag in a
     * coroutine. Until that finishes, partnerStoreEnabled stays false for the props mapper and the
     * carousel price builder.
     */
    init {
        segmentRepository.trackScreen(TELEMETRY_PRODUCT_DETAILS_SCREEN)
        viewModelScope.launch {
            partnerStoreEnabled =
                partnerStoreUseCaseShopex.isPartnerStoreByName(PartnerStoreUseCase.PartnerStoreName.BRF)
        }
    }

    /**
     * Each call launches a new collection in viewModelScope. combine emits only after every source
     * has emitted once, and again whenever any source changes. For example, details (item, deals,
     * false), cart quantity 3, pallet true and selected quantity 2 reach updateState as (item,
     * deals, false, 3, true, 2). Emissions with a null item are dropped, so a load that yields no
     * item changes nothing.
     */
    fun loadProductDetails(sku: String) {
        viewModelScope.launch {
            // Details, cart quantity, pallet mode and selected quantity are merged into one page state
            getDetailsUseCase(sku, isRecommendation)
                // The item's deals come with it (Item.promoFusion, its first promotion); a failed load flags the deals error.
                .mapNotNull { (item, error) -> item?.let { Triple(it, it.promoFusion?.promotions?.firstOrNull(), error != null) } }
                .onEach { (product, deals, _) ->
                    currentItem = product
                    // Stored before the combine steps, so updateQuantityState and the cart methods
                    // see the new item and deals.
                    currentDeals = deals
                }
                .combine(truckRepository.observeQuantity(sku)) { details, quantity ->
                    updateQuantityState(quantity)
                    // The updateQuantityState call above reruns the table, promo fusion and
                    // discount cues with the cart quantity whenever details or cart quantity
                    // change, before updateState runs for that emission. Changes to pallet mode or
                    // selected quantity alone do not rerun it.
                    details to quantity
                }
                .combine(palletsRepository.palletEnabledFlow()) { detailsAndQuantity, pallet ->
                    detailsAndQuantity to pallet
                }
                .combine(selectedQuantityFlow) { state, selectedQuantity ->
                    state to selectedQuantity
                }
                .collect { (state, selectedQuantity) ->
                    val (detailsAndQuantity, pallet) = state
                    val (details, quantity) = detailsAndQuantity
                    val (product, deals, dealsErrorVisible) = details
                    updateState(product, deals, dealsErrorVisible, quantity, pallet, selectedQuantity)
                }
        }
    }

    /**
     * Sends an alert-displayed event only for PdpMessages.INFO_MESSAGE, after making this screen
     * the referrer; other codes are ignored. updateState calls it when the quantity is under its
     * maximum and an info message is present.
     */
    fun logInfoMessage(message: Int) {
        if (message == PdpMessages.INFO_MESSAGE) {
            trackingInfo = trackingInfo.copy(referrer = TELEMETRY_PRODUCT_DETAILS_SCREEN)
            viewModelScope.launch {
                segmentRepository.trackAlertDisplayed(
                    AlertDisplayedEventProps(
                        selectedProduct.value,
                        screenName = TELEMETRY_PRODUCT_DETAILS_SCREEN,
                        referrer = trackingInfo.referrer
                    )
                )
            }
        }
    }

    /**
     * Sends the same alert event as logInfoMessage, with no message check.
     */
    fun logWarningMessage() {
        trackingInfo = trackingInfo.copy(referrer = TELEMETRY_PRODUCT_DETAILS_SCREEN)
        viewModelScope.launch {
            segmentRepository.trackAlertDisplayed(
                AlertDisplayedEventProps(
                    selectedProduct.value,
                    screenName = TELEMETRY_PRODUCT_DETAILS_SCREEN,
                    referrer = trackingInfo.referrer
                )
            )
        }
    }

    /**
     * Forwards every argument unchanged to updateInfo.
     */
    fun updateRecommendation(
        productSku: String,
        tracking: TrackingInfo?,
        recommendationId: String,
        recommendationType: String,
        recommendationQuantity: Long,
        productIsRecommended: Boolean,
        isSearchRecommendation: Boolean
    ) {
        updateInfo(
            productSku,
            tracking,
            recommendationId,
            recommendationType,
            recommendationQuantity,
            productIsRecommended,
            isSearchRecommendation
        )
    }

    /**
     * Does nothing when no product is selected.
     */
    fun removeProduct() {
        val product = selectedProduct.value ?: return
        viewModelScope.launch {
            // The quantity is read first, and only then is the item removed and the stock label
            // refreshed with 0. So oldQuantity in the event is the quantity before removal.
            val oldQuantity = truckRepository.getQuantity(product.id ?: EMPTY).also {
                truckRepository.removeItem(product)
                updateQuantity(0)
            }
            // A missing position is reported as 0, and the inventory count is the current
            // available stock.
            segmentRepository.trackProductRemoved(
                ProductRemovedEventProps(
                    product = product,
                    productPosition = trackingInfo.position ?: 0,
                    screenName = TELEMETRY_PRODUCT_DETAILS_SCREEN,
                    referrer = trackingInfo.referrer,
                    oldQuantity = oldQuantity,
                    inventoryCount = getStockInfoUseCase.getAvailableStock(
                        solutionType = product.solutionType,
                        product = product
                    ).toLong(),
                    recommender = Recommender(
                        recommendationId = recommendationId,
                        recommendationType = recommendationType,
                        recommendedQuantity = recommendationValue,
                        isSuggested = recommendationFlag
                    ),
                    itemDeals = currentDeals
                )
            )
        }
    }

    /**
     * Refreshes the stock label without reloading details. The sku only picks the quantity passed
     * on, while updateQuantity stores the cart value for productSku.
     */
    fun retrieveProductInfo(sku: String) {
        viewModelScope.launch {
            updateQuantity(truckRepository.getQuantity(sku))
        }
    }

    /**
     * Sends a card-viewed event for one item. The carousel sends one per aging-group cell, with
     * the chip color name as pdpOrigin.
     */
    fun trackProductEvent(item: Item, pdpOrigin: String) {
        segmentRepository.trackCardViewed(
            CardViewedProps(
                item.id,
                item.itemName,
                item.price,
                item.brandName,
                item.itemImage,
                item.daysToExpire,
                pdpOrigin,
                item.vendorId,
                item.vendorItemId
            )
        )
    }

    /**
     * A null item does nothing; an item without promo fusion still publishes props built from a
     * default PromoFusion.
     */
    fun updatePromoFusion(item: Item?) {
        item?.let {
            val promoFusion = it.promoFusion ?: PromoFusion()
            promoFusionState.value = PromoFusionProps(
                promoFusion
            )
        }
    }

    /**
     * Stores recommendation and tracking data, then loads the product. For example, an empty id
     * and type with quantity -1 leave id, type and value null and the selected quantity untouched.
     * Quantity 6 stores 6 and emits 6 as the selected quantity, which the pipeline hands to
     * updateState.
     */
    fun updateInfo(
        productSku: String,
        tracking: TrackingInfo?,
        productRecommendationId: String,
        productRecommendationType: String,
        recommendationQuantity: Long,
        productIsRecommended: Boolean,
        isSearchRecommendation: Boolean
    ) {
        this.productSku = productSku
        recommendationId = productRecommendationId.ifEmpty { null }
        recommendationType = productRecommendationType.ifEmpty { null }
        recommendationValue =
            if (recommendationQuantity == -1L) null else recommendationQuantity
        viewModelScope.launch {
            // -1 means no recommended quantity was given
            if (recommendationQuantity != -1L) {
                selectedQuantityFlow.emit(recommendationQuantity.toInt())
            }
        }
        recommendationFlag = productIsRecommended
        isRecommendation = isSearchRecommendation
        // A null tracking argument keeps the current trackingInfo.
        if (tracking != null) trackingInfo = tracking
        // The recommendation flags are set above this call, so getDetailsUseCase and the events of
        // this load use them.
        loadProductDetails(this.productSku)
    }

    /**
     * Both counts are converted from pallets to units with the current item's pallet quantity
     * before tracking. The event receives the new count first and the old one second.
     */
    fun updateLocalQuantity(quantity: Int, newQuantity: Int, editMethod: String) {
        val quantity =
            convertPalletsToUnit.calculateQuantity(quantity, currentItem?.palletQuantity)
        val newQuantity =
            convertPalletsToUnit.calculateQuantity(newQuantity, currentItem?.palletQuantity)
        viewModelScope.launch {
            segmentRepository.trackQuantityInteraction(
                QuantityInteractionEventProps(
                    TELEMETRY_PRODUCT_DETAILS_SCREEN,
                    newQuantity,
                    quantity,
                    editMethod,
                    currentItem?.id
                )
            )
        }

        // Only the auto-adjust edit method stores the converted new count, which the next
        // updateProduct reports as the adjusted quantity.
        if (editMethod == defaultAdjustmentTypeAfterFailedStockCheck) {
            adjustedQuantity = newQuantity.toLong()
        }
    }

    /**
     * Does nothing when no product is selected.
     */
    fun updateProduct(newQuantity: Int) {
        val product = selectedProduct.value ?: return
        viewModelScope.launch {
            // oldQuantity is read before updateItem runs, so it is the quantity before the edit.
            val oldQuantity = truckRepository.getItemQuantity(product).also {
                val quantity =
                    convertPalletsToUnit.calculateQuantity(newQuantity, currentItem?.palletQuantity)
                // The cart receives the unit quantity, while QuantityValues below starts with the
                // caller's unconverted count.
                truckRepository.updateItem(product, quantity, analyticsData(product))
                segmentRepository.trackQuantityEdited(
                    QuantityEditedEventProps(
                        product = product,
                        productPosition = trackingInfo.position ?: 0,
                        screenName = TELEMETRY_PRODUCT_DETAILS_SCREEN,
                        referrer = trackingInfo.referrer,
                        editMethod = if (adjustedQuantity != null) {
                            // The auto-adjust method is reported only when updateLocalQuantity
                            // stored an adjusted quantity; that value then replaces the old
                            // quantity in QuantityValues.
                            defaultAdjustmentTypeAfterFailedStockCheck
                        } else {
                            null
                        },
                        quantityValues = QuantityValues(
                            newQuantity,
                            adjustedQuantity ?: it.toLong(),
                            getStockInfoUseCase.getAvailableStock(
                                solutionType = product.solutionType,
                                product = product
                            ).toLong()
                        ),
                        recommender = Recommender(
                            recommendationId = recommendationId,
                            recommendationType = recommendationType,
                            recommendedQuantity = recommendationValue,
                            isSuggested = recommendationFlag
                        ),
                        itemDeals = currentDeals
                    )
                )
                // Cleared after the event, so a later manual edit is not tagged as auto-adjusted.
                adjustedQuantity = null
            }
        }
    }

    /**
     * Stores the cart quantity for productSku, then builds the stock label from the available
     * stock and the given quantity. The local named cartQuantity holds available stock, which is 0
     * before an item is loaded.
     */
    private suspend fun updateQuantity(quantity: Int) {
        cartQuantity.value = truckRepository.getQuantity(productSku)
        val cartQuantity =
            currentItem?.let { getAvailableProducts.getAvailableStock(it.solutionType, it) } ?: 0
        updateStockState(
            isOutOfStockAdjustingDetailsEnabled(),
            cartQuantity,
            quantity
        )
    }

    /**
     * Does nothing without a selected product. Otherwise it converts the count to units, refreshes
     * the stock label and discount cues, and emits into selectedQuantityFlow so the pipeline
     * rebuilds the page props.
     */
    fun updateSelectedQuantity(newQuantity: Int) {
        val product = selectedProduct.value ?: return
        val quantity =
            convertPalletsToUnit.calculateQuantity(newQuantity, currentItem?.palletQuantity)
        updateStockState(
            isOutOfStockAdjustingDetailsEnabled(),
            quantityAvailableUseCase.getAvailableStock(product.solutionType, product),
            quantity
        )
        updateDiscountCues(quantity, product)
        viewModelScope.launch {
            selectedQuantityFlow.emit(quantity)
        }
    }

    /**
     * Runs on every pipeline emission, so the page-viewed event below is sent each time details,
     * cart quantity, pallet mode or selected quantity change.
     */
    private suspend fun updateState(
        product: Item,
        itemPromotion: Deals?,
        dealsErrorVisible: Boolean?,
        cartQuantity: Int,
        pallet: Boolean,
        selectedQuantity: Int
    ) {
        val props = pdpComponentPropsMapper.toProps(
            product,
            itemPromotion,
            dealsErrorVisible,
            cartQuantity,
            pallet,
            selectedQuantity,
            partnerStoreEnabled
        )
        productDetailsState.value = props
        // The info message is logged only while the quantity is below its maximum. For example, 4
        // with a maximum of 5 logs it, but 5 with 5 does not.
        props.quantityInfo?.takeIf {
            it.quantity < it.maxQuantity
        }?.infoMessage?.let {
            logInfoMessage(it)
        }
        // The cart and tracking methods act on selectedProduct; within this class it is written
        // only here.
        selectedProduct.value = product
        // Suspends while the carousel is built, so the page-viewed event is sent after it.
        updateFifoCarousel(product)

        val solutionType = product.solutionType

        trackingInfo = trackingInfo.copy(referrer = TELEMETRY_PRODUCT_DETAILS_SCREEN)

        val availableQuantity = getStockInfoUseCase.getAvailableStock(
            solutionType = solutionType,
            product = product
        )
        segmentRepository.trackProductDetailsPageViewed(
            ProductDetailsPageViewedEventProps(
                product = product,
                productPrice = product.price,
                trackingInfo = trackingInfo,
                inventoryCount = availableQuantity.toLong(),
                recommender = Recommender(
                    recommendationId = recommendationId,
                    recommendationType = recommendationType,
                    recommendedQuantity = recommendationValue,
                    isSuggested = recommendationFlag
                ),
                itemDeals = itemPromotion
            )
        )
    }

    /**
     * Publishes the stock label. Callers in this class pass the out-of-stock adjusting flag as the
     * first argument.
     */
    fun updateStockState(pdpCatalogDiscountTableEnabled: Boolean, cartQuantity: Int, quantity: Int) {
        quantityState.value = stockMessageUseCase.buildStockLabel(
            pdpCatalogDiscountTableEnabled,
            cartQuantity,
            quantity
        )
    }

    /**
     * Does nothing without a selected product. The referrer is set to this screen after the add
     * and before the event.
     */
    fun addProduct(newQuantity: Int) {
        val product = selectedProduct.value ?: return
        viewModelScope.launch {
            val quantity =
                convertPalletsToUnit.calculateQuantity(newQuantity, currentItem?.palletQuantity)
            // The repository result (the id of the cart the line went to) is reported as cartId. The
            // event's newQuantity is the pallet-converted quantity.
            val newQuantity = truckRepository.addItem(product, quantity, analyticsData(product))
            trackingInfo = trackingInfo.copy(referrer = TELEMETRY_PRODUCT_DETAILS_SCREEN)

            segmentRepository.trackProductAdded(
                ProductAddedEventProps(
                    product = product,
                    productPosition = trackingInfo.position ?: 0,
                    trackingInfo = trackingInfo,
                    newQuantity = quantity,
                    inventoryCount = getStockInfoUseCase.getAvailableStock(
                        solutionType = product.solutionType,
                        product = product
                    ).toLong(),
                    recommender = Recommender(
                        recommendationId = recommendationId,
                        recommendationType = recommendationType,
                        recommendedQuantity = recommendationValue,
                        isSuggested = recommendationFlag
                    ), itemDeals = currentDeals,
                    cartId = newQuantity
                )
            )
        }
    }

    /**
     * Stores the pallet flag in the repository whose palletEnabledFlow feeds both the page
     * pipeline and palletsEnabledLive.
     */
    fun changeState(newState: Boolean) {
        viewModelScope.launch {
            palletsRepository.setPalletEnabled(newState)
        }
    }

    /**
     * resolvePriceSteps returns a pair: the first value is the discount flag and the second is the
     * discounted prices. When the cue builder returns null, fixed fallback props with the
     * configured locale are published instead.
     */
    fun updateDiscountCues(quantity: Int, product: Item) {
        viewModelScope.launch {
            detailsPromotionUseCase.resolvePriceSteps(
                item = product,
                deals = currentDeals
            ).let {
                val discounts = it.first
                val discountedPrices = it.second
                discountCueState.value = discountCuesUseCase.buildDiscountProps(
                    quantity, discountedPrices, discounts,
                    currentDeals?.isDiscount == true,
                    palletsEnabledLive.value
                ) ?: DiscountCuesProps(
                    0,
                    9999,
                    9999,
                    configUseCase.getLocale()
                )
            }
        }
    }

    /**
     * Works like updateDiscountCues but also publishes shared prices. They are tagged
     * STEPPED_DISCOUNT only when there are discounts and the catalog discount table config is on.
     * updateQuantityState calls it with the cart quantity.
     */
    fun checkDiscountCues(quantity: Int, product: Item) {
        viewModelScope.launch {
            detailsPromotionUseCase.resolvePriceSteps(
                item = product,
                deals = currentDeals
            ).let {
                val discounts = it.first
                val discountedPrices = it.second
                dealsSharedPrices.value = DealsSharedPrices(
                    discountedPrices,
                    when {
                        discounts && isPdpCatalogDiscountTableEnabled() -> {
                            "STEPPED_DISCOUNT"
                        }
                        else -> EMPTY
                    }
                )
                discountCueState.value = discountCuesUseCase.buildDiscountProps(
                    quantity, discountedPrices, discounts,
                    currentDeals?.isDiscount == true,
                    palletsEnabledLive.value
                ) ?: DiscountCuesProps(
                    0,
                    9999,
                    9999,
                    configUseCase.getLocale()
                )
            }
        }
    }

    /**
     * A null item clears the carousel. Each aging group becomes a cell only when both its
     * advanced-date chip and its price, built for quantity 0, exist. For example, three groups
     * where one has no chip give two cells and two card-viewed events. Null aging groups give an
     * empty list.
     */
    private suspend fun updateFifoCarousel(item: Item?) {
        if (item == null) {
            carouselItems.value = emptyList()
            return
        }

        carouselItems.value = item.agingGroups?.mapNotNull { agingGroup ->
            val recommendation: AdvancedDateChipProps? = advancedDateUseCase(
                agingGroup.agingGroup,
                agingGroup.expirationDate,
                agingGroup.daysToExpire
            )
            val prices = detailsPriceUseCase.buildItemPrice(
                item = agingGroup,
                quantity = 0,
                isOldBRFPoc = partnerStoreEnabled,
                containerValues = null
            )

            // The non-null assertions below rely on this check.
            agingGroup.takeIf { recommendation != null && prices != null }?.let {
                FifoCellProps(
                    agingGroup.cartId ?: EMPTY,
                    recommendation!!,
                    ImageProps(agingGroup.itemImage),
                    prices!!
                ).also {
                    // Sent on every rebuild, since updateState builds the carousel on each
                    // pipeline emission.
                    trackProductEvent(agingGroup, recommendation!!.color.name)
                }
            }
        } ?: emptyList()
    }

    /**
     * Sends the same screen event that init sends.
     */
    fun trackScreenViewEvent() {
        segmentRepository.trackScreen(TELEMETRY_PRODUCT_DETAILS_SCREEN)
    }

    /**
     * Builds the cart analytics payload from the first discount's details and id, the
     * recommendation data with the quantity as text, and the current deal's type, title and vendor
     * id. Missing strings become EMPTY.
     */
    private fun analyticsData(variant: Item): AnalyticsData {
        return AnalyticsData(
            EMPTY,
            EMPTY,
            variant.discounts?.firstOrNull()?.details ?: EMPTY,
            variant.discounts?.firstOrNull()?.discountId ?: EMPTY,
            recommendationFlag ?: false,
            variant.itemName ?: EMPTY,
            0,
            recommendationId,
            recommendationType,
            recommendationValue?.toString(),
            false,
            false,
            currentDeals?.type,
            currentDeals?.title,
            currentDeals?.vendorDealId
        )
    }

    fun buildTableProps(product: Item): ProductDetailsTableProps =
        detailsTablePropsUseCase.buildRows(product)

    /**
     * Does nothing until an item is loaded, and clears firstLoad on its first run.
     */
    private fun updateQuantityState(quantity: Int) {
        val product = this.currentItem ?: return
        tableProps.value = buildTableProps(product)
        updatePromoFusion(product)
        checkDiscountCues(quantity, product)
        firstLoad = false
    }

    /**
     * This and the getters below call getConfigs() on every call; nothing is cached in this class.
     */
    fun isOutOfStockAdjustingDetailsEnabled() =
        browseFirebase.getConfigs().outOfStockAdjustingDetailsEnabled

    private fun isPdpCatalogDiscountTableEnabled() =
        browseFirebase.getConfigs().pdpCatalogDiscountTableEnabled

    fun isPalletizationEnabled() = browseFirebase.getConfigs().palletizationEnabled

    fun isParEnabled() = browseFirebase.getConfigs().parEnabled

    fun isSkuLimitsEnabled() = browseFirebase.getConfigs().skuLimitsEnabled

    fun isFirstLoad() = firstLoad
}

/**
 * Screen name used for screen events, screenName fields and the referrer.
 */
private const val TELEMETRY_PRODUCT_DETAILS_SCREEN = "Product Details"
/**
 * Edit method matched in updateLocalQuantity and reported by updateProduct.
 */
private const val defaultAdjustmentTypeAfterFailedStockCheck = "OOS Auto-adjust"
private const val EMPTY = ""
