/*
 * Exposes a category list flow and a discovery information lookup for search as references bound
 * to the injected use cases.
 */
package com.dranero.android.beessearch.ui.interactors

import com.dranero.android.beesdatasource.datasource.category.models.Category
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KFunction0
import kotlin.reflect.KSuspendFunction0
import unnamed.CategoryListProvider
import unnamed.DiscoveryInformation
import unnamed.SearchGetDiscoveryExpUseCase

class ExperienceInteractor(
    private val searchGetCategoriesUseCase: CategoryListProvider,
    private val searchGetDiscoveryExpUseCase: SearchGetDiscoveryExpUseCase
) {
    val categories: KFunction0<Flow<List<Category>>> =
        searchGetCategoriesUseCase::invoke
    /**
     * This is a KSuspendFunction0, so only a coroutine or another suspend function can invoke it.
     */
    val discoveryInformation: KSuspendFunction0<DiscoveryInformation> =
        searchGetDiscoveryExpUseCase::getDiscoveryInformation
}
