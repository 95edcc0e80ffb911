/*
 * Drives a discount deal's details screen. onResume loads the promotion as a flow on the main
 * dispatcher, and each usable emission is spread over the LiveData fields the screen observes
 * (price, quantity warning, image, name, stock editor, volume, shared prices, discount cues) and
 * is logged as viewed. Quantity changes from the screen come back through onDealChanged, which
 * recomputes price, warning and cues for the new quantity. addDeal, updateDeal and removeDeal hand
 * the published deal to DealsUseCase on the io dispatcher. The deal field and dealsLiveData are
 * the shared state: the cart methods do nothing until a deal is published, and price updates read
 * deals, so the load must have emitted first.
 */
package com.dranero.android.deals.features.details.deals.discount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.beesdatasource.datasource.deals.model.DealsItem
import com.dranero.android.beesdatasource.datasource.deals.model.DealsSharedPrices
import unnamed.PromotionPriceStep
import com.dranero.android.beesdatasource.datasource.deals.providers.remote.DealType
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.UnitPricingMeasureType
import com.dranero.android.beesdatasource.datasource.productlist.dto.AvailabilitySource
import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.browsecommons.model.PriceOptions
import com.dranero.android.browsecommons.shared_components.DiscountCuesProps
import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.browsecommons.usecases.ConfigUseCase
import com.dranero.android.browsecommons.usecases.PriceUseCase
import com.dranero.android.deals.data.core.TruckRepository
import com.dranero.android.deals.features.details.deals.domain.PromoFusionUseCase
import com.dranero.android.deals.features.details.deals.usecase.DealsUseCase
import com.dranero.android.deals.segment.model.EditMethod
import com.dranero.android.deals.segment.model.OutOfStockMethod
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import unnamed.CheckSteppedDiscountPriceUseCase
import unnamed.ComponentProps
import unnamed.CoroutinesDispatcherProvider
import unnamed.DealDetailsViewedUseCase
import unnamed.DiscountCueProvider
import unnamed.ImageProps
import unnamed.InventoryInfo
import unnamed.OutOfStockEvent
import unnamed.ProductTracker
import unnamed.QuantityEditorState
import unnamed.StockQuantityFactory
import unnamed.VolumeInfo
import unnamed.VolumeProps
import unnamed.DealsMapper.Companion.toItemPrice
import com.dranero.android.deals.R

/**
 * Takes every collaborator through its constructor, and the dispatcher provider chooses where each
 * coroutine runs.
 */
