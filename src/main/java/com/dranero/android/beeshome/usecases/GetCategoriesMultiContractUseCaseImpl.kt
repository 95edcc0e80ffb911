/*
 * Builds the category tiles for a multi-contract account's current store and streams them as
 * ApiResult values. fetchContracts collects the repository's category flow. For each emission it
 * drops the new-products category, then getCategoryTiles sorts by sortOrder, applies the optional
 * experiment order, inserts a promotions tile and removes the legacy tile. Errors are logged and
 * emitted as Failure, while coroutine cancellation is rethrown. The promotions helpers share
 * findCurrentStoreConfigurations to read the current store's settings from the account's store
 * list.
 */
package com.dranero.android.beeshome.usecases

import android.content.Context
import com.dranero.android.beesdatasource.datasource.category.models.Category
import com.dranero.android.beesdatasource.datasource.category.models.Image
import com.dranero.android.beesdatasource.datasource.category.repository.CategoryRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.Configurations
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.sdk.commons.core.ApiResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.flow
import unnamed.BrowseFlags
import unnamed.CatalogItem
import unnamed.CatalogItemMapper
import unnamed.CategoryFilter
import unnamed.MultiContractSource
import unnamed.AnalyticsLogger
import unnamed.OptimizelyFeatureFlag
import unnamed.R.string as StringResources

