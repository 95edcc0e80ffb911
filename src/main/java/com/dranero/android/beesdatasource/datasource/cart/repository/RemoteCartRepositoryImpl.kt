/*
 * Keeps a shared multi-cart state in step with the remote cart service and a local table of cart
 * item rows. Each changing call (delete, upsert, pricing) goes to the remote provider first, then
 * adjusts local rows keyed by account and cart, then reloads every cart and pushes the result into
 * the state flow. That flow backs remoteCart and getFilterItemsRemote. The account id is looked up
 * again on each call rather than stored.
 */
package com.dranero.android.beesdatasource.datasource.cart.repository

import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.beesdatasource.datasource.cart.model.MultiCartResponse
import com.dranero.android.beesdatasource.datasource.cart.model.Overview
import com.dranero.android.beesdatasource.datasource.cart.model.Pricing
import com.dranero.android.beesdatasource.datasource.cart.provider.database.CartItemDatabaseProvider
import com.dranero.android.beesdatasource.datasource.cart.provider.remote.PersistentCartRemoteProvider
import com.dranero.android.beesdatasource.datasource.cart.remote.CartRequestBody
import com.dranero.android.beesdatasource.datasource.cart.remote.CartUpsertRequestBody
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class RemoteCartRepositoryImpl(
    private val cartItemDatabaseProvider: CartItemDatabaseProvider,
    private val persistentProvider: PersistentCartRemoteProvider,
    private val userRepository: UserRepository,
    private val _remoteObservableCart: MutableStateFlow<MultiCartResponse>
) : RemoteCartRepository {

    /**
     * Order matters: the remote cart is deleted before its local rows, and the shared state is
     * reloaded last so observers see the cart gone.
     */
    override suspend fun deleteCartRemote(cartId: String) {
        persistentProvider.deleteSingleCart(cartId = cartId)
        cartItemDatabaseProvider.deleteAll(accountId = getAccountId(), cartId)
        emitCartRemote()
    }

    override suspend fun emitCartRemote(): MultiCartResponse {
        val multipleCarts = persistentProvider.getMultipleCarts(accountId = getAccountId())
        _remoteObservableCart.emit(multipleCarts)
        return multipleCarts
    }

    override fun fetchCartItemWithAnalytics(): Flow<List<CartItem>> =
        cartItemDatabaseProvider.selectAll()

    override suspend fun fetchOverviewRemote(): Overview =
        persistentProvider.getCartOverview(accountId = getAccountId())

    /**
     * Flattens the items of every cart before filtering, so carts holding 2 and 3 items give one
     * list of 5 to test. It re-emits whenever the shared state changes.
     */
    override fun getFilterItemsRemote(filter: (CartItem) -> Boolean): Flow<List<CartItem>> =
        remoteCart.map { carts ->
            carts.carts.flatMap { it.items }.filter(filter)
        }

    override val remoteCart: StateFlow<MultiCartResponse>
        get() = _remoteObservableCart

    override suspend fun removeByIdAllAnalyticsDataRemote(itemIds: List<String>) {
        // The account id is fetched again for each item rather than once for the whole list.
        itemIds.forEach { cartItemId ->
            cartItemDatabaseProvider.delete(cartItemId, getAccountId())
        }
    }

    override suspend fun upsertRemote(items: List<CartItem>): MultiCartResponse {
        val body = listOf(
            CartUpsertRequestBody(
                accountId = getAccountId(),
                items = items
            )
        )
        // The analytics rows are keyed to the first cart's id. When the response holds no cart,
        // only the rows of lines with quantity zero or less are deleted.
        return persistentProvider.upsertCart(cartUpsert = body).also { response ->
            val cartId = response.carts.firstOrNull()?.id
            if (cartId != null) {
                updateCartItemAnalyticsList(
                    cartItems = items,
                    accountId = getAccountId(),
                    cartId = cartId
                )
            } else {
                removeByIdAllAnalyticsDataRemote(items.filter { it.quantity <= 0 }.map { it.id })
            }
            // The shared state is reloaded from the server, but the caller still gets the upsert
            // response itself.
            emitCartRemote()
        }
    }

    override suspend fun pricingSimulationRemote(
        cartId: String,
        params: CartRequestBody,
        headers: Map<String, String>,
    ): Pricing {
        // Any accountId already set in params is replaced with the current account's id.
        return persistentProvider.getSingleCartPricing(
            cartId = cartId,
            params = params.copy(accountId = getAccountId()),
            headers = headers
        ).also {
            // The reload is skipped when any header value equals the checkout origin, whatever its
            // key.
            if (!headers.containsValue(ORIGIN_SCREEN_CHECKOUT)) emitCartRemote()
        }
    }

    /**
     * Suspends until the account flow emits once. It yields an empty string when there is no
     * current account.
     */
    suspend fun getAccountId(): String =
        userRepository.getCurrentMultiContractAccount().first()?.accountId.orEmpty()

    private suspend fun updateCartItemAnalyticsList(
        cartItems: List<CartItem>,
        accountId: String,
        cartId: String
    ) {
        // Zero-quantity lines are inserted too and then deleted. With quantities 2 and 0, both
        // rows are written and only the first remains.
        cartItemDatabaseProvider.insertAll(cartItems, accountId, cartId)
        val itemsToDelete = cartItems.filter { it.quantity <= 0 }.map { it.id }
        removeByIdAllAnalyticsDataRemote(itemsToDelete)
    }

    companion object {
        private const val ORIGIN_SCREEN_CHECKOUT = "checkout"
    }
}
