/*
 * Renders the autocomplete dropdown under a search field. Depending on the incoming
 * AutocompleteState it shows a spinner, the last successful suggestions, filtered search history
 * or fresh suggestions. Data flows from the state through the use case's formatAutocomplete or
 * filterSearchHistory into an AutocompleteFormatted, which SuccessContent lays out as up to four
 * labelled sections in a LazyColumn. The last formatted success is kept in remembered state so
 * that a later Loading state can keep showing it, and an Error clears it. Each row click calls
 * doSearch with the chosen text, a platform id and the section's AutocompleteTypeEnum.
 */
package com.dranero.android.beessearch.ui.fragments.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdatasource.datasource.search.model.SearchHistory
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.listitem.LeadingVariant
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Buzz
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Color
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Parameters
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Size
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.compose.LoadingSpinner
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.workSansFontFamily as WorkSansFontFamily
import com.dranero.android.beessearch.R
import com.dranero.android.beessearch.ui.model.AutocompleteTypeEnum
import com.dranero.android.beessearch.ui.usecase.AutocompleteState

import unnamed.AutocompleteFormatted
import androidx.compose.ui.text.SpanStyle
import unnamed.AutoCompleteParameters
import unnamed.SearchAutocompleteUseCase as AutocompleteUseCase

/**
 * doSearch receives the query text, a platform id (empty except for SKU rows) and the row's type.
 * searchHistory is never shown raw; the use case filters it against searchText first.
 */
@Composable
fun DynamicResultsAutocomplete(
    searchText: String,
    searchHistory: List<SearchHistory>,
    autocompleteState: AutocompleteState,
    autocompleteUseCase: AutocompleteUseCase,
    doSearch: (query: String, platformId: String, type: AutocompleteTypeEnum) -> Unit,
) {
    // Store the last successful autocomplete result to use as fallback
    var lastSuccessfulResult by remember { mutableStateOf<AutocompleteFormatted?>(null) }

    // Example: a keystroke yields Success with two brands, and the next keystroke emits Loading.
    // Because lastSuccessfulResult still holds those brands, they stay on screen until the next
    // Success replaces them, so the list does not drop to a spinner.
    when (autocompleteState) {
        AutocompleteState.Loading -> {
            val fallbackResult = lastSuccessfulResult
            // hasAnyResults is false both for null and for a result whose four lists are all
            // empty, so an empty earlier success does not block the history fallback below.
            if (hasAnyResults(fallbackResult)) {
                // The let is needed only for the compiler: hasAnyResults already rules out null,
                // but Kotlin cannot smart-cast through a function call.
                fallbackResult?.let {
                    SuccessContent(it, doSearch, searchText)
                }
            } else {
                // With no earlier suggestions, matching history entries are shown on their own,
                // and the spinner appears only when none match.
                val searchHistoryFiltered = autocompleteUseCase.filterSearchHistory(searchText = searchText, searchHistory = searchHistory)
                if (searchHistoryFiltered.isEmpty()) {
                    LoadingContent()
                } else {
                    // Only recentItems is supplied and the other lists take the constructor's
                    // defaults, so this view is built from history alone.
                    SuccessContent(
                        AutocompleteFormatted(recentItems = searchHistoryFiltered),
                        doSearch,
                        searchText)
                }
            }
        }
        is AutocompleteState.Success -> {
            // History and searchText are passed in along with the fetched items, so the formatted
            // result is built from all three.
            val autocompleteFormatted = autocompleteUseCase.formatAutocomplete(
                searchText = searchText,
                searchHistory = searchHistory,
                autocomplete = autocompleteState.items
            )
            SuccessContent(autocompleteFormatted, doSearch, searchText)
            // Stored on every Success composition so that a following Loading state can fall back
            // to it.
            lastSuccessfulResult = autocompleteFormatted // Update the fallback data
        }
        AutocompleteState.Error -> {
            // Clearing means a later Loading state goes back to history or the spinner rather than
            // showing suggestions from before the failure.
            lastSuccessfulResult = null // Clear fallback if there's an error
            // ErrorContent draws nothing when no history matches, so an error with no matching
            // history leaves the area blank.
            ErrorContent(
                autocompleteUseCase.filterSearchHistory(searchText = searchText, searchHistory = searchHistory),
                doSearch,
                searchText
            )
        }
        else -> {}
    }
}

