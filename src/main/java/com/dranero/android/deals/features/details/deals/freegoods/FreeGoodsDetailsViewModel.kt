/*
 * Drives a free-goods deal details screen. onResume stores the quantity bounds and screen names,
 * logs a screen view, then collects a promotion flow on the main dispatcher. Each emission whose
 * first promotion item has prices fills the LiveData states (header, volume, max quantity, price,
 * image, description, free goods list and an optional bonus table), reads the cart quantity into
 * inventoryState and tracks a screen event. The add, update and remove methods act only once
 * promotionState holds a promotion, and they pass DealsUseCase the quantity, maxQuantity and
 * stepSize captured by the latest onResume.
 */
package com.dranero.android.deals.features.details.deals.freegoods

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.beesdatasource.datasource.deals.model.DealsItem
import com.dranero.android.beesdatasource.datasource.deals.providers.remote.DealType
import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.browsecommons.usecases.PriceUseCase
import com.dranero.android.deals.data.core.TruckRepository
import com.dranero.android.deals.features.details.deals.domain.PromoFusionUseCase
import com.dranero.android.deals.features.details.deals.usecase.DealsUseCase
import com.dranero.android.deals.segment.model.EditMethod
import com.dranero.android.deals.segment.model.OutOfStockMethod
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import unnamed.BrowseFlags
import unnamed.ComponentProps
import unnamed.CoroutinesDispatcherProvider
import unnamed.DealDetailsViewedUseCase
import unnamed.FreeGoodsItemProps
import unnamed.ImageProps
import unnamed.OutOfStockEvent
import unnamed.ProductTracker
import unnamed.QuantityEditorState
import unnamed.SampleSection
import unnamed.StockQuantityFactory
import unnamed.VolumeInfo
import unnamed.VolumeProps
import androidx.lifecycle.viewModelScope
import com.dranero.android.deals.R

