/*
 * Exposes three quantity use cases as bound method references, so callers such as
 * ProductOperationsInteractor can invoke them as plain functions. ProductOperationsInteractor
 * copies each reference into its own property, so both classes call the same use case instances.
 */
package com.dranero.android.beessearch.ui.interactors

import unnamed.StepQuantityAdjuster as IncreaseQuantityBySelectedQuantityUseCase
import unnamed.StepQuantityDecrementer as DecreaseQuantityBySelectedQuantityUseCase
import unnamed.ValidateQuantityUseCase as ValidateSearchQuantityUseCase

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
     * Bound when this class is built, so the use case instance passed to the constructor is the
     * one called.
     */
    val increaseQuantity = increaseQuantityUseCase::addStepQuantity
    
    val decreaseQuantity = decreaseQuantityUseCase::decrementByStep
    
    val validateQuantity = validateQuantityUseCase::validate
}
