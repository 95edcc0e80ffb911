/*
 * Turns cart operations into CartEvent results for the cart screen, running most of them on the IO
 * dispatcher from CartCheckoutDispatcherProvider. Local cart and empties changes go through
 * CartProviderApi and EmptiesUseCase, while pricing goes through checkoutProducts or checkout and
 * is mapped by toOrderState. Every successful pricing result copies the order's cart id and vendor
 * id into cartId and vendor, which updatePricingPersistent and deleteCart then send. Until one
 * pricing call has succeeded, those two fields stay empty. Failures become events through
 * toErrorState instead of propagating, and feature flags decide empty-cart handling and the
 * displayed subtotal.
 */
package com.dranero.android.cart.usecase

import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.cart.entity.Empties
import com.dranero.android.cart.entity.OrderInfo
import com.dranero.android.cart.entity.remoteconfig.FeatureFlags
import com.dranero.android.cart.viewmodel.CartEvent
import com.dranero.android.cartcheckout.commons.core.CartCheckoutDispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import unnamed.CartConfigurationProvider
import unnamed.CartInteractorApi
import unnamed.CartProviderApi
import unnamed.EmptiesUseCase
import unnamed.NoInternetConnectionContract
import unnamed.ProductCommons

class CartInteractor internal constructor(
    private val coroutineContextProvider: CartCheckoutDispatcherProvider,
    private val noInternetConnectionContract: NoInternetConnectionContract,
    private val cartProviderApi: CartProviderApi,
    private val configurationProviderApi: CartConfigurationProvider,
    private val emptiesUseCase: EmptiesUseCase
) : CartInteractorApi {

    override var cartId: String = ""
    override var vendor: String = ""

    /**
     * Created once at construction, so every getCartItems call returns this same Flow instance.
     */
    private val cartItemsFlow = cartProviderApi.observeCartItems()

    /**
     * Any failure while reading products yields false, so updatePricing then skips the remote
     * simulation rather than failing. If no product has a positive quantity, the result falls back
     * to the empty-cart feature flag.
     */
    private suspend fun shouldPerformPricingSimulation(): Boolean {
        return try {
            val products = cartProviderApi.getCartProducts()
            products.any { it.quantity > 0 } || isPricingSimulationWhenCartEmpty()
        } catch (t: Throwable) {
            false
        }
    }

    override suspend fun saveEmptiesItemData(emptiesItemId: String, newQuantity: Int) {
        withContext(coroutineContextProvider.io()) {
            emptiesUseCase.saveEmptiesItemData(emptiesItemId, newQuantity)
        }
    }

    override fun getCartItems(): Flow<List<CartItem>> = cartItemsFlow

    override suspend fun findProductById(id: String) = withContext(coroutineContextProvider.io()) {
        try {
            cartProviderApi.getCartProduct(id)
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * Unlike most methods here, this does not switch to the IO dispatcher and does not catch
     * errors.
     */
    override suspend fun getProducts(): List<ProductCommons> {
        return cartProviderApi.getCartProducts()
    }

    override suspend fun updateItemLocal(productCommons: ProductCommons) = withContext(coroutineContextProvider.io()) {
        try {
            cartProviderApi.removeProduct(productCommons)
            CartEvent.TriggerUpdate()
        } catch (t: Throwable) {
            t.toErrorState()
        }
    }

    /**
     * Runs on the caller's dispatcher with no error handling. Only products whose stored quantity
     * differs from the order's quantity are written, each with the order's quantity. Stored
     * empties are then cleared and replaced with the order's empties when present.
     */
    override suspend fun updateQuantitiesLocal(orderInfo: OrderInfo) {
        orderInfo.pricesWithQuantities.forEach { (key, value) ->
            val product = cartProviderApi.getCartProduct(key)
            if (product != null && product.quantity != value) {
                cartProviderApi.removeProduct(product.copy(quantity = value))
            }
        }

        emptiesUseCase.removeEmpties()
        orderInfo.empties?.let { emptiesUseCase.insertOrUpdate(it) }
    }

    override suspend fun removeItemLocal(productCommons: ProductCommons) = withContext(coroutineContextProvider.io()) {
        try {
            cartProviderApi.addProduct(productCommons)
            CartEvent.TriggerUpdate()
        } catch (t: Throwable) {
            t.toErrorState()
        }
    }

    override suspend fun updatePricing(): CartEvent {
        return withContext(coroutineContextProvider.io()) {
            try {
                val empties = emptiesUseCase.fetchEmptiesSavedData()
                // Zero-quantity products are dropped before checkout. Example: quantities 3 and 0
                // send only the first product.
                val products = cartProviderApi.getCartProducts().filter { it.quantity > 0 }
                val orderInfo = if (shouldPerformPricingSimulation()) {
                    cartProviderApi.checkoutProducts(products, empties, vendor)
                } else OrderInfo()
                orderInfo.toOrderState()
            } catch (t: Throwable) {
                t.toErrorState()
            }
        }
    }

    override fun getOrderInfoFlow(): Flow<OrderInfo> {
        return cartProviderApi.observeOrderInfo()
    }

    override suspend fun updatePricingPersistent(products: List<ProductCommons>?, empties: Empties?): CartEvent {
        return withContext(coroutineContextProvider.io()) {
            try {
                val orderInfo = cartProviderApi.checkout(
                    cartId,
                    products,
                    empties,
                    vendor
                )
                orderInfo.toOrderState()
            } catch (t: Throwable) {
                t.toErrorState()
            }
        }

    }

    override suspend fun deleteCart(): CartEvent.DeletedCart {
        return withContext(coroutineContextProvider.io()) {
            try {
                // A failed delete is ignored, so a DeletedCart event is returned even when the
                // remote call throws.
                cartProviderApi.deleteCart(cartId)
            } catch (ignore: Throwable) {
            }
            CartEvent.DeletedCart(isPricingSimulationWhenCartEmpty())
        }
    }

    fun getFeatureFlags(): FeatureFlags {
        return configurationProviderApi.getFeatureFlags()
    }

    private fun isPricingSimulationWhenCartEmpty(): Boolean {
        return getFeatureFlags().performPricingSimulationWhenCartIsEmpty
    }

    /**
     * The order counts as empty only if it has no items and either the empty-cart flag is off or
     * no empty has a positive maximumQuantity. Example: no items, flag on, one empty with
     * maximumQuantity 2 gives false, so a SuccessApi event is produced.
     */
    private fun isCartEmpty(orderInfo: OrderInfo): Boolean {
        val emptiesWithMaxQuantity =
            orderInfo.empties?.emptiesList?.any { it.maximumQuantity > 0 } ?: false
        return orderInfo.hasItems.not() && (
                isPricingSimulationWhenCartEmpty().not() ||
                        emptiesWithMaxQuantity.not()
                )
    }

    /**
     * The connection check applies only to HTTP errors. Offline gives NetworkErrorEvent, status
     * 500 gives Refresh, and any other status or non-HTTP error gives ErrorEvent.
     */
    private fun Throwable.toErrorState(): CartEvent {
        return (this as? HttpException)?.let { httpException ->
            if (noInternetConnectionContract.isConnected().not()) {
                return CartEvent.NetworkErrorEvent(httpException)
            }
            return when (httpException.code()) {
                HTTP_INTERNAL_SERVER_ERROR -> CartEvent.Refresh
                else -> CartEvent.ErrorEvent(httpException)
            }
        } ?: CartEvent.ErrorEvent(this)
    }

    private fun OrderInfo.toOrderState(): CartEvent {
        // Inside this extension, unqualified cartId and vendor resolve to the OrderInfo receiver,
        // so the interactor's fields take the order's values.
        this@CartInteractor.cartId = cartId
        this@CartInteractor.vendor = vendor.id
        return when {
            isCartEmpty(this) -> CartEvent.Refresh
            else -> CartEvent.SuccessApi(
                orderSummary?.let {
                    // The summary is copied before adjustedSubtotal is overwritten with total, and
                    // the copy goes into a copied OrderInfo.
                    val summary = it.copy()
                    if (configurationProviderApi.getFeatureFlags().showTotalValueInCart) {
                        summary.adjustedSubtotal = summary.total
                    }
                    this.copy(orderSummary = summary)
                } ?: this
            )
        }
    }

    companion object {
        private const val HTTP_INTERNAL_SERVER_ERROR = 500
    }
}