class GetCategoriesMultiContractUseCaseImpl(
    private val context: Context,
    private val sdkLog: AnalyticsLogger,
    private val optimizelyFeatureFlag: OptimizelyFeatureFlag,
    private val categoryRepository: CategoryRepository,
    private val browseFlags: BrowseFlags,
    private val getLeanHomeEnabledUseCase: CategoryFilter
) : MultiContractSource {

    override fun fetchContracts(
        multiContractAccount: MultiContractAccount,
        isDtaasOnly: Boolean?
    ) = flow<ApiResult<List<CatalogItem>, Throwable>> {
        try {
            // When the account has no current store, the repository is still called, with an empty
            // ID.
            categoryRepository.listCategoriesByStoreIdAsync(
                multiContractAccount.storeInfo?.currentStore?.id.orEmpty(),
                "MOBILE",
                browseFlags.showPricelessItems
            ).collect {
                // This inner try handles one emission. A failure here emits a Failure and
                // collection goes on with the repository's next emission.
                try {
                    val categories = filterExcludedCategories(it.categories)
                    val categoryTiles = getCategoryTiles(
                        multiContractAccount = multiContractAccount,
                        categories = categories,
                        isDtaasOnly = isDtaasOnly
                    )
                    emit(
                        ApiResult.Success(
                            CatalogItemMapper.map(categoryTiles)
                        )
                    )
                } catch (e: Exception) {
                    // Cancellation is rethrown so that cancelling the collector is not turned into
                    // a Failure result.
                    if (e is CancellationException) throw e
                    sdkLog.logError(javaClass.name, e.message, e)
                    emit(ApiResult.Failure(e))
                }
            }
        } catch (e: Exception) {
            // The outer catch handles errors raised by the repository flow itself. After it emits
            // Failure, this flow completes.
            if (e is CancellationException) throw e
            sdkLog.logError(javaClass.name, e.message, e)
            emit(ApiResult.Failure(e))
        }
    }

    /**
     * Returns the list unchanged unless newProductsEnabled is set. When it is set, it removes
     * every entry whose ID matches newProductsCategoryId.
     */
    private fun filterExcludedCategories(categories: List<Category>): List<Category> {
        return if (browseFlags.newProductsEnabled) {
            categories.filter {
                it.categoryId != browseFlags.newProductsCategoryId
            }
        } else {
            categories
        }
    }

    /**
     * The order of steps matters. Sorting comes first, so categories the experiment does not name
     * keep their sortOrder order. The promotions tile is added after reordering, so the experiment
     * never moves it. When the empty state is visible, the result is an empty list with no
     * promotions tile.
     */
    suspend fun getCategoryTiles(
        multiContractAccount: MultiContractAccount,
        categories: List<Category>,
        isDtaasOnly: Boolean?
    ): List<Category> {
        if (getLeanHomeEnabledUseCase.isEmptyStateVisible(categories)) {
            return emptyList()
        }
        // sortedWith is a stable sort, so categories with equal sortOrder keep the repository's
        // order.
        val mutableCategories: MutableList<Category> = categories.sortedWith(SortOrderComparator()).toMutableList()
        reorderExperiment(mutableCategories, multiContractAccount)
        addPromotionsTile(mutableCategories, multiContractAccount, isDtaasOnly)
        removeDefaultCategory(mutableCategories)
        return mutableCategories.toList()
    }

    private fun addPromotionsTile(
        mutableCategories: MutableList<Category>,
        multiContractAccount: MultiContractAccount,
        isDtaasOnly: Boolean?
    ) {
        val promotionsTile = createPromotionsTile(multiContractAccount)
        // With movePromotionTileToLastPosition set, the tile goes last; otherwise it goes first.
        if (shouldShowPromotionsTile(multiContractAccount, isDtaasOnly)) {
            if (browseFlags.movePromotionTileToLastPosition) {
                mutableCategories.add(promotionsTile)
            } else {
                mutableCategories.add(0, promotionsTile)
            }
        }
    }

    private fun shouldShowPromotionsTile(multiContractAccount: MultiContractAccount, isDtaasOnly: Boolean?): Boolean {
        val promotions = findCurrentStoreConfigurations(multiContractAccount)?.features?.promotions
        // Only an explicit false for isDtaasOnly shows the tile. For example, null with promotions
        // "ENABLED" returns false.
        return (promotions == "ENABLED" && isDtaasOnly == false)
    }

    private fun createPromotionsTile(multiContractAccount: MultiContractAccount): Category {
        val configurations = findCurrentStoreConfigurations(multiContractAccount)
        // A blank or missing promotionsTileIcon, or missing configurations, leaves mobileImageURL
        // null.
        return Category(
            name = context.getString(StringResources.promotions_tile_default),
            type = "PROMOTIONS_TILE",
            image = Image(
                mobileImageURL = configurations
                    ?.assets
                    ?.promotionsTileIcon
                    ?.takeIf { it.isNotEmpty() }
            )
        )
    }

    /**
     * Returns null when storeInfo is null, when no listed store has the current store's ID, or
     * when that store has no configurations.
     */
    private fun findCurrentStoreConfigurations(multiContractAccount: MultiContractAccount): Configurations? {
        return multiContractAccount
            .storeInfo
            ?.storeList
            ?.firstOrNull { it.id == multiContractAccount.storeInfo?.currentStore?.id }
            ?.configurations
    }

    private fun removeDefaultCategory(mutableCategories: MutableList<Category>) {
        // Does nothing when legacyCategoryTileId is null; otherwise it removes only the first
        // category with that ID.
        browseFlags.legacyCategoryTileId?.let { removeCategoryId ->
            mutableCategories
                .filter { it.categoryId == removeCategoryId }
                .firstOrNull()
                ?.let { category ->
                    mutableCategories.remove(category)
                }
        }
    }

    // Puts the categories in the order given by the experiment; IDs not found are logged.
    private suspend fun reorderExperiment(
        mutableCategories: MutableList<Category>,
        multiContractAccount: MultiContractAccount
    ) {
        // This runs only when the experiment flag is on and the store is an ABI store. The
        // "categoryId" variable must be a non-empty string list; otherwise the early return leaves
        // the list as it is. For example, sorted [A, B, C] with experiment ["C", "X", "A"] gives
        // [C, A, B], and X is logged.
        if (browseFlags.categoryTilesExperimentEnabled && multiContractAccount.storeInfo?.isAbiStore() == true) {
            ((optimizelyFeatureFlag.getCategoryTilesVariables()?.toMap()?.get("categoryId") as? List<String>)?.takeIf { it.isNotEmpty() }
                ?: return).apply {
                val orderedCategories = mutableListOf<Category>()
                val unorderedCategoryTiles = mutableListOf<String>()
                this.forEach { categoryId ->
                    mutableCategories.firstOrNull { it.categoryId == categoryId }?.let { category ->
                        orderedCategories.add(category)
                    } ?: unorderedCategoryTiles.add(categoryId)
                }
                // Categories the experiment did not name are appended in their sorted order.
                orderedCategories.addAll(mutableCategories.minus(orderedCategories.toSet()))
                if (unorderedCategoryTiles.any()) {
                    sdkLog.logEvent(
                        DATA_DOG_MESSAGE_ID,
                        mapOf("message" to "Missing categories from the experiment: ${unorderedCategoryTiles.joinToString(", ")}")
                    )
                }
                // The list is refilled in place because getCategoryTiles keeps using the same list
                // reference.
                mutableCategories.clear()
                mutableCategories.addAll(orderedCategories)
            }
        }
    }

    class SortOrderComparator : Comparator<Category> {
        /**
         * compareValues sorts null before any value, so if sortOrder can be null, those categories
         * come first.
         */
        override fun compare(a: Category, b: Category): Int = compareValues(a.sortOrder, b.sortOrder)
    }

    companion object {
        /**
         * Event ID under which missing experiment categories are logged.
         */
        private const val DATA_DOG_MESSAGE_ID = "BEESCEXP"
    }
}
