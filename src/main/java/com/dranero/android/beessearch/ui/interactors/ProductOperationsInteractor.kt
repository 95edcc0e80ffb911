package com.dranero.android.beessearch.ui.interactors

import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsecommons.mapper.product.ProductCellMapperCompose
import com.dranero.android.browsecommons.usecases.cart.CartUseCase
import kotlin.Pair
import kotlin.reflect.KFunction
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
    val getCartQuantity: KFunction<Int> = cartUseCase::getCartQuantity
    /**
     * These are bound references that capture cartUseCase when this class is built. KFunction<R>
     * fixes only the return type, so arguments passed through call() are checked at runtime, and a
     * mismatch throws instead of failing to compile.
     */
    val addItem: KFunction<Unit> = cartUseCase::addItem
    val remove: KFunction<Unit> = cartUseCase::remove
    val updateQuantity: KFunction<Unit> = cartUseCase::updateQuantity
    
    // Quantity operations
    val increaseQuantity: KFunction<Int> = quantityInteractor.increaseQuantity
    /**
     * quantityInteractor is not kept as a field. These properties reuse the references it already
     * built, so they call the same use case instances.
     */
    val decreaseQuantity: KFunction<Int> = quantityInteractor.decreaseQuantity
    val validateQuantity: KFunction<Pair<Int, Int>> = quantityInteractor.validateQuantity
    val getMaxStock: KFunction<Int> = getStockInfoUseCase::getMaxValue
    
    // Product operations
    val toComposeProps: KFunction<ProductCellProps<Item>> = productMapper::toComposeProps
    val searchProductToItem: KFunction<Item> = productMapper::searchProductToItem
    val shouldRedirectToVariant: KFunction<Boolean> = shouldRedirectToVariantUseCase::invoke
    val getSelectedVariant: KFunction<Item> = getSelectedVariantUsecase::invoke
}