/**
 * Centres a medium, colourful spinner over the whole available area; the test tag lets UI tests
 * detect the loading state.
 */
@Composable
private fun LoadingContent() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag("Dynamic Results Autocomplete Loading Buzz"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LoadingSpinner(
            Parameters(
                Size.MEDIUM,
                Buzz.BUZZ,
                Color.COLORFUL
            )
        )
    }
}

/**
 * Sections always appear in the order Recent, Brands, Query, SKU. Each header is emitted only when
 * its list has items, so an empty section leaves no label behind.
 */
@Composable
private fun SuccessContent(
    filterItems: AutocompleteFormatted,
    doSearch: (query: String, platformId: String, type: AutocompleteTypeEnum) -> Unit,
    searchText: String,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 16.dp)
            .testTag("Dynamic Results Autocomplete")
    ) {
        //Recent items
        if (filterItems.recentItems.isNotEmpty()) {
            item {
                AutocompleteLabel(stringResource(R.string.autocomplete_label_recent_search))
            }
            // Rows are built by index into the list. Clicking a recent row searches its stored
            // term with an empty platform id.
            items(filterItems.recentItems.size) { index ->
                val item = filterItems.recentItems[index]
                AutoCompleteListItem(
                    getComposeParameters(
                        LeadingVariant.LeadingIcon(Name.CLOCK),
                        item.term,
                        searchText
                    ),
                    onTextClicked = { _ ->
                        doSearch(
                            item.term,
                            "",
                            AutocompleteTypeEnum.AUTOCOMPLETE_TYPE_RECENT)
                    }
                )
            }
        }

        //Brand items
        if (filterItems.brandItems.isNotEmpty()) {
            item {
                AutocompleteLabel(stringResource(R.string.autocomplete_label_brands))
            }
            items(filterItems.brandItems.size) { index ->
                val item = filterItems.brandItems[index]
                // A null brand name is shown and searched as an empty string.
                AutoCompleteListItem(
                    getComposeParameters(
                        LeadingVariant.LeadingIcon(Name.SEARCH_ICON),
                        item.name ?: "",
                        searchText
                    ),
                    onTextClicked = { _ ->
                        doSearch(item.name ?: "", "", AutocompleteTypeEnum.AUTOCOMPLETE_TYPE_BRAND)
                    }
                )
            }
        }

        //Query items
        if (filterItems.queryItems.isNotEmpty()) {
            item {
                AutocompleteLabel(stringResource(R.string.autocomplete_label_query))
            }
            items(filterItems.queryItems.size) { index ->
                val item = filterItems.queryItems[index]
                // A null query falls back to an empty string both in the label and in the doSearch
                // call.
                AutoCompleteListItem(
                    getComposeParameters(
                        LeadingVariant.LeadingIcon(Name.TRENDINIG_UP),
                        item.query ?: "",
                        searchText
                    ),
                    onTextClicked = { _ ->
                        doSearch(item.query ?: "", "", AutocompleteTypeEnum.AUTOCOMPLETE_TYPE_QUERY)
                    }
                )
            }
        }

        //Sku items
        if (filterItems.skuItems.isNotEmpty()) {
            item {
                AutocompleteLabel(stringResource(R.string.autocomplete_label_sku))
            }
            items(filterItems.skuItems.size) { index ->
                val item = filterItems.skuItems[index]
                // SKU rows are the only ones that pass a platform id and the only ones with an
                // image instead of an icon. A missing image or id becomes an empty string.
                AutoCompleteListItem(
                    getComposeParameters(
                        LeadingVariant.LeadingImage(item.image ?: ""),
                        item.name ?: "",
                        searchText
                    ),
                    onTextClicked = { _ ->
                        doSearch(item.name ?: "", item.platformId ?: "", AutocompleteTypeEnum.AUTOCOMPLETE_TYPE_SKU)
                    }
                )
            }
        }
    }
}

