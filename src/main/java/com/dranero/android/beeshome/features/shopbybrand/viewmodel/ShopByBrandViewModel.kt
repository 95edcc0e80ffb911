/*
 * Loads the brand list once at construction and exposes it, with a loading flag, as read-only
 * StateFlows for the home screen's brand section. Brand taps send an analytics event and then
 * navigate to that brand. The screen reports brand impressions through trackBrandViewed. The "see
 * all" action opens the category stored by the last successful load, and fetchData can be called
 * again to reload.
 */
package com.dranero.android.beeshome.features.shopbybrand.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beeshome.features.home.model.LoadingState
import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.segment.generated.BrandSectionClicked
import com.segment.generated.BrandSectionViewed
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.Brand
import unnamed.CategoryNavigator
import unnamed.GetShopByBrandUseCase
import unnamed.ShopByBrandState

private const val REFERRER = "Homepage-ShopByBrand"

class ShopByBrandViewModel(
    private val getShopByBrandUseCase: GetShopByBrandUseCase,
    private val browseListener: CategoryNavigator,
    private val sdkAnalytics: SDKAnalyticsDI
) : ViewModel() {

    /**
     * Lazy, so the tracker is resolved only on the first tracking call; if it is null, both
     * analytics events are dropped without error.
     */
    val segmentTracker: AnalyticsTracker? by lazy { sdkAnalytics.segment() }
    private val brandsState: MutableStateFlow<ShopByBrandState> = MutableStateFlow(ShopByBrandState())
    /**
     * Starts at FULL_LOADING to match the fetch launched in init, so observers see loading before
     * any result arrives.
     */
    private val _loading: MutableStateFlow<LoadingState> = MutableStateFlow(LoadingState.FULL_LOADING)


    init {
        fetchData(LoadingState.FULL_LOADING)
    }

    fun getBrands(): StateFlow<ShopByBrandState> {
        return brandsState.asStateFlow()
    }

    val loading: StateFlow<LoadingState>
        get() = _loading

    fun onBrandClick(brand: Brand, index: Int) {
        trackBrandClicked(brand, index)

        browseListener.openBrand(
            brandName = brand.name,
            supplierId = brand.supplierId,
            storeId = brand.storeId,
            referrer = REFERRER,
        )
    }

    /**
     * Reads the category, name and store from the last successful load, falling back to empty
     * values via orEmpty before data arrives or after a reset.
     */
    fun openShopByBrand() {
        browseListener.openCategory(
            categoryId = brandsState.value.categoryId.orEmpty(),
            categoryName = brandsState.value.categoryName.orEmpty(),
            storeId = brandsState.value.storeId.orEmpty(),
            source = "shop by brand",
            referrer = REFERRER
        )
    }

    /**
     * Position is one-based: the brand at index 0 is reported as position 1.
     */
    private fun trackBrandClicked(brand: Brand, index: Int) {
        segmentTracker?.track {
            trackBrandSectionClicked(
                BrandSectionClicked.Builder()
                    .brand(brand.name)
                    .businessModel(brand.businessModel)
                    .manufactorId(brand.manufacturerId)
                    .position(index.toLong() + 1L)
                    .referrer(REFERRER)
                    .screenName("Homepage")
                    .storeId(brand.storeId)
                    .vendorId(brand.vendorId)
                    .build()
            )
        }
    }

    /**
     * Builds the same fields as trackBrandClicked but sends BrandSectionViewed; the caller decides
     * when a brand counts as viewed.
     */
    fun trackBrandViewed(brand: Brand, index: Int) {
        segmentTracker?.track {
            trackBrandSectionViewed(
                BrandSectionViewed.Builder()
                    .brand(brand.name)
                    .businessModel(brand.businessModel)
                    .manufactorId(brand.manufacturerId)
                    .position(index.toLong() + 1L)
                    .referrer(REFERRER)
                    .screenName("Homepage")
                    .storeId(brand.storeId)
                    .vendorId(brand.vendorId)
                    .build()
            )
        }
    }

     fun fetchData(state: LoadingState) {
        // Clears the list first, so a reload or a failed fetch never leaves stale brands on
        // screen.
        brandsState.value = ShopByBrandState()
        // The caller picks the loading kind, which lasts until the flow completes.
        _loading.value = state
        viewModelScope.launch {
            // onCompletion runs on success, failure and cancellation alike, so loading always
            // returns to NOT_LOADING; e is non-null only when the flow ended with an exception,
            // and "Brands fetched" is logged either way.
            getShopByBrandUseCase.invoke()
                .onCompletion { e ->
                    _loading.value = LoadingState.NOT_LOADING
                    Timber.i("Brands fetched")
                    e?.run { Timber.d(e, "Error getting brands") }

                }
                .catch {
                    // Logged in onCompletion; the empty state set at the start is kept.
                }
                .collect { result ->
                    val brands = result?.brands
                    // A null result or an empty brand list keeps the cleared ShopByBrandState(),
                    // so the section shows no brands.
                    if (result != null && !brands.isNullOrEmpty()) {
                        brandsState.value = ShopByBrandState(
                            brands = brands, categoryId = result.categoryId,
                            categoryName = result.categoryName, storeId = result.storeId, optimizelyVariation = result.optimizelyVariation
                        )
                    }
                }
        }
    }
}
