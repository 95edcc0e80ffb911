/*
 * Shows a full-screen list of search suggestions: a first row that searches the typed text as
 * entered, then each saved history term containing that text. Tapping a row hands a term to
 * doSearch. The list is rebuilt from searchText.value as the text changes.
 */
package com.dranero.android.beessearch.ui.fragments.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.dranero.android.beesdatasource.datasource.search.model.SearchHistory
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.listitem.ComposeParameters
import com.dranero.android.beesdsm.components.hexadsm.listitem.LeadingVariant
import com.dranero.android.beesdsm.components.hexadsm.listitem.compose.ListItem

import androidx.compose.runtime.MutableState

@Composable
fun DynamicResults(
    searchText: MutableState<String>,
    searchHistory: List<SearchHistory>,
    doSearch: (String) -> Unit
) {
    // An empty search text keeps every history term, because every string contains the empty
    // string; matches keep their history order.
    val list = searchHistory.filter { it.term.contains(searchText.value, ignoreCase = true) }
    LazyColumn(modifier = Modifier.fillMaxSize().testTag("Dynamic Results")) {
        // First entry searches for the text as typed
        item {
            ListItem(ComposeParameters(
                LeadingVariant.LeadingIcon(Name.SEARCH_ICON),
                "\"${searchText.value}\""
            ), onTextClicked = {
                doSearch(searchText.value)
            })
        }
        // With no key given, rows are identified by their position in the filtered list.
        items(list) { item ->
            ListItem(ComposeParameters(
                LeadingVariant.LeadingIcon(Name.CLOCK),
                item.term
            ), onTextClicked = {
                doSearch(it)
            })
        }
    }
}
