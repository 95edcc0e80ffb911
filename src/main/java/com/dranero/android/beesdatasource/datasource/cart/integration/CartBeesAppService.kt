/*
 * Exposes the cart's total quantity as a stream, plus suspend calls to fetch multiple carts and to
 * delete all of them.
 */
package com.dranero.android.beesdatasource.datasource.cart.integration

import com.dranero.android.beesdatasource.datasource.cart.model.MultiCartResponse
import kotlinx.coroutines.flow.Flow

interface CartBeesAppService {
    fun fetchTotalQuantity(): Flow<Int>
    suspend fun fetchMultipleCarts(): MultiCartResponse?
    suspend fun deleteAll()
}
