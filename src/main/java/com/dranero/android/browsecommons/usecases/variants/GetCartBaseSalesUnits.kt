package com.dranero.android.browsecommons.usecases.variants

import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository

/**
 * The base sales units of what the cart holds, for the variant selector (`CartBaseSalesUnitsDefinition`).
 */
class GetCartBaseSalesUnits(
    private val cartRepository: CartRepository
)