class DiscountDetailsViewModel(
    private val dealsUseCase: DealsUseCase,
    private val priceUseCase: PriceUseCase,
    private val checkSteppedDiscountPriceUseCase: CheckSteppedDiscountPriceUseCase,
    private val dealDetailsViewedUseCase: DealDetailsViewedUseCase,
    private val promoFusionUseCase: PromoFusionUseCase,
    private val volumeInfo: VolumeInfo,
    private val quantityEditorUseCase: StockQuantityFactory,
    private val segmentExecutor: ProductTracker,
    private val truckRepository: TruckRepository,
    private val discountCuesUseCase: DiscountCueProvider,
    private val dispatcher: CoroutinesDispatcherProvider,
    private val configUseCase: ConfigUseCase,
    private val firebase: BrowseFirebaseRemoteConfigProvider,
) : ViewModel() {

    // The LiveData here is set on the main thread (the load runs on dispatcher.main): set from another thread it throws.
    val dealsLiveData: MutableLiveData<Deals> = MutableLiveData()
    val descriptionLiveData = MutableLiveData(ComponentProps())
    val itemInfoLiveData = MutableLiveData(ComponentProps())
    val stepperLiveData = MutableLiveData<VolumeProps>()
    val priceLiveData = MutableLiveData<Price>()
    val sharedPricesLiveData = MutableLiveData<DealsSharedPrices>()
    val imageLiveData = MutableLiveData(ImageProps(""))
    val quantityEditorLiveData = MutableLiveData<QuantityEditorState>()
    val maxQtyLiveData = MutableLiveData<ComponentProps>()
    val quantityWarningLiveData = MutableLiveData<ComponentProps>()
    val discountCuesLiveData = MutableLiveData<DiscountCuesProps>()
    /**
     * Holds the latest promotion emitted in onResume, assigned even when it lacks an item or
     * prices; onDealChanged, onQuantityAdjusted and updatePriceInfo read it, so they rely on that
     * emission having happened.
     */
    lateinit var deals: Deals
        private set
    private var screenName: String = ""
    private var screenReferrer: String = ""
    /**
     * viewCartQuantity, minQty and maxQty are copied from onResume's arguments and passed
     * unchanged to the cart and analytics calls.
     */
    var viewCartQuantity: Int = 0
        private set
    var minQty: Int = 0
        private set
    var maxQty: Int = 0
        private set
    /**
     * True only when the configured unit pricing measure is PRICE_PER_UOM and the remote config
     * flag is on; it adds the per-unit price option in updatePriceInfo.
     */
    private var pricePerUomEnabled = false

    fun onResume(
        deal: Deals?,
        viewCartQuantity: Int,
        referrerScreen: String,
        screenName: String,
        generalId: String?,
        minQty: Int,
        maxQty: Int
    ) {
        this.screenName = screenName
        this.viewCartQuantity = viewCartQuantity
        this.screenReferrer = referrerScreen
        this.minQty = minQty
        this.maxQty = maxQty
        dealsUseCase.logScreenView(referrerScreen, screenName)

        // The config read and the flow collection share one main-dispatcher coroutine, so the
        // per-UOM flag is set before the first emission is priced.
        viewModelScope.launch(dispatcher.main) {

            val unitPricingMeasureType = configUseCase.getUnitPricingMeasure()
            pricePerUomEnabled = unitPricingMeasureType == UnitPricingMeasureType.PRICE_PER_UOM &&
                firebase.getConfigs().pricePerUomEnabled

            // Errors in the promotion flow are swallowed by catch, so on failure the LiveData
            // fields keep their earlier or initial values.
            promoFusionUseCase.getPromotion(deal, generalId, DealType.DISCOUNT)
                .onStart {
                    // do nothing
                }
                .catch {
                    // do nothing
                }
                .collect { promotionWithPrices ->
                    deals = promotionWithPrices
                    val discountItem = promotionWithPrices.firstPromotionItem
                    val itemPrice = promotionWithPrices.pricesFromFirstPromotionItem
                    // An emission without a first item or with no price steps is stored in deals
                    // but publishes nothing, which leaves dealsLiveData on its previous value.
                    if (discountItem == null || itemPrice.isEmpty()) {
                        return@collect
                    } else {
                        updateDealInfo(promotionWithPrices, discountItem, itemPrice)
                        val cartId = discountItem.cartId

                        // Reports stock state against a copy of the current cart, tied to the
                        // first item's cart id.
                        segmentExecutor.trackPromotionEvent(
                            OutOfStockEvent.OnOutOfStockEvent(
                                type = OutOfStockMethod.Screen,
                                quantities = truckRepository.getCartCopy()
                            ),
                            listOf(promotionWithPrices),
                            null,
                            cartId
                        )
                    }
                }
        }
    }

    fun removeDeal() {
        viewModelScope.launch(dispatcher.io) {
            // Reading dealsLiveData rather than deals makes this a no-op until a usable deal has
            // been published.
            dealsLiveData.value?.let {
                dealsUseCase.removePromotion(it, viewCartQuantity)
            }
        }
    }

    /**
     * Passes the new quantity together with the stored cart quantity and limits; as in removeDeal,
     * nothing happens while no deal is published.
     */
    fun addDeal(newQuantity: Int) {
        viewModelScope.launch(dispatcher.io) {
            dealsLiveData.value?.let {
                dealsUseCase.addPromotion(it, newQuantity, viewCartQuantity, minQty, maxQty)
            }
        }
    }

    fun updateDeal(newQuantity: Int) {
        viewModelScope.launch(dispatcher.io) {
            dealsLiveData.value?.let {
                dealsUseCase.updatePromotion(it, newQuantity, viewCartQuantity, minQty, maxQty)
            }
        }
    }

    /**
     * Tracking runs on the io dispatcher, while the LiveData updates below run synchronously on
     * the caller's thread, since the coroutine is only launched, not awaited.
     */
    fun onDealChanged(newQuantity: Int) {
        viewModelScope.launch(dispatcher.io) {
            segmentExecutor.trackPromotionEvent(
                OutOfStockEvent.OnOutOfStockEvent(
                    type = OutOfStockMethod.UserInput,
                    quantities = hashMapOf()
                ),
                listOf(deals),
                newQuantity
            )
        }
        // Price and warning are recomputed from the published deal for the new quantity, not from
        // the cart position used at load.
        dealsLiveData.value?.let { promotion ->
            updatePriceInfo(promotion.pricesFromFirstPromotionItem, newQuantity)
            updateQuantityWarning(promotion, newQuantity)
        }
        // Cues are only copied with the new quantity, not rebuilt; if none were built at load,
        // nothing is shown.
        discountCuesLiveData.value?.let { props ->
            discountCuesLiveData.value = props.copy(quantity = newQuantity)
        }
    }

    /**
     * Uses viewModelScope's default Main dispatcher; both the typed and the adjusted quantity are
     * passed so the edit is recorded with EditMethod.Adjusted.
     */
    fun onQuantityAdjusted(typedQuantity: Int, adjustedQuantity: Int) {
        viewModelScope.launch {
            dealsUseCase.editPromotionQuantity(
                deals,
                adjustedQuantity,
                typedQuantity,
                viewCartQuantity,
                EditMethod.Adjusted
            )
        }
    }

    /**
     * Runs on the main dispatcher from onResume's collector, once per usable emission.
     */
    private suspend fun updateDealInfo(
        promotion: Deals,
        discountItem: DealsItem,
        itemPrice: List<PromotionPriceStep>
    ) {
        // Published first because getSortedPriceSteps, used by updateDiscountCues at the end, and
        // the cart methods read dealsLiveData.
        dealsLiveData.value = promotion
        // The position found for this promotion serves as the starting quantity for price,
        // warning, stock editor and cues.
        val promotionPosition = dealsUseCase.findPromotionPosition(promotion)
        // Returns the discount price, or null when no price could be calculated; that value goes
        // to the viewed event.
        val discountAmount = updatePriceInfo(itemPrice, promotionPosition)
        updateQuantityWarning(promotion, promotionPosition)
        imageLiveData.value = ImageProps(promotion.image)
        itemInfoLiveData.value = ComponentProps(discountItem.name)
        // The plain description is only shown when discount cues are turned off.
        if (!firebase.getConfigs().discountCuesEnabled) {
            descriptionLiveData.value = ComponentProps(value = promotion.description)
        }
        // Stock count and source prefer the item's availability data, falling back to its
        // inventory count and to AvailabilitySource.INVENTORY.
        val inventoryInfo = InventoryInfo(
            quantity = promotionPosition,
            inventoryCount = discountItem.availability?.count ?: discountItem.inventoryCount,
            stockType = discountItem.inventorySolutionType,
            source = discountItem.availability?.availability ?: AvailabilitySource.INVENTORY
        )
        quantityEditorLiveData.value = quantityEditorUseCase.createForAvailability(inventoryInfo)
        // maxQtyLiveData is only set when the item has a max quantity; otherwise it keeps any
        // earlier value.
        discountItem.maxQty?.let { maxQty ->
            maxQtyLiveData.value = ComponentProps(
                text = R.string.maxQuantityLimit,
                formatValues = listOf(maxQty.toString())
            )
        }

        stepperLiveData.value = VolumeProps(
            volumeFormatted = volumeInfo.formatLabel(discountItem),
            returnable = discountItem.returnable ?: false
        )
        // Shared prices keep the steps in their received order; only getSortedPriceSteps sorts
        // them.
        sharedPricesLiveData.value = DealsSharedPrices(
            prices = promotion.pricesFromFirstPromotionItem,
            promotionType = promotion.type
        )
        // Logged on every usable emission of the flow, not once per screen.
        dealDetailsViewedUseCase(
            promotion,
            viewCartQuantity,
            screenName,
            screenReferrer,
            discountAmount,
            minQty,
            maxQty
        )
        updateDiscountCues(promotionPosition)
    }

    /**
     * DiscountRangesOption is always requested, PricePerUOM only when enabled. The step prices are
     * checked against deals.isSteppedDiscount, which comes from the deals field rather than from
     * the list passed in.
     */
    private fun updatePriceInfo(itemPrice: List<PromotionPriceStep>, newQuantity: Int): Double? {
        val priceRanges = arrayListOf<PriceOptions>(PriceOptions.DiscountRangesOption)
        if (pricePerUomEnabled) {
            priceRanges.add(PriceOptions.PricePerUOM)
        }
        val checkedPrices =
            checkSteppedDiscountPriceUseCase(
                itemPrice.map { it.toItemPrice() },
                deals.isSteppedDiscount
            )
        val price = priceUseCase.calculatePrice(itemPrice, newQuantity, priceRanges, checkedPrices)
        // A null price leaves the previous price on screen.
        price?.let {
            priceLiveData.value = it
        }
        return price?.discountPrice
    }

    /**
     * Example: maxQty 10 and quantity 12 give a warning value of "2"; with no maxQty, a quantity
     * of 10000 gives "10000" since 0 is subtracted; 12 against a max of 20 clears the warning with
     * an empty ComponentProps.
     */
    private fun updateQuantityWarning(promotion: Deals, dealsQuantity: Int) {
        val maxQty = promotion.firstPromotionItem?.maxQty
        // Without a max quantity, only quantities above 9999 trigger the warning
        if (dealsQuantity > (maxQty ?: 9999)) {
            quantityWarningLiveData.value = ComponentProps(
                value = (dealsQuantity - (maxQty ?: 0)).toString()
            )
        } else {
            quantityWarningLiveData.value = ComponentProps()
        }
    }

    /**
     * Orders by stepStart ascending; returns null until a deal is published.
     */
    fun getSortedPriceSteps() =
        dealsLiveData.value?.pricesFromFirstPromotionItem?.sortedWith(PromotionPriceStepComparator())

    private fun updateDiscountCues(newQuantity: Int) {
        // Cue props are only replaced when the builder returns a value, so a null result keeps the
        // previous cues.
        getSortedPriceSteps()?.let { promotionPrices ->
            discountCuesUseCase.buildDiscountProps(
                newQuantity,
                promotionPrices,
                dealsLiveData.value?.isSteppedDiscount == true,
                dealsLiveData.value?.isDiscount == true
            )?.let { discountCuesLiveData.value = it }
        }
    }

    /**
     * compareValues puts null before any value, so a null step or null stepStart sorts first.
     */
    class PromotionPriceStepComparator : Comparator<PromotionPriceStep> {
        override fun compare(x: PromotionPriceStep?, y: PromotionPriceStep?): Int {
            return compareValues(x?.stepStart, y?.stepStart)
        }
    }
}
