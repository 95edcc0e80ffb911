/*
 * Loads cart data from CartRepository and converts it into the MultiCart and Overview entities
 * through the injected mappers, one repository call per method.
 */
package com.dranero.android.cart.data.provider

import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.cart.entity.MultiCart
import com.dranero.android.cart.entity.Overview
import unnamed.CartDataSource
import unnamed.CartOverviewMapper
import unnamed.MultiCartMapper

class OverviewProviderImpl(
    private val cartRepository: CartRepository,
    private val mapper: CartOverviewMapper,
    private val multiCartMapper: MultiCartMapper
) : CartDataSource {
    override suspend fun getMultiCart(): MultiCart {
        return multiCartMapper.map(cartRepository.fetchMultipleCarts())
    }

    override suspend fun getOverview(): Overview {
        // checkNotNull throws IllegalStateException when the repository returns no overview, so
        // callers never get a null Overview.
        return mapper.mapItem(checkNotNull(cartRepository.fetchCartOverview()))
    }
}
