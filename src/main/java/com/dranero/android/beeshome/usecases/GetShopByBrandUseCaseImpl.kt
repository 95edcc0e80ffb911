/*
 * Produces the shop-by-brand section as a cold flow that emits one value per collection. It emits
 * null when the remote config or the variation turns the section off; otherwise it emits the
 * parsed variable, or null if none is set. The variation is read first, then the current user. The
 * user's id keys the variable lookup, and the user's current store fills in missing store and
 * vendor ids on each brand.
 */
package com.dranero.android.beeshome.usecases

import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import unnamed.Brand
import unnamed.BrowseFlags
import unnamed.FeatureFlag2
import unnamed.GetShopByBrandUseCase
import unnamed.OptimizelyFeatureFlag
import unnamed.SdkFeatureFlags
import unnamed.ShopByBrand

/**
 * The shop-by-brand experiment: while the browse remote config enables it, the signed-in user's
 * variation decides whether the section shows, and the variation's `brands` variable (JSON: the
 * "show all" category and the brands) what it shows, for the user's current store.
 */
class GetShopByBrandUseCaseImpl(
    private val userRepository: UserRepository,
    private val browseFlags: BrowseFlags,
    private val browseListener: OptimizelyFeatureFlag,
    private val stringProvider: SdkFeatureFlags
) : GetShopByBrandUseCase {

    override fun invoke(): Flow<ShopByBrand?> = flow {
        if (!browseFlags.shopByBrandExptEnabled) {
            emit(null)
            return@flow
        }
        val variation = browseListener.getVariation(EXPERIMENT_KEY)
        // A null variation, an empty one and "off" all hide the section.
        if (variation.isNullOrEmpty() || variation == OFF) {
            emit(null)
            return@flow
        }
        // Only the first user emitted is used. If that flow ends empty, user is null and so is the
        // store.
        val user = userRepository.getCurrentUser().firstOrNull()
        val store = user?.currentMultiContractAccount?.storeInfo?.currentStore
        // Malformed JSON makes Gson throw, and nothing here catches the exception, so it ends this
        // flow.
        val variables = stringProvider.getVariable(
            ShopByBrandFeature, user?.userID.orEmpty(), BRANDS_VARIABLE, hashMapOf(), String::class
        )?.let { Gson().fromJson(it, BrandsVariable::class.java) }
        emit(
            variables?.let {
                // Ids already set on a brand win, and missing ones take the current store's. A
                // brand with no storeId under store S1 therefore gets S1.
                ShopByBrand(
                    categoryId = it.categoryId,
                    categoryName = it.categoryName,
                    storeId = store?.id,
                    optimizelyVariation = variation,
                    brands = it.brands.orEmpty().map { brand ->
                        brand.copy(storeId = brand.storeId ?: store?.id, vendorId = brand.vendorId ?: store?.vendorId)
                    }
                )
            }
        )
    }

    /** The experiment variable's content. */
    private class BrandsVariable(val categoryId: String?, val categoryName: String?, val brands: List<Brand>?)

    /**
     * Feature descriptor for the variable lookup. Its key, module and feature all use the
     * experiment key.
     */
    private object ShopByBrandFeature : FeatureFlag2 {
        override val key = EXPERIMENT_KEY
        override val defaultValue = false
        override val moduleKey = EXPERIMENT_KEY
        override val feature = EXPERIMENT_KEY
        override val explanation = "The home's shop-by-brand section"
        override val isFeature = true
    }

    private companion object {
        const val EXPERIMENT_KEY = "shop_by_brand"
        const val BRANDS_VARIABLE = "brands"
        const val OFF = "off"
    }
}
