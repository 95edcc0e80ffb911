/*
 * Backs the cart-line provider with the app database: each method makes one cart-item DAO call and
 * converts between the domain CartItem and the stored entity. Reads map every row through toModel,
 * inside the flow for observed queries. Writes build rows through toEntity with the account and
 * cart ids the caller gives. Both converters copy the analytics data by position, so they must
 * follow the parameter order of the two AnalyticsData classes.
 */
package com.dranero.android.beesdatasource.datasource.cart.provider.database

import com.dranero.android.beesdatasource.dataprovider.providers.database.database.AppDatabase
import com.dranero.android.beesdatasource.datasource.cart.model.AnalyticsData
import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.beesdatasource.datasource.cart.model.ProductType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.AnalyticsData as AnalyticsDataEntity
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.CartItem as CartItemEntity

class CartItemDatabaseProviderImpl(private val database: AppDatabase) : CartItemDatabaseProvider {

    /**
     * Each list the DAO's flow emits is converted row by row, keeping its order.
     */
    override fun selectAll(): Flow<List<CartItem>> =
        database.cartItemDao().selectAll().map { items -> items.map { it.toModel() } }

    /**
     * Filters through the DAO's selectComboByType query with the given types.
     */
    override fun selectByType(types: List<ProductType>): Flow<List<CartItem>> =
        database.cartItemDao().selectComboByType(types).map { items -> items.map { it.toModel() } }

    override suspend fun selectById(ids: List<String>): List<CartItem> =
        database.cartItemDao().selectById(ids).map { it.toModel() }

    override fun getTotalQuantity(): Flow<Int> = database.cartItemDao().getTotalQuantity()

    override suspend fun insert(cartItem: CartItem, accountId: String, cartId: String) =
        database.cartItemDao().insert(cartItem.toEntity(accountId, cartId))

    override suspend fun insertAll(cartItems: List<CartItem>, accountId: String, cartId: String) =
        database.cartItemDao().insertAll(cartItems.map { it.toEntity(accountId, cartId) })

    override suspend fun update(cartItem: CartItem, accountId: String) {
        // update receives no cart id, so the entity is built with an empty one.
        database.cartItemDao().update(cartItem.toEntity(accountId, ""))
    }

    override suspend fun delete(id: String, accountId: String) = database.cartItemDao().delete(id, accountId)

    override suspend fun deleteAll(accountId: String, cartId: String) = database.cartItemDao().deleteAll(accountId, cartId)

    override suspend fun deleteByType(types: List<ProductType>, accountId: String) =
        database.cartItemDao().deleteByType(types, accountId)

    /**
     * The analytics data is rebuilt only when the row has it; a null column stays null on the
     * model.
     */
    private fun CartItemEntity.toModel() = CartItem(
        id = id,
        quantity = quantity,
        type = type,
        accountId = accountId,
        cartId = cartId,
        analyticsData = analyticsData?.run {
            // These are positional arguments: reordering the AnalyticsData constructor's
            // parameters, or this list, would still compile and put values in the wrong fields
            // wherever their types agree.
            AnalyticsData(
                brand, category, dealDescription, dealId, isSuggested, name, position, recommendationId,
                recommendationType, recommendationQuantity, isDefaultRecommendation, isRedemption,
                promotionType, dealName, vendorDealId, relevanceScore, page, pageItemCount
            )
        }
    )

    /**
     * The account and cart ids come from the caller, not from the model's own accountId and
     * cartId.
     */
    private fun CartItem.toEntity(accountId: String, cartId: String) = CartItemEntity(
        id = id,
        accountId = accountId,
        cartId = cartId,
        quantity = quantity,
        type = type,
        analyticsData = analyticsData?.run {
            AnalyticsDataEntity(
                brand, category, dealDescription, dealId, isSuggested, name, position, recommendationId,
                recommendationType, recommendationQuantity, isDefaultRecommendation, isRedemption,
                promotionType, dealName, vendorDealId, relevanceScore, page, pageItemCount
            )
        }
    )
}