/**
 * Reuses SuccessContent with only recent items, so history after an error looks the same as
 * history shown during loading.
 */
@Composable
private fun ErrorContent(
    searchHistoryFiltered: List<SearchHistory>,
    doSearch: (query: String, platformId: String, type: AutocompleteTypeEnum) -> Unit,
    searchText: String,
) {
    if (searchHistoryFiltered.isNotEmpty()) {
        SuccessContent(
            AutocompleteFormatted(recentItems = searchHistoryFiltered),
            doSearch,
            searchText
        )
    }
}

/**
 * Example: a result with empty brand, query and SKU lists but one recent item returns true, so
 * Loading shows it rather than refiltering history.
 */
private fun hasAnyResults(autocompleteFormatted: AutocompleteFormatted?): Boolean {
    return autocompleteFormatted != null && (
            autocompleteFormatted.brandItems.isNotEmpty() ||
                    autocompleteFormatted.queryItems.isNotEmpty() ||
                    autocompleteFormatted.recentItems.isNotEmpty() ||
                    autocompleteFormatted.skuItems.isNotEmpty()
            )
}

/**
 * Every row allows up to two lines. searchText is passed as the highlight with a bold span style,
 * kept separate from the row's display text.
 */
@Composable
private fun getComposeParameters(
    variant: LeadingVariant,
    text: String,
    searchText: String
): AutoCompleteParameters {
    return AutoCompleteParameters(
        variant,
        text,
        maxLines = 2,
        highlight = searchText,
        highlightStyle = SpanStyle(fontWeight = FontWeight.Bold)
    )
}

/**
 * The visible title doubles as the test tag, so tests find section headers by their string
 * resource text.
 */
@Composable
private fun AutocompleteLabel(title: String) {
    Header(title, title)
}

/**
 * Produces the same output as AutocompleteLabel; in this file only the previews call it.
 */
@Composable
private fun AutocompleteQueryLabel(title: String) {
    Header(title, title)
}

/**
 * resourceId is used only as the text's test tag, not as a resource lookup. Colour, size and
 * weight come from app resources, and the font comes from the design system theme.
 */
@Composable
private fun Header(
    title: String,
    resourceId: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 8.dp)
    ) {
        Text(
            title,
            modifier = Modifier
                .padding(bottom = 8.dp)
                .testTag(resourceId),
            color = colorResource(R.color.text),
            fontSize = textSizeResource(R.dimen.textSize),
            fontWeight = FontWeight(integerResource(R.integer.fontWeight)),
            fontFamily = WorkSansFontFamily
        )
        // The divider sits under the title, separated from it by the text's 8 dp bottom padding.
        Divider()
    }
}

// Previews
@Preview
@Composable
private fun LoadingPreview() {
    // The previews build rows directly from getComposeParameters with sample text instead of going
    // through DynamicResultsAutocomplete, so they need no use case or state.
    Surface(
        modifier = Modifier.fillMaxSize()
    ) {
        AutocompleteQueryLabel("Product Name")

        // The search texts differ between rows (SAM, Sam, empty) so the highlight can be viewed
        // with each.
        AutoCompleteListItem(
            getComposeParameters(
                LeadingVariant.LeadingIcon(Name.TRENDINIG_UP),
                "Sample Lager",
                "SAM"
            ),
            onTextClicked = {}
        )

        AutocompleteQueryLabel("Product Name")

        AutoCompleteListItem(
            getComposeParameters(
                LeadingVariant.LeadingIcon(Name.SEARCH_ICON),
                "Sample Lager",
                "Sam"
            ),
            onTextClicked = {}
        )

        AutocompleteQueryLabel("Product Name")

        // Exercises the image variant with an empty image and no highlight text.
        AutoCompleteListItem(
            getComposeParameters(
                LeadingVariant.LeadingImage(""),
                "Sample Lager",
                ""
            ),
            onTextClicked = {}
        )
    }
}

