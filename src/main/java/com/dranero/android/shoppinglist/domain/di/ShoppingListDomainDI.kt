package com.dranero.android.shoppinglist.domain.di

import org.koin.dsl.module
import unnamed.AddQuantifierPropsMapper
import unnamed.QuantityUseCase

/**
 * The shopping list's domain: the quantity rules of a list product and the mapper that turns them
 * into the product cell's add-quantifier props.
 */
object ShoppingListDomainDI {
    val module = module {
        factory { QuantityUseCase() }
        factory { AddQuantifierPropsMapper(quantityUseCase = get()) }
    }
}
