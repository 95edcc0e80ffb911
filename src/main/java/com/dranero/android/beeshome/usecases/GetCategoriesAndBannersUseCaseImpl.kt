/*
 * Builds the home screen's banner carousel and category tiles as a flow of paired results from a
 * category feed and a mobile banner feed. invoke collects categories and strips the hidden
 * new-products category. For each category list it collects banners and emits them with tiles from
 * getCategoryTiles. createHomeWithoutRemoteBanner instead takes banners from BANNER-type
 * categories. getCategoryTiles adds an optional promotions tile, keeps tile-type categories, drops
 * the legacy tile and sorts by sortOrder. A banner failure still yields tiles, while a category
 * failure yields failures on both sides.
 */
package com.dranero.android.beeshome.usecases

import android.content.Context
import com.dranero.android.beeshome.R
import com.dranero.android.beesdatasource.datasource.category.models.Category
import com.dranero.android.beesdatasource.datasource.category.models.Image
import com.dranero.android.beesdatasource.datasource.category.repository.CategoryRepository
import com.dranero.android.beesdatasource.datasource.cms.page.repository.CmsPageRepository
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.sdk.commons.core.ApiResult
import com.dranero.android.shopexcommons.partnerstore.PartnerStoreUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import unnamed.BrowseFlags
import unnamed.CarouselBannersInfo
import unnamed.CatalogItem
import unnamed.CatalogItemMapper
import unnamed.CategoryBannerMapper
import unnamed.CategoryFilter
import unnamed.ListResultSource
import unnamed.SdkLoggerInterface

class GetCategoriesAndBannersUseCaseImpl(
    private val context: Context,
    private val sdkLog: SdkLoggerInterface,
    private val bannerMapper: CategoryBannerMapper,
    private val cmsPageRepository: CmsPageRepository,
    private val categoryRepository: CategoryRepository,
    private val beesConfigurationRepository: BeesConfigurationRepository,
    private val browseFlags: BrowseFlags,
    private val partnerStoreUseCase: PartnerStoreUseCase,
    private val getLeanHomeEnabledUseCase: CategoryFilter
): ListResultSource {
    fun filterBannerCategories(categories: List<Category>): List<Category> {
        return categories.filter {
            it.type == "BANNER" || it.type == "MOBILE_BANNER"
        }
    }

    /**
     * The carousel id is null here because the banners come from category data, not from the CMS
     * banner feed.
     */
    suspend fun createHomeWithoutRemoteBanner(categories: List<Category>): Pair<CarouselBannersInfo, List<Category>> {
        val banners = bannerMapper.toBanners(filterBannerCategories(categories))
        return Pair(first = CarouselBannersInfo(banners, null), second = getCategoryTiles(categories))
    }

    suspend fun getCategoryTiles(
        categories: List<Category>,
    ): List<Category> {
        val newCategories = mutableListOf<Category>()
        // If the partner store flow completes without a value, the promotions tile is still
        // allowed.
        val abiPocFlow = partnerStoreUseCase.isAbiPoc().firstOrNull() ?: true

        // When the filter reports the empty state, no tiles are returned at all, not even the
        // promotions tile.
        if (getLeanHomeEnabledUseCase.isEmptyStateVisible(categories)) {
            return newCategories
        }

        if (browseFlags.promotionsTile?.enabled == true && abiPocFlow) {
            newCategories.add(createPromotionsTile())
        }

        val categoryTiles = categories.filter {
            it.type == "CATEGORY" || it.type == "MOBILE_TILE"
        }

        newCategories.addAll(categoryTiles)
        // This runs after the promotions tile is added, so it only removes a category whose id
        // matches the legacy id.
        removeSelectedCategory(newCategories)

        // sortWith is stable, so tiles with equal sortOrder keep their insertion order, with the
        // promotions tile first among them.
        if (newCategories.size > 1) newCategories.sortWith(compareBy { it.sortOrder })

        return newCategories
    }

    private fun createPromotionsTile(): Category {
        val languageTag = beesConfigurationRepository.getLocale().toLanguageTag()
        // Matching uses the exact language tag. For example, locale pt-BR gives "pt-BR", and a
        // content entry tagged just "pt" would not match.
        val promotionsTileTranslation = browseFlags.promotionsTile?.contents?.firstOrNull { it.language == languageTag }
        // A missing or empty translated title falls back to the default string resource. A missing
        // or empty icon URL becomes null.
        val title = promotionsTileTranslation?.title.takeIf { !it.isNullOrEmpty() } ?: context.getString(R.string.promotions_tile_default)
        val iconUrl = promotionsTileTranslation?.iconImageUrl.takeIf { !it.isNullOrEmpty() }

        return Category(
            title = title,
            type = "PROMOTIONS_TILE",
            image = Image(backgroundImage = iconUrl),
        )
    }

    private fun removeSelectedCategory(list: MutableList<Category>) {
        browseFlags.legacyCategoryTileId?.let { legacyId ->
            list.find { it.categoryId == legacyId }?.let {
                list.remove(it)
            }
        }
    }

    override operator fun invoke(): Flow<Pair<ApiResult<CarouselBannersInfo, Throwable>, ApiResult<List<CatalogItem>, Throwable>>> = flow {
        // This flag is true only while emit runs, so any exception thrown by the downstream
        // collector is rethrown instead of becoming a Failure item.
        var emitting = false
        try {
            val categoriesFlow = categoryRepository.listCategoriesAsync("MOBILE")
            val bannersFlow = cmsPageRepository.listMobileBanners()
            // Each new category list restarts collection of the banner flow, so banners are
            // re-read on every category update.
            categoriesFlow.collect {
                val modifyCategoryList = excludeHiddenCategories(it.categories)
                try {
                    bannersFlow.collect {
                        val banners = ApiResult.Success(CarouselBannersInfo(it.banners, it.idCarousel))
                        val categories = getCategoryTiles(modifyCategoryList)
                        emitting = true
                        emit(Pair(first = banners, second = ApiResult.Success(CatalogItemMapper.toCatalogItems(categories))))
                        emitting = false
                    }
                } catch (exception: Exception) {
                    // Errors from collecting banners or building tiles land here. Cancellation and
                    // collector errors propagate out.
                    if (emitting || exception is CancellationException) throw exception
                    sdkLog.logError(this::class.java.name, exception.message, exception)
                    // Tiles are still emitted as a success when banners fail. If this call throws,
                    // the outer catch emits failures for both halves.
                    val categories = getCategoryTiles(modifyCategoryList)

                    emitting = true
                    emit(
                        Pair(
                            first = ApiResult.Failure(exception),
                            second = ApiResult.Success(CatalogItemMapper.toCatalogItems(categories))
                        )
                    )
                    emitting = false
                }
            }
        } catch (exception: Exception){
            if (emitting || exception is CancellationException) throw exception
            sdkLog.logError(this::class.java.name, exception.message, exception)
            // This is reached when the category flow itself fails, so both halves carry the same
            // exception.
            emit(Pair(first = ApiResult.Failure(exception), second = ApiResult.Failure(exception)))
        }
    }

    private fun excludeHiddenCategories(categories: List<Category>): List<Category> {
        val modifiedList =
            if (browseFlags.newProductsEnabled) {
                // Only categories whose id equals the configured new-products id are dropped. With
                // the flag off, the list passes through unchanged.
                categories.filter { it.categoryId != browseFlags.newProductsCategoryId }
            } else {
                categories
            }
        return modifiedList
    }
}
