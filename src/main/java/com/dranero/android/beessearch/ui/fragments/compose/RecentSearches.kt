/*
 * Renders a full-size scrolling list of search suggestions: an optional discovery section of
 * popular terms under its own title, then the user's recent searches under a fixed heading.
 * Tapping a row calls doSearch with that row's term and a trigger method that tells popular terms
 * apart from recent ones. A recent row also has a removal callback that hands its SearchHistory
 * entry back through removeFromRecent. The composable holds no state of its own, so the caller
 * owns both lists and decides what each callback does.
 */
package com.dranero.android.beessearch.ui.fragments.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.dranero.android.beesdatasource.datasource.search.model.SearchHistory
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.listitem.LeadingVariant
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.workSansFontFamily
import com.dranero.android.beessearch.ui.viewmodels.SearchViewModel

import unnamed.AutoCompleteParameters as AutoCompleteListItemData
import unnamed.DiscoveryInformation
import com.dranero.android.beessearch.R

@Preview
@Composable
private fun RecentSearchesPreview() {
    Surface(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // With an empty history and no discovery information, both sections are skipped, so the
        // preview shows an empty full-size column.
        RecentSearches(
            searchHistory = emptyList(),
            doSearch = { _, _ -> },
            removeFromRecent = {}
        )
    }
}

/**
 * Leaving discoveryInformation at its null default hides the discovery section entirely.
 */
@Composable
fun RecentSearches(
    searchHistory: List<SearchHistory>,
    doSearch: (String, SearchViewModel.SearchTriggerMethod) -> Unit,
    removeFromRecent: (SearchHistory) -> Unit,
    discoveryInformation: DiscoveryInformation? = null
) {
    // Discovery rows always come before recent rows. Each section adds a header item and then one
    // item per entry, so an empty section adds nothing, not even its header.
    LazyColumn(
        modifier = Modifier.fillMaxSize().testTag("Recent Searches")
    ) {
        // Discovery terms are shown only when there is a title and at least one term
        if (discoveryInformation != null && !discoveryInformation.title.isBlank() &&
            discoveryInformation.terms.isNotEmpty()
        ) {
            item {
                Text(
                    text = discoveryInformation.title,
                    modifier = Modifier
                        .padding(dimensionResource(R.dimen.title_padding))
                        .testTag("Discovery Page Title"),
                    color = colorResource(R.color.title_text_color),
                    fontSize = textSizeResource(R.dimen.title_text_size),
                    fontWeight = FontWeight(integerResource(R.integer.title_font_weight)),
                    fontFamily = workSansFontFamily
                )
            }
            // For example, a title "Trending" with terms ["a", "b"] adds three items: the title
            // and two rows.
            items(discoveryInformation.terms) { term ->
                AutoCompleteListItem(
                    AutoCompleteListItemData(LeadingVariant.LeadingIcon(Name.TRENDINIG_UP), term, null, false, 2),
                    remember(doSearch, term) {
                        { _: String ->
                            doSearch(term, SearchViewModel.SearchTriggerMethod.TRIGGER_METHOD_POPULAR)
                        }
                    }
                )
            }
        }
        if (searchHistory.isNotEmpty()) {
            item {
                // This heading is a literal string, unlike the discovery title, which comes from
                // the data and is styled from resources.
                Text(text = "Recent searches")
            }
            // Each history row gets two callbacks. The first searches the stored term, tagged as a
            // recent search, and the second passes this exact entry to removeFromRecent. Both
            // ignore the String they receive.
            items(searchHistory) { history ->
                AutoCompleteListItem(
                    AutoCompleteListItemData(LeadingVariant.LeadingIcon(Name.CLOCK), history.term, Name.X, false, 2),
                    { _: String ->
                        doSearch(history.term, SearchViewModel.SearchTriggerMethod.TRIGGER_METHOD_RECENT_SEARCH)
                    },
                    { _: String -> removeFromRecent(history) }
                )
            }
        }
    }
}
