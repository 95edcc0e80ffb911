package com.dranero.android.beessearch.ui.interactors

import kotlin.Pair
import kotlin.reflect.KFunction
import unnamed.DecreaseQuantityBySelectedQuantityUseCase
import unnamed.IncreaseQuantityBySelectedQuantityUseCase
import unnamed.ValidateSearchQuantityUseCase

/**
 * Quantity Operation Interactors
 *
 * Each operation is a function reference that can be invoked directly.
 */
class QuantityInteractor(
    private val increaseQuantityUseCase: IncreaseQuantityBySelectedQuantityUseCase,
    private val decreaseQuantityUseCase: DecreaseQuantityBySelectedQuantityUseCase,
    private val validateQuantityUseCase: ValidateSearchQuantityUseCase
) {
    /**
     * This reference captures increaseQuantityUseCase when the class is built.
     * ProductOperationsInteractor copies this same reference rather than wrapping it.
     */
    val increaseQuantity: KFunction<Int> = increaseQuantityUseCase::invoke
    
    val decreaseQuantity: KFunction<Int> = decreaseQuantityUseCase::invoke
    
    val validateQuantity: KFunction<Pair<Int, Int>> = validateQuantityUseCase::invoke
}
