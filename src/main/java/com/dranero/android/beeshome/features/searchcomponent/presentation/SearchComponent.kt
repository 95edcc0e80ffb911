/*
 * Renders a design-system Search set up as a button. Tapping it only calls openSearch, and the
 * value-change and clear callbacks do nothing, so this component never holds any text.
 */
package com.dranero.android.beeshome.features.searchcomponent.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dranero.android.beesdsm.components.hexadsm.search.SearchParameters
import com.dranero.android.beesdsm.components.hexadsm.search.SizeSearch
import com.dranero.android.beesdsm.components.hexadsm.search.TypeSearch
import com.dranero.android.beesdsm.components.hexadsm.search.compose.Search

@Composable
fun SearchComponent(
    modifier: Modifier = Modifier,
    placeHolder: String,
    searchSize: SizeSearch,
    openSearch: () -> Unit
) {
    Search(
        parameters = SearchParameters(
            size = searchSize,
            type = TypeSearch.BUTTON,
            placeHolderText = placeHolder
        ),
        modifier = modifier.testTag("home_search_test_tag"),
        onValueChange = { },
        onClear = { },
        onClick = {
            openSearch()
        }
    )
}
