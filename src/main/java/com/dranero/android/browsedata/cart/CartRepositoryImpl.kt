/*
 * Adapts a cart deals service to the domain cart repository. Each write resolves a deal type
 * string into a service deal type, builds the matching deals product with analytics attached, and
 * emits the service's result once. Reads combine a one-time snapshot with a live stream. Every
 * flow-returning method runs its upstream work on the injected dispatcher through flowOn.
 */
package com.dranero.android.browsedata.cart

import com.dranero.android.beesdatasource.datasource.cart.integration.CartDealsService
import com.dranero.android.beesdatasource.datasource.cart.model.AnalyticsData
import com.dranero.android.beesdatasource.datasource.cart.model.DealsProduct
import com.dranero.android.browsedata.mappers.toDealsType
import com.dranero.android.browsedata.mappers.toDomain
import com.dranero.android.browsedata.mappers.toDomainList
import com.dranero.android.browsedomain.deals.model.CartDealsType
import com.dranero.android.browsedomain.deals.model.Deals
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import unnamed.CartDeal
import unnamed.CartItem
import unnamed.DealsCartRepository
import unnamed.CoroutineDispatchers
import unnamed.PaginationArgs
import unnamed.CartPromotionAnalyticsMapper
import unnamed.toDatasourceDeals
import unnamed.toRecommendationComboInfo

class CartRepositoryImpl(
    private val cartService: CartDealsService,
    private val analyticsDataMapper: CartPromotionAnalyticsMapper,
    private val ioDispatcher: CoroutineDispatchers
) : DealsCartRepository {

    /**
     * Both fetches in getCartItems query this same list, so the snapshot and the live stream cover
     * the same three deal types.
     */
    private val dealsTypes = listOf(
        CartDealsService.DealsType.REGULAR,
        CartDealsService.DealsType.COMBO_DISCOUNT,
        CartDealsService.DealsType.COMBO_FREE_GOOD
    )

    /**
     * Unlike the flow-returning methods, this suspend call is not moved onto ioDispatcher here and
     * runs in the caller's coroutine context.
     */
    override suspend fun removeDealsProduct(cartId: String, type: String): String =
        cartService.removeDealsProduct(cartId, CartDealsType.fromType(type).toDealsType())

    override fun insertOrUpdate(
        cartId: String,
        deals: Deals,
        quantity: Int,
        type: String,
        paginationArgs: PaginationArgs
    ) = flow {
        // The type string is resolved before any analytics are built, and the resolved value is
        // what dealsProductOf switches on to pick the product subclass.
        CartDealsType.fromType(type).toDealsType().also {
            // The flow builder is cold, so the insert runs again each time the returned flow is
            // collected, and emits exactly one value per collection.
            emit(
                cartService.insertOrUpdate(
                    it.dealsProductOf(
                        cartId = cartId,
                        quantity = quantity,
                        analyticsData = analyticsDataMapper.createPromotionAnalytics(
                            promotion = deals.toDatasourceDeals(),
                            position = paginationArgs.position,
                            recommendationComboInfo = paginationArgs.recommendation?.toRecommendationComboInfo(),
                            page = paginationArgs.page,
                            pageItemCount = paginationArgs.pageItemCount
                        )
                    )
                )
            )
        }
    }.flowOn(ioDispatcher.dispatcher)

    // Emits the current cart deals once, then keeps following later changes.
    override fun getCartItems(): Flow<List<CartDeal>> =
        flow {
            // first() takes only the stream's first value and orEmpty() maps a null result to an
            // empty list, so collectors always get a list right away.
            emit(
                cartService
                    .fetchDealsProducts(dealsTypes)
                    .first()
                    .orEmpty()
                    .toDomainList()
            )

            // This is a second, separate call to fetchDealsProducts. If that stream replays its
            // current value, collectors see the snapshot list twice.
            emitAll(
                cartService
                    .fetchDealsProducts(dealsTypes)
                    .toDomain()
            )
        }.flowOn(ioDispatcher.dispatcher)

    /**
     * This overload always builds a Regular product, whatever kind of deal the item came from. The
     * id becomes the product id, and analytics come from createInteractiveComboAnalytics with the
     * item and promotion title.
     */
    override fun insertOrUpdate(
        id: String,
        item: CartItem,
        promotionTitle: String,
        quantity: Int,
        paginationArgs: PaginationArgs
    ) = flow {
        emit(
            cartService.insertOrUpdate(
                DealsProduct.Regular(
                    id = id,
                    quantity = quantity,
                    analyticsData = analyticsDataMapper.createInteractiveComboAnalytics(
                        item,
                        promotionTitle,
                        paginationArgs.position,
                        paginationArgs.page,
                        paginationArgs.pageItemCount
                    )
                )
            )
        )
    }.flowOn(ioDispatcher.dispatcher)

    /**
     * Analytics here come from a caller-supplied map through fromMap instead of being built from
     * pagination arguments.
     */
    override fun insertOrUpdate(
        cartId: String,
        quantity: Int,
        type: String,
        analyticsDataMap: Map<String, *>
    ) = flow {
        CartDealsType.fromType(type).toDealsType().also {
            emit(
                cartService.insertOrUpdate(
                    it.dealsProductOf(
                        cartId = cartId,
                        quantity = quantity,
                        analyticsData = analyticsDataMapper.fromMap(analyticsDataMap)
                    )
                )
            )
        }
    }.flowOn(ioDispatcher.dispatcher)

    /**
     * The when is an expression with no else branch, so it must cover every DealsType value.
     * Adding a constant to the enum stops compilation until a branch is added for it.
     */
    private fun CartDealsService.DealsType.dealsProductOf(
        cartId: String,
        quantity: Int,
        analyticsData: AnalyticsData
    ): DealsProduct = when (this) {
        CartDealsService.DealsType.REGULAR -> DealsProduct.Regular(cartId, quantity, analyticsData)
        CartDealsService.DealsType.COMBO_DISCOUNT -> DealsProduct.ComboDiscount(cartId, quantity, analyticsData)
        CartDealsService.DealsType.COMBO_FREE_GOOD -> DealsProduct.ComboFreeGood(cartId, quantity, analyticsData)
    }
}
