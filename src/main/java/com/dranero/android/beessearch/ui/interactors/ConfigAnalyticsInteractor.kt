/*
 * Gathers the browse flags, the search tracker and two config lookups into one object that a
 * caller can take as a single dependency. The lookups are bound function references, not stored
 * values.
 */
package com.dranero.android.beessearch.ui.interactors

import com.dranero.android.beesdatasource.datasource.search.model.firebase.SearchConfigs
import com.dranero.android.beesdatasource.datasource.search.providers.firebase.SearchFirebaseRemoteConfigProvider
import com.dranero.android.beessearch.segment.SearchTracker
import com.dranero.android.browsecommons.usecases.ConfigUseCase
import kotlin.reflect.KFunction0
import unnamed.BrowseFlags

class ConfigAnalyticsInteractor(
    browseFlagsInjected: BrowseFlags,
    searchTrackerInjected: SearchTracker,
    searchFirebase: SearchFirebaseRemoteConfigProvider,
    configurations: ConfigUseCase
) {
    private val searchFirebaseProvider = searchFirebase
    private val configUseCase = configurations

    val browseFlags: BrowseFlags =
        browseFlagsInjected
    val searchTracker: SearchTracker =
        searchTrackerInjected
    /**
     * Each call runs getConfigs on the provider given to the constructor, so the configs are read
     * when called and are not captured here.
     */
    val searchConfigs: KFunction0<SearchConfigs> =
        searchFirebase::getConfigs
    val currencyString: KFunction0<String> =
        configurations::getCurrencyCode
}
