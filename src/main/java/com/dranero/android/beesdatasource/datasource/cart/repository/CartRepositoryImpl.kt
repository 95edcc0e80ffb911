/*
 * Delegates lines, carts, pricing and overview to RemoteCartRepository, empties to the Room DAO
 * from AppDatabase, and configuration to the cart remote-config provider. Every line change,
 * including deletion and insertAll's removals, becomes one upsert of a list, and the method
 * returns the service's answer to it. insertAll is the only write that reads the cached remoteCart
 * state first, so its removals are only as current as the last cart received.
 */
package com.dranero.android.beesdatasource.datasource.cart.repository

import com.dranero.android.beesdatasource.dataprovider.providers.database.database.AppDatabase
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.CartEmptiesItemEntity
import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.beesdatasource.datasource.cart.model.MultiCartResponse
import com.dranero.android.beesdatasource.datasource.cart.model.Overview
import com.dranero.android.beesdatasource.datasource.cart.model.Pricing
import com.dranero.android.beesdatasource.datasource.cart.model.ProductType
import com.dranero.android.beesdatasource.datasource.cart.remote.CartRequestBody
import com.dranero.android.beesdatasource.datasource.cart.model.firebaseremoteconfig.CartConfigs
import com.dranero.android.beesdatasource.datasource.cart.provider.config.CartFirebaseRemoteConfigProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Lines go to the cart service (a quantity of 0 removes one); the flows follow the last cart the
 * service answered with.
 */
class CartRepositoryImpl(
    private val remoteCartRepository: RemoteCartRepository,
    private val database: AppDatabase,
    private val remoteConfigProvider: CartFirebaseRemoteConfigProvider
) : CartRepository {

    override fun fetchCartItems(): Flow<List<CartItem>> = remoteCartRepository.getFilterItemsRemote()

    override fun fetchCartItemsWithAnalytics(): Flow<List<CartItem>> = remoteCartRepository.fetchCartItemWithAnalytics()

    /**
     * Sums per emission: a list with quantities 2 and 3 emits 5, and an empty list emits 0.
     */
    override fun fetchTotalQuantity(): Flow<Int> = fetchCartItems().map { items -> items.sumOf { it.quantity } }

    /**
     * Filters each emitted list by type; an empty types list gives empty lists.
     */
    override fun getCartItemsByType(types: List<ProductType>): Flow<List<CartItem>> =
        remoteCartRepository.getFilterItemsRemote { it.type in types }

    override fun getCartItemsById(ids: List<String>): Flow<List<CartItem>> =
        remoteCartRepository.getFilterItemsRemote { it.id in ids }

    /**
     * insert and update send the same one-line upsert; the service decides whether the line is
     * new.
     */
    override suspend fun insert(item: CartItem): MultiCartResponse = remoteCartRepository.upsertRemote(listOf(item))

    /** Lines of [typesToRemove] that [cartItems] does not hold are taken out of the cart. */
    override suspend fun insertAll(cartItems: List<CartItem>, typesToRemove: List<ProductType>?): MultiCartResponse {
        // Reads the cached cart, not a fresh fetch. Example: the cart holds REGULAR lines A and B,
        // cartItems is [A] and typesToRemove is [REGULAR], so B is resent with quantity 0. A null
        // typesToRemove removes nothing.
        val removed = typesToRemove?.let { types ->
            remoteCartRepository.remoteCart.value.carts.flatMap { it.items }
                .filter { line -> line.type in types && cartItems.none { it.id == line.id } }
                .map { it.copy(quantity = 0) }
        }.orEmpty()
        // Removals and new lines go in one request, removals first.
        return remoteCartRepository.upsertRemote(removed + cartItems)
    }

    override suspend fun update(cartItem: CartItem): MultiCartResponse = remoteCartRepository.upsertRemote(listOf(cartItem))

    /**
     * Deletion is an upsert at quantity 0 under the given type; the other fields keep CartItem's
     * defaults.
     */
    override suspend fun delete(productId: String, type: ProductType): MultiCartResponse =
        remoteCartRepository.upsertRemote(listOf(CartItem(id = productId, quantity = 0, type = type)))

    /** Without a cart id every cart of the account goes. */
    override suspend fun deleteAll(cartId: String?) {
        // A given id is deleted alone; otherwise the carts are fetched and each is deleted in
        // turn, and an exception from one delete stops the remaining ones.
        val cartIds = cartId?.let(::listOf) ?: remoteCartRepository.emitCartRemote().carts.map { it.id }
        cartIds.forEach { remoteCartRepository.deleteCartRemote(it) }
    }

    override suspend fun deleteFromCartItemWithAnalyticsById(itemIds: List<String>) =
        remoteCartRepository.removeByIdAllAnalyticsDataRemote(itemIds)

    override suspend fun fetchMultipleCarts(): MultiCartResponse = remoteCartRepository.emitCartRemote()

    override suspend fun fetchCartOverview(): Overview? = remoteCartRepository.fetchOverviewRemote()

    override suspend fun fetchPricing(cartId: String, params: CartRequestBody, headers: Map<String, String>): Pricing? =
        remoteCartRepository.pricingSimulationRemote(cartId, params, headers)

    override suspend fun fetchCartEmpties(): List<CartEmptiesItemEntity> = database.cartEmptiesItemDao().selectAll()

    override suspend fun fetchCartEmptiesById(id: String): CartEmptiesItemEntity? = database.cartEmptiesItemDao().select(id)

    override suspend fun insertOrUpdateEmpties(cartEmptiesItemEntity: CartEmptiesItemEntity) =
        database.cartEmptiesItemDao().insertOrUpdate(cartEmptiesItemEntity)

    override suspend fun removeAllEmpties() = database.cartEmptiesItemDao().deleteAll()

    override fun getRemoteConfigs(): CartConfigs = remoteConfigProvider.getConfigs()
}
