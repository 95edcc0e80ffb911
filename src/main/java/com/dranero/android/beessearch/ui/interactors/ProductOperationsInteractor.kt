package com.dranero.android.beessearch.ui.interactors

import com.dranero.android.browsecommons.mapper.product.ProductCellMapperCompose
import com.dranero.android.browsecommons.usecases.cart.CartUseCase
import unnamed.GetSelectedVariantUseCase
import unnamed.ShouldRedirectToVariantUseCase
import unnamed.StockInfoUseCase

/**
 * Composite Interactors for Product Operations
 *
 * Bundles related cart, quantity, stock and product operations together as function references.
 */
class ProductOperationsInteractor(
    quantityInteractor: QuantityInteractor,
    private val cartUseCase: CartUseCase,
    private val getStockInfoUseCase: StockInfoUseCase,
    private val shouldRedirectToVariantUseCase: ShouldRedirectToVariantUseCase,
    private val productMapper: ProductCellMapperCompose,
    private val getSelectedVariantUsecase: GetSelectedVariantUseCase
) {
    // Cart operations
    val cartQuantity = cartUseCase::getQuantityById
    /**
     * These are bound references that capture cartUseCase when this class is built.
     */
    val addItem = cartUseCase::addCartItem
    val removeItem = cartUseCase::removeCartItem
    val updateQuantity = cartUseCase::updateCartItem

    // Quantity operations
    val increaseQuantity = quantityInteractor.increaseQuantity
    /**
     * quantityInteractor is not kept as a field. These properties reuse the references it already
     * built, so they call the same use case instances.
     */
    val decreaseQuantity = quantityInteractor.decreaseQuantity
    val validateQuantity = quantityInteractor.validateQuantity
    val maxStock = getStockInfoUseCase::getMaxQuantity

    // Product operations
    val composeProps = productMapper::toComposeProps
    val searchProductToItem = productMapper::toProductItem
    val shouldRedirectToVariant = shouldRedirectToVariantUseCase::invoke
    val selectedVariant = getSelectedVariantUsecase::invoke
}
