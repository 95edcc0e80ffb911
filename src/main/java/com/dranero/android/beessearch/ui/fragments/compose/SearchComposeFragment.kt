/*
 * Hosts the Compose search screen in a ComposeView. The view model's UI state picks what shows
 * under the search toolbar: an invitation, recent searches, suggestions, skeleton rows, results or
 * a message. A search from the keyboard, a suggestion or a recent entry first sets the query, then
 * `resetSearch` clears the shared and dynamic filters and the view model's sort before searching.
 * The results list puts a filter and sort row, alert and VAT rows and a footer around the product
 * cells. When that row changes, the search runs again with the chosen options.
 */
package com.dranero.android.beessearch.ui.fragments.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.dranero.android.beesdatasource.datasource.general.repository.GeneralRepository
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.compose.Skeleton
import com.dranero.android.beessearch.R
import com.dranero.android.beessearch.ui.model.AutocompleteTypeEnum
import com.dranero.android.beessearch.ui.viewmodels.SearchViewModel
import com.dranero.android.beessearch.ui.viewmodels.compose.SearchComposeViewModel
import com.dranero.android.shopexcommons.ui.viewmodels.DynamicFilterViewModel
import com.dranero.android.shopexcommons.ui.viewmodels.FilterViewModel
import com.dranero.android.shopexcommons.shared_components.FilterSortComponent
import unnamed.FilterSortProperties
import unnamed.SearchActions
import unnamed.SearchUiState
import unnamed.SearchCategoryData
import unnamed.CategoryNavDirections
import com.dranero.android.beessearch.ui.fragments.compose.experiment.ExperimentDynamicResult
import com.dranero.android.beessearch.ui.fragments.compose.experiment.ExperimentInitSearch
import com.dranero.android.beessearch.ui.fragments.compose.experiment.ExperimentNotFoundSearch
import com.dranero.android.beessearch.ui.fragments.compose.experiment.ExperimentRecentSearches

/**
 * The search screen (Compose): the search field, then the recent searches, the suggestions for the
 * text typed, or the products found with their quantifiers.
 */
class SearchComposeFragment : Fragment() {

    /**
     * Each dependency is created on first use.
     */
    internal val viewModel: SearchComposeViewModel by lazy(InjectSearchComposeViewModel(this, null, null))

    internal val generalRepository: GeneralRepository by lazy(InjectGeneralRepository(this, null, null))

    internal val searchActions: SearchActions by lazy(InjectSearchActions(this, null, null))

    /**
     * Filter and sort state is shared through a store provider, so other screens such as the
     * filter pages work on the same instance.
     */
    internal val filterViewModel: FilterViewModel by lazy(
        SharedFilterViewModelProvider(this, null, { Bundle() }, SharedFilterStoreProvider(this), null)
    )

    internal val dynamicFilterViewModel: DynamicFilterViewModel by lazy(
        SharedDynamicFilterViewModelProvider(this, null, { Bundle() }, SharedDynamicFilterStoreProvider(this), null)
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The content is built once per view.
            val content = SearchComposeContent(this, this@SearchComposeFragment)
            setContent { content() }
        }

    override fun onResume() {
        super.onResume()
        // Back from a product's details: its cell shows the quantity the cart holds now.
        viewModel.restoreLastOpenedProductQuantity()
    }

    override fun onDestroy() {
        // The session ends before the fragment's own teardown.
        viewModel.endSearchSession()
        super.onDestroy()
    }
}

/**
 * The screen for the view model's state, under the search field.
 */
