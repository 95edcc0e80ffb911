/*
 * Applies cart changes for deal promotions through TruckRepository and reports them as product
 * tracking events to ProductTracker. Each event-building method takes the cart id from the deal's
 * first promotion item. It uses that id as the only key of the quantity map given to
 * createDealCell. updatePromotion reads the current quantity, writes the new one, then calls
 * editPromotionQuantity only to send the edited event.
 */
package com.dranero.android.deals.features.details.deals.usecase

import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.deals.data.core.TruckRepository
import com.dranero.android.deals.segment.model.EditMethod
import unnamed.DealCellFactory
import unnamed.ProductTracker
import unnamed.TrackingEvent

class DealsUseCase(
    private val segmentExecutor: ProductTracker,
    private val truckRepository: TruckRepository,
    private val freeGoodPropsMapper: DealCellFactory
) {
    fun logScreenView(referrer: String, screen: String) {
        segmentExecutor.updateScreenName(referrer, screen)
    }

    suspend fun addPromotion(
        promotion: Deals,
        newQuantity: Int,
        position: Int,
        page: Int,
        pageItemCount: Int
    ) {
        val id = getPromotionCartId(promotion)
        truckRepository.addPromotion(promotion, newQuantity, position, page, pageItemCount)
        // Here the cell's quantity map holds the new quantity, while the edit and remove events
        // put the old quantity in it.
        val event = TrackingEvent.OnProductAddedPropsEvent(
            freeGoodPropsMapper.createDealCell(
                promotion,
                hashMapOf(Pair(id, newQuantity)),
                isABIStore = false,
                position = position,
            ), newQuantity
        )
        segmentExecutor.trackProductEvent(event)
    }

    suspend fun getPromotionQuantities() = truckRepository.getCartCopy()

    /**
     * Falls back to an empty string when the deal has no first promotion item or that item has no
     * cart id.
     */
    fun getPromotionCartId(deals: Deals) =
        deals.firstPromotionItem?.cartId.orEmpty()

    /**
     * Only builds and sends the edited event and leaves the cart unchanged, so a caller must write
     * the quantity itself, as updatePromotion does.
     */
    suspend fun editPromotionQuantity(
        promotion: Deals,
        newQuantity: Int,
        oldQuantity: Int,
        position: Int,
        editMethod: EditMethod? = null
    ) {
        val id = getPromotionCartId(promotion)
        val event = TrackingEvent.OnProductEditedPropsEvent(
            freeGoodPropsMapper.createDealCell(
                promotion,
                hashMapOf(Pair(id, oldQuantity)),
                isABIStore = false,
                position = position,
            ), newQuantity, oldQuantity, editMethod
        )
        segmentExecutor.trackProductEvent(event)
    }

    suspend fun removePromotion(promotion: Deals, position: Int) {
        val id = getPromotionCartId(promotion)
        // Read before removeDeal so the removal event reports the quantity the repository held
        // before the removal call.
        val oldQuantity = findPromotionPosition(promotion)
        truckRepository.removeDeal(id, promotion)
        val event = TrackingEvent.OnProductRemovedPropsEvent(
            freeGoodPropsMapper.createDealCell(
                promotion,
                hashMapOf(Pair(id, oldQuantity)),
                isABIStore = false,
                position = position,
            ), oldQuantity
        )
        segmentExecutor.trackProductEvent(event)
    }

    /**
     * Returns the quantity the repository holds for this deal's cart id, not a position in a list.
     */
    suspend fun findPromotionPosition(promotion: Deals): Int =
        getPromotionCartId(promotion).let { truckRepository.retrieveQuantity(it) }

    suspend fun updatePromotion(
        promotion: Deals,
        newQuantity: Int,
        position: Int,
        page: Int,
        pageItemCount: Int
    ) {
        val oldQuantity = findPromotionPosition(promotion)
        truckRepository.setPromotionQuantity(promotion, newQuantity, position, page, pageItemCount)
        // Passes no editMethod, so the tracked edit event carries null for it.
        editPromotionQuantity(promotion, newQuantity, oldQuantity, position)
    }
}
