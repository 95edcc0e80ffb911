package com.dranero.android.beeshome.features.home.presentation

import com.dranero.android.beeshome.R

import androidx.compose.runtime.Composable

import com.dranero.android.beeshome.features.collections.presentation.Collections

import unnamed.DeeplinkActions
import unnamed.HomeActions2
import unnamed.HomeParameters

/**
 * Holds section ids as strings; getSection maps a single id to its composable.
 */
data class HomeSections(val sections: List<String>) {
    @Composable
    fun getSection(
        sectionId: String,
        homeParameters: HomeParameters,
        homeActions: HomeActions2,
        browseCommonsActions: DeeplinkActions
    ) {
        // Ids are matched against HomeSectionTags.sectionId. An unknown id gives null and falls to
        // the else branch, which draws nothing. values() builds a fresh array on every call.
        return when (HomeSectionTags.values().firstOrNull { it.sectionId == sectionId }) {
            HomeSectionTags.FEATURED_OFFERS -> FeaturedOffers(homeParameters)
            HomeSectionTags.TOP_DEALS -> TopDeals(homeParameters)
            // The collections view model also feeds the full-loading flag in Home. FULL_LOADING
            // replaces the whole page with the loading view.
            HomeSectionTags.COLLECTIONS -> Collections(homeParameters.collectionsViewModel)
            else -> { }
        }
    }
}
