/*
 * Coordinates a combo deal's detail screen by fetching the combo, changing its cart quantity and
 * reporting each of these actions to analytics. Cart reads and writes go through the truck
 * repository, and each write is followed by building props with the combo props mapper and sending
 * a tracking event. startComboScreen stores the recommendation info that the add, update, remove
 * and view events attach, so it should run before them; until it does, those events carry null.
 * getCombo picks one of two repositories by feature flags.
 */
package com.dranero.android.deals.features.details.combodetails.domain

import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.beesdatasource.datasource.deals.model.RecommendationComboInfo
import com.dranero.android.beesdatasource.datasource.deals.providers.remote.DealProjection
import com.dranero.android.beesdatasource.datasource.deals.providers.remote.DealType
import com.dranero.android.deals.data.core.TruckRepository
import com.dranero.android.deals.segment.model.EditMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import unnamed.AnalyticsEvent
import unnamed.BrowseFlags
import unnamed.ComboCartStore
import unnamed.ComboInventoryRepository
import unnamed.DealsRepository
import unnamed.ProductTracker
import unnamed.PromotionAnalyticsMapper
import unnamed.TrackingEvent
import unnamed.toDealsProjection
import unnamed.toDatasourceDeals
import unnamed.toDealsType

class ComboDetailsUseCase(
    private val browseFlags: BrowseFlags,
    private val truckRepository: TruckRepository,
    private val promoFusionRepository: DealsRepository,
    private val promoFusionRepositoryV3: ComboInventoryRepository,
    private val segmentExecutor: ProductTracker,
    private val comboPropsMapper: ComboCartStore,
    private val analyticsDataMapper: PromotionAnalyticsMapper
) {
    private var comboIndex = 0
    /**
     * Set only by startComboScreen and read by every tracking call, so it stays the same for all
     * actions on one screen until that method runs again.
     */
    private var recommendationInfo: RecommendationComboInfo? = null

    // ATC
    suspend fun addCombo(
        combo: Deals,
        newQuantity: Int,
        position: Int,
        page: Int,
        pageItemCount: Int
    ) {
        // Built before the cart write because the truck repository stores this data with the
        // product; the third argument is null here and in updateComboQuantity.
        val analyticsData =
            analyticsDataMapper.createAnalyticsData(
                combo,
                position,
                null,
                recommendationInfo,
                page,
                pageItemCount
            )
        truckRepository.addProductByType(
            combo.generalId,
            newQuantity,
            analyticsData,
            combo.type
        )
        // Offers maps the combo id to the new quantity. For example, adding 3 gives {generalId:
        // 3}, and the event below reports the same 3.
        val comboInfo = comboPropsMapper.map(
            cartPosition = position,
            combo = combo,
            offers = hashMapOf(combo.generalId to newQuantity),
            pageIndex = page,
            pageItemCount = pageItemCount
        )
        segmentExecutor.trackProductEvent(
            event = TrackingEvent.OnProductAddedPropsEvent(
                props = comboInfo,
                quantity = newQuantity,
                recommendationComboInfo = recommendationInfo
            )
        )
    }

    //DEAL DETAIL
    fun getCombo(comboId: String): Flow<com.dranero.android.browsedomain.deals.model.Deals> = flow {
        // The V3 repository is used only when both flags are on; if either is off, the older
        // repository is used. Both requests ask for the COMBO type with the LIST projection.
        val response = if (browseFlags.promoFusionV3Enabled && browseFlags.multiContractEnabled) {
            promoFusionRepositoryV3.fetchComboDeal(
                comboId = comboId,
                type = DealType.COMBO.toDealsType(),
                projection = DealProjection.LIST.toDealsProjection()
            )
        } else
            promoFusionRepository.getItem(
                type = DealType.COMBO.toDealsType(),
                projection = DealProjection.LIST.toDealsProjection(),
                comboId = comboId
            )
         // The fetch runs again every time the returned flow is collected.
         emitAll(response)
    }

    suspend fun trackComboViewed(combo: Deals, position: Int, page: Int, pageItemCount: Int) {
        // Offers is empty because viewing the details changes no cart quantity.
        val comboInfo = comboPropsMapper.map(
            cartPosition = position,
            combo = combo,
            offers = hashMapOf(),
            pageIndex = page,
            pageItemCount = pageItemCount
        )
        segmentExecutor.trackProductEvent(
            event = TrackingEvent.OnDetailsPageViewedEvent(
                props = comboInfo,
                recommendationComboInfo = recommendationInfo
            )
        )
    }

    //QuantityControl
    suspend fun removeCombo(combo: Deals, position: Int, page: Int, pageItemCount: Int) {
        val comboId = combo.generalId
        // The quantity is read before removeDeal so the event reports the amount the cart held
        // before removal.
        val quantity = truckRepository.retrieveQuantity(comboId)
        truckRepository.removeDeal(comboId, combo)
        // The positional arguments follow the same order as the named calls: cartPosition, combo,
        // offers, pageIndex, pageItemCount.
        val comboInfo = comboPropsMapper.map(position, combo, hashMapOf(comboId to quantity), page, pageItemCount)
        segmentExecutor.trackProductEvent(
            event = TrackingEvent.OnProductRemovedPropsEvent(
                props = comboInfo,
                removedQuantity = quantity,
                recommendationComboInfo = recommendationInfo
            )
        )
    }

    /**
     * Reads the repository on every call and keeps no copy here.
     */
    suspend fun getComboQuantity(comboId: String) = truckRepository.retrieveQuantity(comboId)

    /**
     * Replaces any recommendation info from an earlier screen, including with null.
     */
    fun startComboScreen(referrer: String, screen: String, recommendationInfo: RecommendationComboInfo?) {
        this.recommendationInfo = recommendationInfo
        segmentExecutor.updateScreenName(referrer, screen)
    }

    suspend fun updateComboQuantity(
        combo: Deals,
        newQuantity: Int,
        position: Int,
        page: Int,
        pageItemCount: Int
    ) {
        val comboId = combo.generalId
        // Read before the upsert so the old value survives. Unlike addCombo, offers holds the
        // previous quantity. For example, going from 2 to 5 gives offers {generalId: 2}, quantity
        // 5 and oldQuantity 2.
        val previousQuantity = truckRepository.retrieveQuantity(comboId)
        val analyticsData =
            analyticsDataMapper.createAnalyticsData(
                combo,
                position,
                null,
                recommendationInfo,
                page,
                pageItemCount
            )
        // Upsert is used instead of add because the combo may already be in the cart.
        truckRepository.upsertProductByType(comboId, newQuantity, analyticsData, combo.type)
        val comboInfo = comboPropsMapper.map(
            cartPosition = position,
            combo = combo,
            offers = hashMapOf(comboId to previousQuantity),
            pageIndex = page,
            pageItemCount = pageItemCount
        )
        segmentExecutor.trackProductEvent(
            event = TrackingEvent.OnProductEditedPropsEvent(
                props = comboInfo,
                quantity = newQuantity,
                oldQuantity = previousQuantity,
                recommendationComboInfo = recommendationInfo
            )
        )
    }

    /**
     * Only sends an action event and does not change the cart. indexQuantity is stored in
     * comboIndex and also reported as the old quantity.
     */
    fun trackComboEdit(indexQuantity: Int, quantity: Int, interaction: EditMethod) {
        comboIndex = indexQuantity
        segmentExecutor.trackActionEvent(
            event = AnalyticsEvent.OnQuantityInteraction(
                oldQuantity = indexQuantity, newQuantity = quantity, editMethod = interaction,
            )
        )
    }

}