@Composable
internal fun showSearchView(
    navController: NavController,
    viewModel: SearchComposeViewModel,
    filterViewModel: FilterViewModel,
    searchActions: SearchActions,
    isDsmPostMvpBrowseEnabled: Boolean,
    navigateUp: () -> Unit,
    dynamicFilterViewModel: DynamicFilterViewModel,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // The query is set before `resetSearch` because `resetSearch` reads it to reset the shared
    // filters. Each caller passes its trigger method for tracking.
    val doSearch: (String, SearchViewModel.SearchTriggerMethod) -> Unit = { term, method ->
        viewModel.getSearchQuery().value = term
        resetSearch(viewModel, filterViewModel, keyboardController, focusManager, method, dynamicFilterViewModel)
    }
    // A category tile opens the category's page.
    val openCategory: (SearchCategoryData) -> Unit = { category ->
        viewModel.trackCategorySelected(category)
        navController.navigate(CategoryNavDirections.openCategoryComposeFromSearch(category.name, category.categoryId, "Search", null))
    }
    Column(modifier = Modifier.fillMaxSize().semantics(properties = SearchViewSemantics)) {
        // A submit from the keyboard goes through ResetSearchOnSubmit, so typing alone only
        // updates suggestions through `onSearchQueryChanged`.
        SearchToolbar(
            searchPlaceHolder = stringResource(R.string.searchPlaceholder),
            searchText = viewModel.getSearchQuery(),
            onTyping = viewModel::onSearchQueryChanged,
            onSearch = ResetSearchOnSubmit(viewModel, filterViewModel, keyboardController, focusManager, dynamicFilterViewModel),
            onClickBack = navigateUp
        )
        // Any state not listed shows nothing below the toolbar.
        when (val state = viewModel.getViewState()) {
            SearchUiState.Idle -> MessageInitSearch()
            SearchUiState.Initial -> RecentSearches(
                searchHistory = viewModel.getSearchHistoryMutable().value,
                doSearch = doSearch,
                removeFromRecent = { viewModel.removeFromRecentSearch(it.id) },
                discoveryInformation = viewModel.getExperimentCategories()
            )
            is SearchUiState.InitExpt -> ExperimentInitSearch(state.categories, viewModel::trackCategoryViewed, openCategory)
            is SearchUiState.RecentSearchesExpt -> ExperimentRecentSearches(
                state.categories, viewModel::trackCategoryViewed, openCategory, state.recentSearches,
                doSearch = { doSearch(it.term, SearchViewModel.SearchTriggerMethod.TRIGGER_METHOD_RECENT_SEARCH) },
                removeFromRecent = { viewModel.removeFromRecentSearch(it.id) }
            )
            // A suggestion picked here counts as a recent-search trigger.
            SearchUiState.DynamicResults -> DynamicResults(viewModel.getSearchQuery(), viewModel.getSearchHistoryMutable().value) {
                doSearch(it, SearchViewModel.SearchTriggerMethod.TRIGGER_METHOD_RECENT_SEARCH)
            }
            is SearchUiState.DynamicResultsExpt -> ExperimentDynamicResult(
                state.categories, viewModel::trackCategoryViewed, openCategory, state.recentSearches, viewModel.getSearchQuery()
            ) {
                doSearch(it, SearchViewModel.SearchTriggerMethod.TRIGGER_METHOD_RECENT_SEARCH)
            }
            is SearchUiState.DynamicResultsAutocomplete -> DynamicResultsAutocomplete(
                searchText = viewModel.getSearchQuery().value,
                searchHistory = viewModel.getSearchHistoryMutable().value,
                autocompleteState = state.state,
                autocompleteUseCase = viewModel.getSearchInteractor().searchAutocompleteUseCase
            ) { query, _, type ->
                viewModel.setAutocompleteType(type)
                // An autocomplete entry of the recent type counts as a recent-search trigger; any
                // other type counts as autocomplete. The type is stored before the search starts.
                doSearch(
                    query,
                    if (type == AutocompleteTypeEnum.AUTOCOMPLETE_TYPE_RECENT) {
                        SearchViewModel.SearchTriggerMethod.TRIGGER_METHOD_RECENT_SEARCH
                    } else {
                        SearchViewModel.SearchTriggerMethod.TRIGGER_METHOD_AUTOCOMPLETE
                    }
                )
            }
            // Loading and refreshing show the same skeleton list.
            SearchUiState.Loading, SearchUiState.Refreshing -> LazyColumn(
                modifier = Modifier.fillMaxSize().testTag("Search Loading"),
                content = LoadingLazyColumnContent.INSTANCE
            )
            is SearchUiState.SearchResult -> SearchResultList(viewModel, searchActions, state, navController, filterViewModel)
            is SearchUiState.SearchResultNothingFoundExpt -> ExperimentNotFoundSearch(
                state.categories, viewModel.getSearchQuery().value, viewModel::trackCategoryViewed, openCategory,
                ClearSearchAndFocus(viewModel, focusManager)
            )
            // The message includes the searched text.
            SearchUiState.NoResults ->
                SearchMessage(stringResource(R.string.searchNoResults, viewModel.getSearchQuery().value), "Search No Results")
            SearchUiState.NarcoticContent -> SearchMessage(stringResource(R.string.searchNarcoticContent), "Search Narcotic Content")
            SearchUiState.Offline -> SearchMessage(stringResource(R.string.searchOffline), "Search Offline")
            is SearchUiState.Error -> SearchMessage(stringResource(R.string.searchError), "Search Error")
            else -> Unit
        }
    }
}