class FreeGoodsDetailsViewModel(
    private val dealsUseCase: DealsUseCase,
    private val dealDetailsViewedUseCase: DealDetailsViewedUseCase,
    private val volumeInfo: VolumeInfo,
    private val browseFlags: BrowseFlags,
    private val priceUseCase: PriceUseCase,
    private val quantityUseCase: StockQuantityFactory,
    private val segmentExecutor: ProductTracker,
    private val truckRepository: TruckRepository,
    private val promoFusionUseCase: PromoFusionUseCase,
    private val dispatcher: CoroutinesDispatcherProvider,
) : ViewModel() {
    /**
     * quantity, maxQuantity and stepSize are written only by onResume and stay zero before its
     * first call.
     */
    var quantity: Int = 0
        private set
    var maxQuantity: Int = 0
        private set
    var stepSize: Int = 0
        private set

    lateinit var deals: Deals
        private set
    /**
     * Both names are kept from onResume so that applyPromotion can pass them to the deal-viewed
     * event.
     */
    private var referrerScreen = ""
    private var screenName = ""

    val headerState: MutableLiveData<ComponentProps> =
        MutableLiveData(ComponentProps())
    val detailsState: MutableLiveData<VolumeProps> =
        MutableLiveData(VolumeProps())
    val priceState: MutableLiveData<Price> = MutableLiveData()
    val imageState: MutableLiveData<ImageProps> = MutableLiveData(ImageProps(""))
    val maxQtyState: MutableLiveData<ComponentProps> =
        MutableLiveData(ComponentProps())
    val descriptionState: MutableLiveData<ComponentProps> =
        MutableLiveData(ComponentProps())

    /**
     * The editor starts disabled and is replaced by updateQuantityData once a priced promotion
     * item arrives.
     */
    val inventoryState: MutableLiveData<QuantityEditorState> =
        MutableLiveData(
            QuantityEditorState(
                isEnabled = false
            )
        )

    val freeGoodsState: MutableLiveData<List<FreeGoodsItemProps>> = MutableLiveData()
    val bonusState: MutableLiveData<List<SampleSection>> = MutableLiveData()
    /**
     * promotionState is null until applyPromotion runs, so addFreeGood, updateFreeGood and
     * removeFreeGood do nothing before a priced emission.
     */
    val promotionState: MutableLiveData<Deals?> = MutableLiveData()

    /**
     * The tracking call runs before updatePromotion inside the same coroutine on the io
     * dispatcher. Its quantity map is empty, unlike the screen event, which carries a cart copy.
     */
    fun updateFreeGood(newQuantity: Int) {
        promotionState.value?.let {
            viewModelScope.launch(dispatcher.io) {
                segmentExecutor.trackPromotionEvent(
                    promotions = listOf(deals),
                    eventType = OutOfStockEvent.OnOutOfStockEvent(
                        type = OutOfStockMethod.UserInput, quantities = HashMap()
                    ),
                    promotionQuantity = newQuantity
                )
                dealsUseCase.updatePromotion(it, newQuantity, quantity, maxQuantity, stepSize)
            }
        }
    }

    fun removeFreeGood() {
        promotionState.value?.let { promoTable ->
            viewModelScope.launch {
                // Only the quantity from onResume is passed here, not maxQuantity or stepSize.
                dealsUseCase.removePromotion(promoTable, quantity)
            }
        }
    }

    fun addFreeGood(newQuantity: Int) {
        promotionState.value?.let {
            viewModelScope.launch {
                dealsUseCase.addPromotion(it, newQuantity, quantity, maxQuantity, stepSize)
            }
        }
    }


    /**
     * Each call launches a further collection in viewModelScope, and nothing here cancels a
     * collection started by an earlier call.
     */
    fun onResume(
        promotion: Deals?,
        quantity: Int,
        referrerScreen: String,
        screenName: String,
        query: String?,
        maxQuantity: Int,
        stepSize: Int
    ) {
        // These fields are assigned before the launch, so the applyPromotion and tracking calls
        // triggered by this flow see this call's values.
        this.quantity = quantity
        this.referrerScreen = referrerScreen
        this.screenName = screenName
        this.maxQuantity = maxQuantity
        this.stepSize = stepSize
        dealsUseCase.logScreenView(referrerScreen, screenName)

        viewModelScope.launch(dispatcher.main) {
            // Start of the promotion flow is ignored; a failure is logged.
            promoFusionUseCase.getPromotion(promotion, query, DealType.FREE_GOOD)
                .onStart {  }
                .catch { error -> Log.e("FreeGoodsDetailsViewModel", "Promotion flow failed", error) }
                .collect {
                    // deals is assigned only here, so updateFreeGood, updateLocalQuantity and
                    // onQuantityAdjusted do nothing until at least one emission has arrived.
                    deals = it
                    val promotionItem = it.firstPromotionItem
                    // If the first item is missing or has no prices, deals is still replaced, but
                    // promotionState and every screen state keep their previous values.
                    val isPricing = it.pricesFromFirstPromotionItem.isNotEmpty()

                    if (promotionItem != null && isPricing) {
                        // applyPromotion runs before updateQuantityData, so promotionState and the
                        // display states are set before the editor is enabled.
                        applyPromotion(it, promotionItem)

                        updateQuantityData(promotionItem)
                        // The screen event carries a copy of the cart and the item's cartId as the
                        // promotion id.
                        segmentExecutor.trackPromotionEvent(
                            eventType = OutOfStockEvent.OnOutOfStockEvent(
                                type = OutOfStockMethod.Screen, quantities = truckRepository.getCartCopy()
                            ),
                            promotions = listOf(it),
                            promotionId = promotionItem.cartId

                        )
                    }
                }
        }
    }

    /**
     * This runs inside the collector on the main dispatcher, which LiveData requires for assigning
     * value directly.
     */
    private suspend fun applyPromotion(promotion: Deals, promotionItem: DealsItem) {
        // The first price entry's originalPrice may be null. It is used only for the deal-viewed
        // event.
        val firstPriceItem = promotion.pricesFromFirstPromotionItem.firstOrNull()
        val originalPromotion = firstPriceItem?.originalPrice
        promotionState.value = promotion
        headerState.value = ComponentProps(promotionItem.name)

        val volumeText = volumeInfo.formatLabel(promotionItem)
        detailsState.value = VolumeProps(
            volumeFormatted = volumeText,
            returnable = promotionItem.returnable ?: false
        )

        // The header is filled only when maxQty is non-null. For example, a maxQty of 12 gives the
        // format arguments ["12"]. Otherwise the state is reset to empty props.
        maxQtyState.value = promotionItem.maxQty?.let {
            ComponentProps(
                text = R.string.deals_max_quantity_header,
                formatValues = listOf(it.toString())
            )
        } ?: ComponentProps()

        // When calculatePrice returns null, priceState is left unchanged rather than cleared.
        priceUseCase.calculatePrice(
            promotion.pricesFromFirstPromotionItem,
            0
        )?.let {
            priceState.value = it
        }

        imageState.value =
            ImageProps(promotionItem.image)

        descriptionState.value = ComponentProps(promotion.description)

        populateFreeGoods(promotion)

        // When the flag is off, bonusState is not written at all and keeps any earlier value.
        if (browseFlags.freeGoodOptionsTableEnabled) {
            buildBonusGroups(promotion)
        }

        // The viewed event fires on every priced emission, so it fires again on each onResume.
        dealDetailsViewedUseCase(
            deals = promotion,
            quantity = quantity,
            screenName = screenName,
            referrerScreen = referrerScreen,
            originalPrice = originalPromotion,
            maxQuantity = maxQuantity,
            stepSize = stepSize
        )
    }

    private suspend fun updateQuantityData(promotionItem: DealsItem) {
        // The cart quantity is looked up by the item's cartId and combined with the item's
        // inventory count and stock type to build the editor state.
        val quantity = truckRepository.retrieveQuantity(promotionItem.cartId.orEmpty())
        inventoryState.value = quantityUseCase.createForNullableInventory(
            quantity = quantity,
            inventoryCount = promotionItem.inventoryCount,
            stockType = promotionItem.inventorySolutionType
        )
    }

    private fun populateFreeGoods(it: Deals) {
        // Each free good's name is used both as the row title and as its image description.
        freeGoodsState.value = it.freeGoodsItems.map { item ->
            FreeGoodsItemProps(
                componentProps = ComponentProps(
                    item.name,
                ),
                imageState = ImageProps(
                    imageUrl = item.image,
                    imageDescription = item.name
                ),
                volumeInfo = VolumeProps(volumeInfo.formatLabel(item), item.returnable ?: false)
            )
        }.toList()
    }

    /**
     * Builds one table section per bonus group that has items. Each row pairs the group's bonusQty
     * with the first two words of a free good's name.
     */
    private fun buildBonusGroups(it: Deals) {

        val bonusGroupSamples = mutableListOf<SampleSection>()
        val promotion = it.firstPromotionItem

        it.bonusGroupList.apply {
            forEach { bonusGroup ->
                var headerData: List<String>? = null
                val headerStrRes: Int

                // Here it is the Deals parameter, not the group, so every section of one deal uses
                // the same header kind.
                if (it.isFreeGood) {
                    headerStrRes = R.string.deals_free_good_bonus_group_header
                    // Only the first item's bonus value feeds the header. For example, a value of
                    // 3 gives ["3", promotion name]. If it is null, the count string is empty.
                    val itemCount = bonusGroup.items?.firstOrNull()?.itemBonusValue
                    val countStr = itemCount?.toInt()?.toString().orEmpty()
                    val productStr = promotion?.name.orEmpty()
                    headerData = listOf(countStr, productStr)
                } else {
                    // Step headers show the group's start and end, for example ["5", "10",
                    // promotion name].
                    headerStrRes = R.string.deals_step_bonus_group_header
                    headerData = listOf(
                        bonusGroup.stepStart.toString(),
                        bonusGroup.stepEnd.toString(),
                        promotion?.name.orEmpty()
                    )
                }

                val items = bonusGroup.items?.map { freeGood ->
                    listOf(
                        bonusGroup.bonusQty.toString(),
                        firstTwoWords(freeGood.name)
                    )
                }

                // Groups without items are left out of the table.
                if (items != null) {
                    bonusGroupSamples.add(
                        SampleSection(
                            title = headerStrRes,
                            headerData = headerData,
                            freeGoods = items,
                            headerNameRes = R.string.deals_bonus_table_quantity_column,
                            headerRes = R.string.deals_bonus_table_product_column
                        )
                    )
                }
            }
        }

        // The whole list is replaced. It is empty when no group has items.
        bonusState.value = bonusGroupSamples
    }

    /**
     * This only records the typed quantity as a tracking event. It changes no stored quantity and
     * calls no update.
     */
    fun updateLocalQuantity(newQuantity: Int) {
        if (!::deals.isInitialized) return
        viewModelScope.launch {
            segmentExecutor.trackPromotionEvent(
                promotions = listOf(deals),
                eventType = OutOfStockEvent.OnOutOfStockEvent(
                    type = OutOfStockMethod.UserInput, quantities = HashMap()
                ),
                promotionQuantity = newQuantity
            )
        }
    }

    /**
     * The adjusted value is sent as the new quantity, the typed value as the old one, and the
     * onResume quantity as the position.
     */
    fun onQuantityAdjusted(typedQuantity: Int, adjustedQuantity: Int) {
        if (!::deals.isInitialized) return
        viewModelScope.launch {
            dealsUseCase.editPromotionQuantity(
                promotion = deals,
                newQuantity = adjustedQuantity,
                oldQuantity = typedQuantity,
                position = quantity,
                editMethod = EditMethod.Adjusted
            )
        }
    }

    /**
     * Splits on single spaces, so "Super Lager Can" becomes "Super Lager", null becomes "", and "A
     * B" becomes "A " because of the empty token between the two spaces.
     */
    private fun firstTwoWords(str: String?) = (str ?: "").split(" ").take(2).joinToString(" ")
}
