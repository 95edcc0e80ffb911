/*
 * Hands every call straight to CartRepository with no logging or mapping. The quantity Flow and
 * the multiple-carts result come back exactly as the repository returns them.
 */
package com.dranero.android.beesdatasource.datasource.cart.integration

import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import kotlinx.coroutines.flow.Flow

internal class CartBeesAppServiceImpl(
    private val cartRepository: CartRepository
) : CartBeesAppService {
    override fun fetchTotalQuantity(): Flow<Int> = cartRepository.fetchTotalQuantity()

    override suspend fun fetchMultipleCarts() = cartRepository.fetchMultipleCarts()

    override suspend fun deleteAll() {
        cartRepository.deleteAll()
    }
}