@Preview
@Composable
private fun SuccessPreview() {
    // Here Header gets a separate description as its test tag, unlike the section labels, which
    // reuse the title.
    Surface(
        modifier = Modifier.fillMaxSize()
    ) {
        Header("Header for this component", "Description")

        AutoCompleteListItem(
            getComposeParameters(
                LeadingVariant.LeadingIcon(Name.TRENDINIG_UP),
                "Sample Lager",
                "SAM"
            ),
            onTextClicked = {}
        )

        AutoCompleteListItem(
            getComposeParameters(
                LeadingVariant.LeadingIcon(Name.SEARCH_ICON),
                "Sample Lager",
                "Sam"
            ),
            onTextClicked = {}
        )

        AutoCompleteListItem(
            getComposeParameters(
                LeadingVariant.LeadingImage(""),
                "Sample Lager",
                ""
            ),
            onTextClicked = {}
        )
    }
}

@Preview
@Composable
private fun SuccessWithoutQueryPreview() {
    // Same as SuccessPreview without the search-icon row.
    Surface(
        modifier = Modifier.fillMaxSize()
    ) {
        Header("Header for this component", "Description")

        AutoCompleteListItem(
            getComposeParameters(
                LeadingVariant.LeadingIcon(Name.TRENDINIG_UP),
                "Sample Lager",
                "SAM"
            ),
            onTextClicked = {}
        )

        AutoCompleteListItem(
            getComposeParameters(
                LeadingVariant.LeadingImage(""),
                "Sample Lager",
                ""
            ),
            onTextClicked = {}
        )
    }
}

@Preview
@Composable
private fun ErrorWithHistoryPreview() {
    // The last row uses the clock icon that SuccessContent gives to recent searches, mixed with
    // image rows under one header.
    Surface(
        modifier = Modifier.fillMaxSize(),
        content = {
            Header("Header for this component", "Description")

            AutoCompleteListItem(
                getComposeParameters(
                    LeadingVariant.LeadingImage(""),
                    "Sample Lager",
                    "SAM"
                ),
                onTextClicked = {}
            )

            AutoCompleteListItem(
                getComposeParameters(
                    LeadingVariant.LeadingIcon(Name.SEARCH_ICON),
                    "Sample Lager",
                    "Sam"
                ),
                onTextClicked = {},
            )

            AutoCompleteListItem(
                getComposeParameters(
                    LeadingVariant.LeadingImage(""),
                    "Sample Lager",
                    ""
                ),
                onTextClicked = {}
            )
            AutoCompleteListItem(
                getComposeParameters(
                    LeadingVariant.LeadingImage(""),
                    "Sample Lager",
                    ""
                ),
                onTextClicked = {}
            )
            AutoCompleteListItem(
                getComposeParameters(
                    LeadingVariant.LeadingImage(""),
                    "Sample Lager history search",
                    ""
                ),
                onTextClicked = {}
            )
            AutoCompleteListItem(
                getComposeParameters(
                    LeadingVariant.LeadingIcon(Name.CLOCK),
                    "Sample Lager history search",
                    "Sam"
                ),
                onTextClicked = {}
            )
        }
    )
}

@Preview
@Composable
fun ErrorWithoutHistoryPreview() {
    // Only a header is shown here; in the real flow an error with no matching history renders
    // nothing at all.
    Surface(
        modifier = Modifier.fillMaxSize(),
        content = {
            Header("Header for this component", "Description")
        }
    )
}
