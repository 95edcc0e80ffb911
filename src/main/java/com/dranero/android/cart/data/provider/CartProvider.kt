/*
 * Implements the cart provider API on top of CartRepository, using injected mappers to convert
 * between repository CartItem objects and ProductCommons. One-shot reads take the first emission
 * of a repository flow, while the observe methods return live flows, one of them mapped to
 * OrderInfo. Both checkout methods build a request body through the configuration provider and
 * fetch pricing with a fixed origin-screen header. If the repository returns null, they fall back
 * to a default Pricing. They then map that pricing, a cart item list and the showZeroValues
 * setting into an OrderInfo.
 */
package com.dranero.android.cart.data.provider

import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.beesdatasource.datasource.cart.model.Pricing
import com.dranero.android.beesdatasource.datasource.cart.model.ProductType
import com.dranero.android.beesdatasource.datasource.cart.model.request.Empties
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.cart.entity.OrderInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import unnamed.CartConfigurationProvider
import unnamed.CartItemMapper
import unnamed.CartProductMapper
import unnamed.CartProviderApi
import unnamed.DataEmptiesMapper
import unnamed.OrderInfoMapper
import unnamed.PricingMapperParameters
import unnamed.ProductCommons
import unnamed.RewardItem
import unnamed.Rewards2

class CartProvider(
    private val configurationProvider: CartConfigurationProvider,
    private val orderInfoMapper: OrderInfoMapper,
    private val cartItemMapper: CartItemMapper,
    private val cartProductMapper: CartProductMapper,
    private val dataEmptiesMapper: DataEmptiesMapper,
    private val cartRepository: CartRepository
) : CartProviderApi {

    override suspend fun getCartProducts(): List<ProductCommons> {
        // first() suspends until the repository emits once, and throws NoSuchElementException if
        // the flow completes without emitting.
        val cartItems = cartRepository.fetchCartItems().first()
        return cartItemMapper.mapList(cartItems)
    }

    override suspend fun getCartProduct(productId: String): ProductCommons? {
        // firstOrNull yields null for a flow that completes empty, and only the first returned
        // item is mapped, so an id with no match gives null.
        val cartItems = cartRepository.getCartItemsById(listOf(productId)).firstOrNull()
        return cartItems?.firstOrNull()?.let { cartItemMapper.mapItem(it) }
    }

    override fun observeCartItems(): Flow<List<CartItem>> {
        return cartRepository.fetchCartItemsWithAnalytics()
    }

    override fun observeOrderInfo(): Flow<OrderInfo> {
        return cartRepository.fetchCartItems().map { cartItems ->
            cartItems.toOrderInfo()
        }
    }

    override suspend fun addProduct(product: ProductCommons) {
        cartRepository.delete(product.productId)
    }

    override suspend fun deleteCart(cartId: String) {
        cartRepository.deleteAll(cartId)
    }

    override suspend fun removeProduct(product: ProductCommons) {
        cartRepository.update(cartProductMapper.mapItem(product))
    }

    override suspend fun checkout(
        cartId: String?,
        products: List<ProductCommons>?,
        empties: com.dranero.android.cart.entity.Empties?,
        vendorId: String?
    ): OrderInfo {
        // An empty product list is treated like null, so the request carries an empty items list
        // in both cases; empties are mapped only when present.
        val dataProducts = products?.takeIf { it.isNotEmpty() }?.let { cartProductMapper.mapList(it) }
        val dataEmpties = empties?.let(dataEmptiesMapper::mapItem)

        val requestBody = configurationProvider.getCartRequestBody(
            items = dataProducts.orEmpty(),
            empties = dataEmpties,
            vendorId = vendorId.orEmpty()
        )

        // A missing cartId is sent as an empty string, and a null pricing response becomes a
        // default Pricing so that mapping still runs.
        val pricingResult = cartRepository.fetchPricing(
            cartId = cartId.orEmpty(),
            params = requestBody,
            headers = getRequestHeaders()
        ) ?: Pricing()

        // Here the summary is mapped against the cart contents read from the repository, not
        // against the products passed in.
        val cartList: List<CartItem> = cartRepository.fetchCartItemsWithAnalytics().first()

        val mapperParameters = PricingMapperParameters(
            pricingResult,
            cartList,
            configurationProvider.getOrderSummaryConfigs().showZeroValues
        )

        return orderInfoMapper.mapItem(mapperParameters)
    }

    override suspend fun checkoutProducts(
        products: List<ProductCommons>,
        empties: Empties?,
        vendorId: String
    ): OrderInfo {
        val dataProducts = cartProductMapper.mapList(products)
        // Items with quantity 0 are dropped. For example, quantities [2, 0, 1] leave two items,
        // while [0, 0] leaves an empty list that becomes null and then turns back into an empty
        // list through orEmpty.
        val requestProductList: List<CartItem>? = dataProducts
            .filter { it.quantity != 0 }
            .takeIf { it.isNotEmpty() }

        val requestBody = configurationProvider.getCartRequestBody(
            items = requestProductList.orEmpty(),
            empties = empties,
            vendorId = vendorId
        )

        // In this path the cart id is always sent as an empty string.
        val pricingResult = cartRepository.fetchPricing(
            cartId = "",
            params = requestBody,
            headers = getRequestHeaders()
        ) ?: Pricing()

        val mapperParameters = PricingMapperParameters(
            pricingResult,
            requestProductList ?: emptyList(),
            configurationProvider.getOrderSummaryConfigs().showZeroValues
        )

        return orderInfoMapper.mapItem(mapperParameters)
    }

    private fun getRequestHeaders() = hashMapOf(
        "origin-screen" to "cart"
    )

    // Combo items are reported as rewards, all other items as products.
    private fun List<CartItem>.toOrderInfo(): OrderInfo {
        // For example, a cart holding one COMBO_DT item and two other items yields one reward and
        // two mapped products.
        val comboItems = filter { it.type == ProductType.COMBO_DT || it.type == ProductType.COMBO_DT_3P }
        val rewardItems = comboItems.map { item ->
            RewardItem(
                productId = item.id,
                quantity = item.quantity,
                productType = item.type
            )
        }
        val productItems = filter { it.type != ProductType.COMBO_DT && it.type != ProductType.COMBO_DT_3P }
        // userEnrolled is true exactly when the list contains at least one combo item.
        return OrderInfo(
            products = cartItemMapper.mapList(productItems),
            rewards = Rewards2(
                userEnrolled = rewardItems.isNotEmpty(),
                combos = rewardItems
            )
        )
    }

}
