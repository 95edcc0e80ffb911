/*
 * Puts the sort and filter configuration, the dynamic filter switch and the filter and sort
 * analytics calls behind bound references. A caller reaches them through one object instead of
 * four dependencies. Nothing is computed or cached here: each reference passes its arguments to
 * the bound collaborator when invoked.
 */
package com.dranero.android.beessearch.ui.interactors

import com.dranero.android.beesdatasource.datasource.search.model.SearchProductsPage
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.SortFilterConfigs
import com.dranero.android.beesdatasource.datasource.shopex.repository.SortFilterRepository
import com.dranero.android.shopexcommons.analytics.FilterTrack
import com.dranero.android.shopexcommons.analytics.SortTrack
import com.dranero.android.shopexcommons.analytics.TrackingInfo
import kotlin.reflect.KFunction0
import kotlin.reflect.KFunction1
import kotlin.reflect.KFunction4
import kotlin.reflect.KFunction5
import unnamed.DynamicFilterUseCase

class FilterAndSortInteractor(
    private val sortFilterRepository: SortFilterRepository,
    private val filterTrack: FilterTrack,
    private val sortTrack: SortTrack,
    private val dynamicFilterUseCase: DynamicFilterUseCase
) {
    val sortFilterConfigs: KFunction0<SortFilterConfigs> =
        sortFilterRepository::getConfigs
    val dynamicFilterEnabled: KFunction0<Boolean> =
        dynamicFilterUseCase::isEnabled
    /**
     * Arguments go by position in the order of trackProductListViewed. The last four may be null.
     */
    val productListViewed: KFunction5<SearchProductsPage, TrackingInfo?, Long?, String?, Boolean?, Unit> =
        filterTrack::trackProductListViewed
    val filterClicked: KFunction1<String, Unit> =
        filterTrack::trackFilterClicked
    /**
     * The four Strings have no names in the function type, so callers must pass them in
     * trackSortButtonClicked's parameter order.
     */
    val sortButtonClicked: KFunction4<String, String, String, String, Unit> =
        sortTrack::trackSortButtonClicked
}
