/*
 * Turns the repository's "MOBILE" category stream into home-screen tile lists wrapped in
 * ApiResult. invoke collects each emission, drops the new-products category when its flag is on,
 * and passes the rest to getCategoryTiles. getCategoryTiles returns nothing when the filter
 * reports an empty state; otherwise it may add a promotions tile, keeps CATEGORY and MOBILE_TILE
 * items, removes the legacy tile, and sorts by sortOrder. Errors are logged and emitted as
 * Failure, while cancellation is rethrown.
 */
package com.dranero.android.beeshome.usecases

import android.content.Context
import com.dranero.android.beesdatasource.datasource.category.models.Category
import com.dranero.android.beesdatasource.datasource.category.models.Image
import com.dranero.android.beesdatasource.datasource.category.repository.CategoryRepository
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.sdk.commons.core.ApiResult
import com.dranero.android.shopexcommons.partnerstore.PartnerStoreUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import unnamed.AnalyticsLogger
import unnamed.BrowseFlags
import unnamed.CategoriesFetcher
import unnamed.CategoryFilter
import unnamed.R

class GetCategoriesUseCaseImpl(
    private val context: Context,
    private val sdkLog: AnalyticsLogger,
    private val categoryRepository: CategoryRepository,
    private val beesConfigurationRepository: BeesConfigurationRepository,
    private val browseFlags: BrowseFlags,
    private val partnerStoreUseCase: PartnerStoreUseCase,
    private val getLeanHomeEnabledUseCase: CategoryFilter
) : CategoriesFetcher {

  suspend fun getCategoryTiles(categoryContents: List<Category>): List<Category> {
    val result = mutableListOf<Category>()

    // Only the first value of the partner-store flow is read, and a null counts as true, so the
    // promotions tile is allowed when the answer is unknown.
    val hasAbiPoc = partnerStoreUseCase.isAbiPoc().first() ?: true

    //Lean Home Empty State Change
    if (getLeanHomeEnabledUseCase.isEmptyStateVisible(categoryContents)){
        // The empty-state check runs before the promotions tile is added, so an empty state never
        // shows that tile alone.
        return result
    }

    //Promotion tile
    val promotionTile = browseFlags.promotionsTile
    if (promotionTile?.enabled == true && hasAbiPoc) {
      val currentBeesLocaleTag = beesConfigurationRepository.getLocale().toLanguageTag()
      val titleContent =
        browseFlags.promotionsTile?.contents?.find { it.language == currentBeesLocaleTag }
      // The fallback string resource is used when no content matches the current locale tag or the
      // matched title is null or empty.
      val title = if (titleContent?.title.isNullOrEmpty()) {
        context.getString(R.string.promotions_tile_title)
      } else {
        titleContent?.title
      }
      // An empty icon URL becomes null, so the Image gets no URL rather than a blank one.
      val iconImageUrl = titleContent?.iconImageUrl?.ifEmpty { null }

      result += Category(
          type = "PROMOTIONS_TILE",
          name = title,
          image = Image(iconImageUrl)
      )
    }

    // Preparing for API categories and Tiles
    val categories =
        categoryContents.filter { it.type == "CATEGORY" || it.type == "MOBILE_TILE" }
    result += categories

    // Only the first category whose categoryId equals the legacy tile id is removed; later
    // duplicates stay.
    removeSelectedCategory(result)

    if (result.size > 1) {
      result.sortWith(CategoryOrderComparator())
    }

    return result
  }

  private fun removeSelectedCategory(categories: MutableList<Category>) {
    browseFlags.legacyCategoryTileId?.let { categoryId ->
      val selectedCategory = categories.find { it.categoryId == categoryId }
      selectedCategory?.let { categories.remove(it) }
    }
  }

  private class CategoryOrderComparator : Comparator<Category> {
    override fun compare(
        firstElement: Category,
        secondElement: Category
    ): Int = compareValues(firstElement.sortOrder, secondElement.sortOrder)
  }

  private fun excludeFlaggedCategory(categories: List<Category>): List<Category> {
    // For example, with the flag on and newProductsCategoryId "7", every category with id "7" is
    // dropped; with the flag off, the list passes through unchanged.
    return if (browseFlags.newProductsEnabled) {
      categories.filterNot { it.categoryId == browseFlags.newProductsCategoryId }
    } else {
      categories
    }
  }

  override fun invoke(): Flow<ApiResult<List<Category>, Throwable>> = flow {
    try {
      categoryRepository.listCategoriesAsync("MOBILE").collect {
        // This inner catch turns a failure on one emission into a Failure and lets collection go
        // on with later emissions.
        try {
          val extraCategories = excludeFlaggedCategory(it.categories)
          emit(ApiResult.Success(getCategoryTiles(extraCategories)))
        } catch (exception: Exception) {
          // Cancellation is rethrown so that the coroutine stops instead of emitting it as a
          // Failure.
          if (exception is CancellationException) throw exception
          sdkLog.logError(this::class.java.name, exception.message, exception)
          emit(ApiResult.Failure(exception))
        }
      }
    } catch (exception: Exception) {
      if (exception is CancellationException) throw exception
      sdkLog.logError(this::class.java.name, exception.message, exception)
      emit(ApiResult.Failure(exception))
    }
  }

}