@Composable
private fun SearchResultList(
    viewModel: SearchComposeViewModel,
    searchActions: SearchActions,
    state: SearchUiState.SearchResult,
    navController: NavController,
    filterViewModel: FilterViewModel
) {
    // Starts false and becomes the view model's answer once it returns; it is computed when the
    // list first enters composition.
    val dTaaSAlert = produceState(false) { value = viewModel.shouldShowDtaasAlert() }
    val products = state.products
    val itemContent = ProductListItemContent(products, viewModel, searchActions)
    LazyColumn(modifier = Modifier.fillMaxSize().testTag("Search Results")) {
        // The filter and sort bar, the list's first row: its pages' choice searches the text again in it.
        item {
            // The filter pages' choice updates only the view model: null filters become empty
            // ShopexFilters and a null sort becomes DEFAULT, then the search runs again with
            // `doSearch`'s default arguments.
            FilterSortComponent(
                navController = navController,
                viewModel = filterViewModel,
                filterSortProperties = viewModel.getSortFilterState()?.let { FilterSortProperties(it.facets, it.sortOptions, it.filterOptions) },
                filterClicked = viewModel::trackFilterClick,
                sortClicked = viewModel::trackSortButtonClick,
                onChanged = { filters, sortBy ->
                    viewModel.setFilters(filters ?: ShopexFilters())
                    viewModel.setSortBy(sortBy ?: ShopexSortBy.DEFAULT)
                    viewModel.doSearch()
                }
            )
        }
        item { ProductListDtaasAlertItem(viewModel, dTaaSAlert)(this) }
        item { ProductListVatLabelItem(viewModel)(this) }
        // Rows are keyed by product id, so a row's state follows its product when the list
        // changes; ids must be unique, because Compose needs distinct keys.
        items(count = products.size, key = { index -> products[index].id }) { index ->
            itemContent(this, index)
        }
        // The footer is always the last row.
        item { ProductListFooter(products, viewModel)(this) }
    }
}

/**
 * The count of products found for the text searched, above the results.
 */
@Composable
internal fun showSearchResultTitle(viewModel: SearchComposeViewModel) {
    // The total both picks the plural form and fills the first format argument; the query fills
    // the second. For example, 1 selects the singular form.
    val total = viewModel.getTotalResults().value
    Text(
        text = pluralStringResource(R.plurals.searchResultsTitle, total, total, viewModel.getSearchQuery().value),
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.itemPadding))
            .testTag("Search Result Title"),
        color = colorResource(R.color.text)
    )
}

/**
 * Reads the alert state's current value.
 */
internal fun getDTaaSAlertValue(dTaaSAlertDelegate: State<Boolean>): Boolean = dTaaSAlertDelegate.value

/**
 * A new search for the text in the field: the keyboard goes, the filters and sort of the last search
 * are dropped, and the first page is searched.
 */
internal fun resetSearch(
    viewModel: SearchComposeViewModel,
    filterViewModel: FilterViewModel,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager?,
    method: SearchViewModel.SearchTriggerMethod = SearchViewModel.SearchTriggerMethod.TRIGGER_METHOD_KEYBOARD,
    dynamicFilterViewModel: DynamicFilterViewModel,
) {
    // The keyboard and focus go before the search, so the results are not covered.
    keyboardController?.hide()
    focusManager?.clearFocus()
    // Reads the query already in the view model, so callers must set the new text first.
    filterViewModel.resetFilters(viewModel.getSearchQuery().value)
    dynamicFilterViewModel.clearSelectedOptions()
    viewModel.setFilters(ShopexFilters())
    viewModel.setSortBy(ShopexSortBy.DEFAULT)
    // Each search started here begins with empty filters and the DEFAULT sort.
    viewModel.doSearch(method)
}

/**
 * Returns the stored callback, or null when none is set.
 */
internal fun loadGoToFilter(goToFilter: MutableState<(() -> Unit)?>): (() -> Unit)? = goToFilter.value

/**
 * The first screen without recent searches: an invitation to search.
 */
@Composable
internal fun MessageInitSearch() {
    // Uses the same centred message layout as the no-results and error screens.
    SearchMessage(stringResource(R.string.searchInitMessage), "Search Init Message")
}

@Composable
private fun SearchMessage(text: String, tag: String) {
    // Fills the screen and centres the text in both directions.
    Column(
        modifier = Modifier.fillMaxSize().padding(dimensionResource(R.dimen.footerPadding)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = text, modifier = Modifier.testTag(tag), textAlign = TextAlign.Center, color = colorResource(R.color.text))
    }
}

/**
 * A product row while the products load.
 */
@Composable
internal fun ProductItemShimmer() {
    Row(
        modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.itemPadding)).testTag("Product Item Shimmer"),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.itemPadding))
    ) {
        // An 80 by 80 image placeholder beside an 80 by 200 text placeholder, both with 8 dp
        // corners.
        Skeleton(height = 80.dp, width = 80.dp, corner = RoundedCornerShape(8.dp))
        Skeleton(height = 80.dp, width = 200.dp, corner = RoundedCornerShape(8.dp))
    }
}

/**
 * The footer's "more products": the next page of the search.
 */
internal class LoadMoreProductsClick(private val viewModel: SearchComposeViewModel) : () -> Unit {
    override fun invoke() {
        // Asks for the next page of the current search rather than starting it again.
        viewModel.doSearch(loadMore = true)
    }
}
