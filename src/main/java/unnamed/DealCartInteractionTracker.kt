/*
 * Turns a cart quantity change on a deal cell or a cross-discount promotion cell into one tracking
 * event and passes it to the ProductTracker. trackProduct and trackPromotion first map their cell
 * props into DealCellProps using the position, and the promotion for promotions. If that mapping
 * gives null, nothing is tracked. sendTrack then chooses an add, edit or removal event by
 * comparing the new quantity with the quantity already in the cart. It attaches the optional
 * recommendation, filter and pagination data and the persistent cart id.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSegmentTrack
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsecommons.shared_components.DealCellProps
import com.dranero.android.browsedomain.deals.model.Deals

class DealCartInteractionTracker(private val segmentExecutor: ProductTracker) {

    suspend fun trackProduct(
        quantity: Int,
        cartQuantity: Int,
        persistentCartId: String,
        props: ProductCellProps<Deals>,
        position: Int,
        recommendationComboInfo: RecommendationComboInfoData? = null,
        filterCategoryApplied: ShopexSegmentTrack? = null,
        paginationData: PageInfo? = null
    ) {
        // mapDealsCell may return null. The safe call below then skips tracking altogether.
        val dealCellProps = props.mapDealsCell(position)

        dealCellProps?.let {
            sendTrack(
                quantity,
                cartQuantity,
                persistentCartId,
                it,
                recommendationComboInfo,
                filterCategoryApplied,
                paginationData
            )
        }
    }

    suspend fun trackPromotion(
        quantity: Int,
        cartQuantity: Int,
        persistentCartId: String,
        props: ProductCellProps<CrossDiscountItem>,
        promotion: Deals,
        position: Int,
        recommendationComboInfo: RecommendationComboInfoData? = null,
        filterCategoryApplied: ShopexSegmentTrack? = null,
        paginationData: PageInfo? = null
    ) {
        // The promotion and position both go into the mapping. As in trackProduct, a null result
        // means no event is sent.
        val comboCellProps = props.mapPromotionCell(promotion, position)

        comboCellProps?.let {
            sendTrack(
                quantity,
                cartQuantity,
                persistentCartId,
                it,
                recommendationComboInfo,
                filterCategoryApplied,
                paginationData
            )
        }
    }

    suspend fun sendTrack(
        quantity: Int,
        cartQuantity: Int,
        persistentCartId: String,
        props: DealCellProps,
        recommendationComboInfo: RecommendationComboInfoData?,
        filterCategoryApplied: ShopexSegmentTrack?,
        paginationData: PageInfo?
    ) {
        // Worked cases: quantity 3 with cartQuantity 0 is an add of 3. Quantity 3 with
        // cartQuantity 2 is an edit from 2 to 3. Quantity 0, or any negative quantity, falls
        // through to a removal.
        val trackEvent = when {
            quantity > 0 && cartQuantity == 0 -> {
                // Only the add event receives the applied-filter map. The edit and removal events
                // do not carry filterCategoryApplied.
                TrackingEvent.OnProductAddedPropsEvent(
                    props = props,
                    quantity = quantity,
                    recommendationComboInfo = recommendationComboInfo?.let {
                        it.toRecommendationComboInfo()
                    },
                    filterCategoryApplied = filterCategoryApplied?.buildFiltersMap(),
                    paginationData = paginationData,
                    cartId = persistentCartId
                )
            }

            quantity > 0 && cartQuantity > 0 -> {
                TrackingEvent.OnProductEditedPropsEvent(
                    props = props,
                    quantity = quantity,
                    oldQuantity = cartQuantity,
                    paginationData = paginationData,
                    recommendationComboInfo = recommendationComboInfo?.let {
                        it.toRecommendationComboInfo()
                    },
                    cartId = persistentCartId
                )
            }

            else -> {
                // removedQuantity is the previous cart quantity, so cartQuantity 4 reports 4
                // removed. With both quantities 0, a removal of 0 is still sent.
                TrackingEvent.OnProductRemovedPropsEvent(
                    props = props,
                    removedQuantity = cartQuantity,
                    recommendationComboInfo = recommendationComboInfo?.let {
                        it.toRecommendationComboInfo()
                    },
                    paginationData = paginationData,
                    cartId = persistentCartId
                )
            }
        }
        // Each sendTrack call sends exactly one event. Because sendTrack is public, it can also be
        // called directly with props that are already mapped.
        segmentExecutor.trackProductEvent(trackEvent)
    }
}
