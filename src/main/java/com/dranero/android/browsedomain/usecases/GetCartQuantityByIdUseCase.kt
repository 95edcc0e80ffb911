/*
 * Streams how many of one combo are in the cart, recomputed whenever the cart item list is emitted
 * again.
 */
package com.dranero.android.browsedomain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import unnamed.DealsCartRepository

class GetCartQuantityByIdUseCase(private val cartRepository: DealsCartRepository) {

    fun getQuantityById(comboId: String): Flow<Int> {
        // Yields 0 when no item has the id or the cart is empty; with duplicate ids the first
        // match wins.
        return cartRepository.getCartItems()
            .map { list -> list.firstOrNull { it.id == comboId }?.quantity ?: 0 }
    }
}
