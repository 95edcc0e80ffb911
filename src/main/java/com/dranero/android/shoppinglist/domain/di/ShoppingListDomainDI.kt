package com.dranero.android.shoppinglist.domain.di

import org.koin.dsl.module
import unnamed.AddQuantifierPropsMapper
import unnamed.InventoryTextFormatter
import unnamed.ProductPriceMapper
import unnamed.PromotionRangeFormatter
import unnamed.PromotionRangeSelector
import unnamed.PromotionTextFormatter
import unnamed.QuantityUseCase

/**
 * The shopping list's domain: the quantity rules of a list product and the mapper that turns them
 * into the product cell's add-quantifier props; the cell's price, promotion and stock texts (the
 * price mapper over browse commons' price use case and container names).
 */
object ShoppingListDomainDI {
    val module = module {
        factory { QuantityUseCase() }
        factory { AddQuantifierPropsMapper(quantityUseCase = get()) }
        factory { PromotionRangeFormatter() }
        factory { PromotionTextFormatter() }
        factory { PromotionRangeSelector() }
        factory { InventoryTextFormatter() }
        factory { ProductPriceMapper(priceUseCase = get(), containerNameUseCase = get(), browseFlags = get()) }
    }
}
