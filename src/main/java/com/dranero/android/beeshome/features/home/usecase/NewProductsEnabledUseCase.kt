package com.dranero.android.beeshome.features.home.usecase

import unnamed.BrowseFlags

/**
 * The home's new-products carousel is on: its flag is set and a new-products category is given.
 */
class NewProductsEnabledUseCase(private val browseFlags: BrowseFlags) {

    suspend fun isNewProductsEnabled(): Boolean =
        browseFlags.newProductsEnabled && !browseFlags.newProductsCategoryId.isNullOrEmpty()
}
