/*
 * Builds the search screen's category list as a cold flow. The experiment flag and the store id
 * are checked together: if either fails, the flow sends one empty list and ends. Otherwise it
 * forwards every emission of the repository's query for that store, keeping only each result's
 * category list.
 */
package com.dranero.android.beessearch.ui.usecase.experiment

import com.dranero.android.beesdatasource.datasource.category.models.Category
import com.dranero.android.beesdatasource.datasource.category.repository.CategoryRepository
import com.dranero.android.browsecommons.usecases.AccountUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import unnamed.BrowseFlags
import unnamed.CategoryListProvider

/**
 * The category tiles of the search (experiment `categoryTilesOnSearchExptEnabled`): the current
 * store's mobile categories; none while the experiment is off or there is no store.
 */
class SearchGetCategoriesUseCaseImpl(
    private val categoryRepository: CategoryRepository,
    private val browseFlags: BrowseFlags,
    private val accountUseCase: AccountUseCase,
) : CategoryListProvider {

    /**
     * The flow block runs again on each collection, so the store id and the flag are read when
     * collecting starts, not when invoke is called.
     */
    override fun invoke(): Flow<List<Category>> = flow {
        val storeId = accountUseCase.getStoreId()
        // The store id is already fetched before this check, even when the flag alone would end
        // the flow.
        if (!browseFlags.categoryTilesOnSearchExptEnabled || storeId == null) {
            emit(emptyList())
            return@flow
        }
        // emitAll passes on each value the repository flow sends, so the collector sees as many
        // lists as the repository emits.
        emitAll(
            categoryRepository.listCategoriesByStoreIdAsync(storeId, PLATFORM, browseFlags.showPricelessItems)
                .map { it.categories }
        )
    }

    private companion object {
        /**
         * The platform value sent with the store id and the priceless-items flag.
         */
        const val PLATFORM = "MOBILE"
    }
}
