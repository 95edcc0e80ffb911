/*
 * Runs a text search with a RecyclerView adapter. The query comes from the button, from a
 * "searchHint" argument, or from the current query again when the shared sort changes. `search`
 * ignores blank text. A different query resets the shared filters and is added to history and
 * tracked. The query then becomes current, the results header text is set, and the previous
 * collection job is cancelled before a new one. The new job collects the view model's pages into
 * the adapter, and each fetch tracks the page and hides the retry button.
 */
package com.dranero.android.beessearch.ui.fragments

import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranero.android.beesdatasource.datasource.search.model.SearchProductsPage
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import com.dranero.android.beessearch.R
import com.dranero.android.beessearch.databinding.FragmentSearchBinding
import com.dranero.android.beessearch.ui.viewmodels.SearchViewModel
import com.dranero.android.browsecommons.model.ProductDetailsParameters
import com.dranero.android.shopexcommons.analytics.TrackingInfo
import com.dranero.android.shopexcommons.ui.viewmodels.FilterViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import unnamed.ProductListener
import unnamed.SearchProductAdapter
import unnamed.SearchProductComparator
import unnamed.SearchProductListener

/**
 * The classic search (R.id.searchFragment, searchBarFragment, searchResultsFragment: BaseAppActions'
 * openSearch, openSearchBar and openSearchResultsScreen with the Compose browse screens off): a query
 * finds the store's products, paged, in the shared sort; a result opens its details.
 */
class SearchFragment : Fragment(), SearchProductListener {

    /**
     * Built on first use with the fragment's arguments, or an empty Bundle when there are none.
     */
    private val viewModel: SearchViewModel by lazy {
        SearchViewModelLazyProvider(this, null, { arguments ?: Bundle() }, ViewModelStoreHolderProvider(this), null)() as SearchViewModel
    }
    private val appLogger by lazy(AppLoggerInjector(this, null, null))
    private val remoteConfig by lazy(RemoteConfigInjector(this, null, null))
    /**
     * Shared, so the sort sheet's choice reaches this fragment's `sortByLiveData` observer.
     */
    private val filterViewModel: FilterViewModel by sharedViewModel(owner = ShowContentSharedViewModelProvider(this))
    private val productListener: ProductListener by inject()

    lateinit var binding: FragmentSearchBinding
    /**
     * Null until `onViewCreated`; `search` skips setting the header while it is null.
     */
    internal var adapter: SearchProductAdapter? = null
    /**
     * The collection currently running; `search` cancels it first, so only the latest query's
     * pages reach the adapter.
     */
    private var searchJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Deals messaging is on only when the config value is true; null counts as off.
        val adapter = SearchProductAdapter(this, SearchProductComparator(), remoteConfig.getConfigs().dealsMessagingEnabled == true)
        this.adapter = adapter
        binding.results.layoutManager = LinearLayoutManager(requireContext())
        binding.results.adapter = adapter
        // The retry goes through the adapter, not through `search`, so the query and filters stay
        // unchanged.
        binding.tryAgainBtn.setOnClickListener { RetryReference(adapter)() }
        binding.searchButton.setOnClickListener { search(binding.searchInput.text.toString()) }
        // A new sort from the shared sort sheet searches the current query again.
        filterViewModel.sortByLiveData.observe(viewLifecycleOwner, FunctionObserver<ShopexSortBy> { _ -> search(viewModel.getCurrentQuery()) })
        // A non-blank hint fills the field and is searched at once; a hint such as "  " is
        // ignored.
        arguments?.getString("searchHint")?.takeIf { it.isNotBlank() }?.let {
            binding.searchInput.setText(it)
            search(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared sort and filters start over for the next screen that uses them.
        if (activity != null) getSharedViewModel<FilterViewModel>(owner = OnDestroySharedViewModelProvider(this)).resetFilters()
    }

    private fun search(query: String) {
        if (query.isBlank()) return
        // Searching the same query again, as after a sort change, keeps the filters and adds no
        // history or tracking.
        if (query != viewModel.getCurrentQuery()) {
            // Another query starts from the base sort and no filters.
            getSharedViewModel<FilterViewModel>(owner = ResetFiltersSharedViewModelProvider(this)).resetFilters(query)
            viewModel.addEntryToHistory(query)
            viewModel.trackProductsSearched(query, SearchViewModel.SearchTriggerMethod.TRIGGER_METHOD_KEYBOARD)
        }
        // Set before the fetch, so `onProductsFetch` logs this query.
        viewModel.setCurrentQuery(query)
        adapter?.setHeaderText(SpannedString(getString(R.string.search_results_for, query)))
        // Cancelling before the launch keeps two queries' pages from interleaving in the adapter.
        searchJob?.cancel()
        searchJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.findProducts(
                query = query,
                selectedSort = filterViewModel.currentSortBy,
                selectedFilters = filterViewModel.currentFilters,
                onFetch = OnProductsFetchReference(this@SearchFragment)::invoke
            ).collectLatest(SubmitProducts(this@SearchFragment))
        }
    }

    internal fun onProductsFetch(page: SearchProductsPage) {
        // Logs, for example, "20 products for milk".
        appLogger.debug(TAG, "${page.products.size} products for ${viewModel.getCurrentQuery()}")
        // The total is null when the page has no pagination.
        viewModel.trackProductListViewed(page, TrackingInfo(screenName = SCREEN_NAME), page.pagination?.totalElements?.toLong())
        // Runs on the main thread even when the fetch callback does not, and is skipped once the
        // fragment has no activity.
        activity?.runOnUiThread { binding.tryAgainBtn.visibility = View.GONE }
    }

    override fun onItemClick(id: String, position: Int) {
        // Opens details with only the id and tracking; no category is passed.
        productListener.showProductDetails(
            ProductDetailsParameters(itemId = id, trackingInfo = TrackingInfo(referrer = SCREEN_NAME, position = position))
        )
    }

    private companion object {
        const val TAG = "SearchFragment"
        const val SCREEN_NAME = "Search"
    }
}
