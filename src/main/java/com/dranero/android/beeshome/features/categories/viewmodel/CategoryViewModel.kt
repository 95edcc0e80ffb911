/*
 * Loads the home's category tiles and turns them into a popular grid, a carousel and the
 * all-categories list. It also routes tile taps and reports clicks and views. The init block
 * starts a full load and starts a section reload on each later store change. fetchData cancels the
 * previous load, reads the first emission of one of three sources chosen in loadCategories, and
 * then either builds CategoriesState in setCategories or sets the error flag and an empty state.
 * Callers set breadcrumbsCurrentItem before a tap; it becomes the root of the opened category's
 * trail. Each successful load clears the viewed sets that deduplicate view events.
 */
package com.dranero.android.beeshome.features.categories.viewmodel

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.store.respository.StoreRepository
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.beeshome.R
import com.dranero.android.beeshome.features.home.model.LoadingState
import com.dranero.android.browsecommons.breadcrumbs.enum_.BreadcrumbsState
import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsData
import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsItem
import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsType
import com.dranero.android.browsecommons.usecases.AccountRelationshipsUseCase
import com.dranero.android.browsecommons.usecases.AccountUseCase
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.dranero.android.sdk.commons.core.ApiResult
import com.segment.generated.MainCategoryTileClicked
import com.segment.generated.ShowAllCategoriesClicked
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AnalyticsLogger
import unnamed.AppLogger
import unnamed.BrowseFlags
import unnamed.CatalogItem
import unnamed.CatalogItemMapper
import unnamed.CategoriesFetcher
import unnamed.CategoryFilter
import unnamed.CategoryNavigator
import unnamed.CoroutineDispatchers
import unnamed.Destination
import unnamed.MultiContractSource
import unnamed.MultiContractUseCase
import unnamed.OptimizelyFeatureFlag
import unnamed.StoreDataSource

/**
 * The home's category tiles (popular categories, the more-categories carousel and the all-categories
 * page): loaded from the home BFF's all-categories section, the multi-contract store's categories or
 * the single-contract catalogue, opened through the category navigator and tracked.
 */
class CategoryViewModel(
    private val context: Context,
    private val sdkAnalytics: SDKAnalyticsDI,
    private val sdkLog: AppLogger,
    private val browseListener: CategoryNavigator,
    private val baseAppActions: BaseAppActions,
    private val browseFlags: BrowseFlags,
    private val optimizelyFeatureFlag: OptimizelyFeatureFlag,
    private val sectionsRepository: StoreDataSource,
    private val categoriesUseCase: CategoriesFetcher,
    private val getCategoriesMultiContractUseCase: MultiContractSource,
    private val multiContractUseCase: MultiContractUseCase,
    private val userRepository: UserRepository,
    private val accountUseCase: AccountUseCase,
    private val accountRelationshipsUseCase: AccountRelationshipsUseCase,
    private val analyticsLogger: AnalyticsLogger,
    private val storeRepository: StoreRepository,
    private val categoryFilter: CategoryFilter,
    private val dispatchers: CoroutineDispatchers,
) : ViewModel() {

    /**
     * Replaced as a whole by each successful load; reset to a default CategoriesState when a load
     * fails.
     */
    private val _categoriesState = MutableStateFlow(CategoriesState())
    val categoriesState: StateFlow<CategoriesState> = _categoriesState.asStateFlow()

    /**
     * Starts at FULL_LOADING because init launches the first load at once.
     */
    private val _loading = MutableStateFlow(LoadingState.FULL_LOADING)
    val loading: StateFlow<LoadingState> = _loading.asStateFlow()

    /**
     * A Compose State rather than a flow. fetchData clears it before setCategories runs, so
     * setCategories can still set it for the empty-state case.
     */
    private val _errorState = mutableStateOf(false)
    val errorState: State<Boolean> = _errorState

    /** The popular categories' title. */
    val titleCategory: Int = R.string.popular_categories_title

    /**
     * Resolved on the first tracking call; while it is null, every tracking method sends nothing.
     */
    private val segmentTracker: AnalyticsTracker? by lazy { sdkAnalytics.segment() }

    /** The trail that an opened category starts from: the home, or the partner store on screen. */
    private var breadcrumbsCurrentItem: BreadcrumbsItem = initialBreadcrumbsItem()

    /** Popular-category tiles already reported as viewed since the last load. */
    private val viewedPopularCategories = mutableSetOf<String?>()
    /**
     * Indexes into moreCategories already reported as viewed since the last successful load.
     */
    private val viewedMoreCategories = mutableSetOf<Int>()

    /**
     * Only the most recent load; fetchData cancels it before replacing it.
     */
    private var fetchJob: Job? = null

    init {
        // The first load runs during construction, behind the whole home's skeleton.
        fetchData(LoadingState.FULL_LOADING)
        // A change of store brings that store's categories (the first value is the current one).
        viewModelScope.launch {
            storeRepository.storeChanged.asFlow().drop(1).collect {
                // Later store changes reload only this section, so the rest of the home stays on
                // screen.
                fetchData(LoadingState.SIMPLE_LOADING)
            }
        }
    }

    /**
     * Cancels a running load, so only the latest call writes the loading, error and categories
     * state.
     */
    fun fetchData(state: LoadingState) {
        // Cancelling first keeps a slower earlier request from overwriting newer state. The
        // cancelled job's CancellationException is rethrown below, so it sets neither the error
        // nor the empty state.
        fetchJob?.cancel()
        // Set before the launch, so the loading indicator appears immediately.
        _loading.value = state
        fetchJob = viewModelScope.launch {
            val result = try {
                // Only the first emission is used. A flow that completes without emitting gives
                // null, which takes the failure branch below.
                loadCategories().firstOrNull()
            } catch (e: CancellationException) {
                // Cancellation by a newer fetchData or by the scope ending must end the coroutine,
                // not be turned into a Failure.
                throw e
            } catch (e: Exception) {
                // Any other exception is logged, sent as a monitoring event and wrapped as a
                // Failure, so it follows the same path as a failed result.
                sdkLog.error(this::class.java.name, e.message, e)
                analyticsLogger.logEvent(MONITORING_MESSAGE_ID, mapOf("message" to "Home categories not loaded: ${e.message}"))
                ApiResult.Failure(e)
            }
            when (result) {
                is ApiResult.Success -> {
                    _errorState.value = false
                    setCategories(result.success)
                }
                else -> {
                    // On failure the error flag is set and all tiles are removed, including ones
                    // shown by an earlier successful load.
                    _errorState.value = true
                    _categoriesState.value = CategoriesState()
                }
            }
            // A cancelled job does not get here; the job that replaced it sets this value when it
            // finishes.
            _loading.value = LoadingState.NOT_LOADING
        }
    }

    /**
     * Source order: the BFF flag wins over multi-contract, which wins over the single-contract
     * catalogue.
     */
    private suspend fun loadCategories(): Flow<ApiResult<List<CatalogItem>, Throwable>> {
        return when {
            // The section's items are wrapped as a Success, and errors thrown by this flow reach
            // fetchData's catch. A missing account id or store id is sent as an empty string, and
            // the flow runs on dispatchers.dispatcher.
            browseFlags.homepageBffEnabled -> sectionsRepository.getCategoriesSection(
                accountId = accountUseCase.getAccountId().orEmpty(),
                storeId = accountUseCase.getStoreId().orEmpty(),
                multiContract = multiContractUseCase.isMultiContractEnabled(),
                pricelessItems = browseFlags.showPricelessItems
            ).map { section -> ApiResult.Success(section.items) as ApiResult<List<CatalogItem>, Throwable> }
                .flowOn(dispatchers.dispatcher)
            multiContractUseCase.isMultiContractEnabled() -> {
                // With no current multi-contract account, the result is an empty Success rather
                // than a failure. The section empties, and the error flag is set only if
                // categoryFilter reports the empty state.
                val account = userRepository.getCurrentMultiContractAccount().firstOrNull()
                    ?: return flowOf(ApiResult.Success(emptyList()))
                getCategoriesMultiContractUseCase.fetchContracts(
                    account,
                    accountRelationshipsUseCase.hasAccountRelationships()
                )
            }
            else -> categoriesUseCase.invoke().map { result ->
                result.fold<ApiResult<List<CatalogItem>, Throwable>>(
                    { ApiResult.Success(CatalogItemMapper.map(it)) },
                    { ApiResult.Failure(it) }
                )
            }
        }
    }

    /**
     * Positions are 1-based, empty image URLs become null, and gradients alternate by index: index
     * 0 gets GRADIENTS[0], index 1 gets GRADIENTS[1], and index 2 gets GRADIENTS[0] again.
     */
    private suspend fun setCategories(items: List<CatalogItem>) {
        val categories = items.mapIndexed { index, item ->
            CategoryData(
                categoryId = item.id,
                imageUrl = item.image.url.ifEmpty { null },
                name = item.name,
                position = index + 1,
                destination = item.destination,
                gradient = GRADIENTS[index % GRADIENTS.size],
                vendorIds = item.orderRestrictions
            )
        }
        // The lean home shows its empty state rather than an empty section.
        if (categories.isEmpty() && categoryFilter.isEmptyStateVisible(emptyList())) {
            // fetchData cleared this flag just before, so it stays true only in this case.
            _errorState.value = true
        }
        // For example, with 10 categories the first six are popular, in rows [1,2],[3,4],[5,6].
        // The carousel holds 7 to 10 plus a show-all tile at position 11 with Destination.Root.
        // With six or fewer categories the carousel stays empty and gets no show-all tile.
        val more = categories.drop(POPULAR_COUNT)
        val moreCategories = if (more.isEmpty()) more else more + CategoryData(
            categoryId = null,
            imageUrl = null,
            name = context.getString(R.string.show_all_categories),
            position = categories.size + 1,
            destination = Destination.Root,
            gradient = GRADIENTS[0],
            vendorIds = null
        )
        // Cleared on each successful load so that the new tiles are reported as viewed again.
        viewedPopularCategories.clear()
        viewedMoreCategories.clear()
        // The previous value is ignored; the new state is built only from this load.
        _categoriesState.update {
            CategoriesState(
                topSixCategories = categories.take(POPULAR_COUNT).chunked(2),
                allCategories = categories,
                moreCategories = moreCategories,
                showCategories = categories.isNotEmpty(),
                showMoreCategories = moreCategories.isNotEmpty(),
                tileMinimizationEnabled = isTileMinimizationEnabled()
            )
        }
    }

    private suspend fun isTileMinimizationEnabled(): Boolean {
        // The experiment is read only when its flag is on. Any variation other than null, empty,
        // "control" or "disabled" turns minimization on.
        if (!browseFlags.tilesMinimizationExptEnabled) return false
        val variation = optimizelyFeatureFlag.getVariation(TILES_MINIMIZATION_EXPERIMENT)
        return !variation.isNullOrEmpty() && variation != "control" && variation != "disabled"
    }

    /** The home's trail starts at the home itself. */
    fun setInitialBreadcrumbs() {
        // Restores the home root, replacing a partner store set with setBreadcrumbsCurrentItem.
        breadcrumbsCurrentItem = initialBreadcrumbsItem()
    }

    fun setBreadcrumbsCurrentItem(item: BreadcrumbsItem) {
        breadcrumbsCurrentItem = item
    }

    private fun initialBreadcrumbsItem() = BreadcrumbsItem(
        BreadcrumbsType.Home(true),
        context.getString(R.string.home_breadcrumb_title),
        "",
        "-1"
    )

    /**
     * Opens what the tile leads to: the all-categories page, the deals, a category's sub-categories
     * or its products.
     */
    fun onCategoryTileClicked(category: CategoryData) {
        // A null name becomes an empty string in both the title and the breadcrumbs.
        val name = category.name.orEmpty()
        // The trail holds only the item current at the moment of the tap. Only the Categories and
        // ProductList branches use it.
        val breadcrumbs = BreadcrumbsData(BreadcrumbsState.LOADED, name, listOf(breadcrumbsCurrentItem))
        when (val destination = category.destination) {
            // The show-all tile opens the page with every loaded category, the six popular ones
            // included, but not the show-all tile itself.
            Destination.Root -> browseListener.showCategories(categoriesState.value.allCategories.toTypedArray())
            Destination.Home -> baseAppActions.openDeals(false)
            is Destination.Categories -> browseListener.openCategory(
                destination.categoryId,
                name,
                source = SCREEN_NAME,
                breadcrumbs = breadcrumbs
            )
            is Destination.ProductList -> browseListener.openItems(
                destination.categoryId,
                name,
                breadcrumbs = breadcrumbs,
                source = SCREEN_NAME
            )
        }
    }

    fun trackCategoryTileClicked(category: CategoryData) {
        // Popular tiles and all-categories page tiles report their 1-based position; the carousel
        // reports the caller's columnId instead.
        trackTileClicked(category, SCREEN_NAME, category.position.toLong())
    }

    fun trackCategoriesPageTileClicked(category: CategoryData) {
        trackTileClicked(category, ALL_CATEGORIES_SCREEN_NAME, category.position.toLong())
    }

    fun logCategoriesCarouselTileClicked(category: CategoryData, columnId: Long) {
        trackTileClicked(category, SCREEN_NAME, columnId)
    }

    private fun trackTileClicked(category: CategoryData, screenName: String, position: Long) {
        // Runs in viewModelScope because reading the store id suspends. The referrer is always the
        // home, and only screenName differs between callers.
        viewModelScope.launch {
            val storeId = accountUseCase.getStoreId()
            segmentTracker?.track {
                trackMainCategoryTileClicked(
                    MainCategoryTileClicked.Builder()
                        .position(position)
                        .referrer(SCREEN_NAME)
                        .screenName(screenName)
                        .storeId(storeId)
                        .tileName(category.name)
                        .build()
                )
            }
        }
    }

    /**
     * columnId defaults to 0 when the caller gives no position.
     */
    fun logShowAllCategoriesClicked(label: String, columnId: Long = 0L) {
        viewModelScope.launch {
            val storeId = accountUseCase.getStoreId().orEmpty()
            segmentTracker?.track {
                showAllCategoriesClicked(
                    ShowAllCategoriesClicked.Builder()
                        .position(columnId)
                        .screenName(SCREEN_NAME)
                        .storeId(storeId)
                        .tileName(label)
                        .build()
                )
            }
        }
    }

    /** Reports each popular category once per load, however often the section recomposes. */
    fun trackPopularCategoriesTileViewed(categories: List<CategoryData>) {
        // add returns false for an id already in the set, which drops repeats both within one call
        // and across calls. All categories with a null id share one entry, so only the first of
        // them is reported per load.
        val unseen = categories.filter { viewedPopularCategories.add(it.categoryId) }
        // Nothing new to report, so no coroutine is launched.
        if (unseen.isEmpty()) return
        viewModelScope.launch {
            val storeId = accountUseCase.getStoreId().orEmpty()
            unseen.forEach { category ->
                segmentTracker?.track(
                    POPULAR_CATEGORY_VIEWED,
                    hashMapOf(
                        "screen_name" to SCREEN_NAME,
                        "tile_name" to category.name.orEmpty(),
                        "position" to category.position,
                        "store_id" to storeId
                    )
                )
            }
        }
    }

    /** Reports the carousel's tile at the index once per load. */
    fun trackMoreCategoriesViewed(index: Int) {
        // The index is recorded before the lookup, so an index past the end of the list is
        // recorded as well.
        if (!viewedMoreCategories.add(index)) return
        // The index counts into moreCategories, whose last entry is the show-all tile when the
        // carousel is not empty.
        val category = categoriesState.value.moreCategories.getOrNull(index) ?: return
        viewModelScope.launch {
            val storeId = accountUseCase.getStoreId().orEmpty()
            segmentTracker?.track(
                MORE_CATEGORY_VIEWED,
                hashMapOf(
                    "screen_name" to SCREEN_NAME,
                    "tile_name" to category.name.orEmpty(),
                    "position" to index + 1,
                    "store_id" to storeId
                )
            )
        }
    }

    private companion object {
        /**
         * Six popular tiles, shown as three rows of two.
         */
        const val POPULAR_COUNT = 6
        const val MONITORING_MESSAGE_ID = "BEESCEXP"
        const val SCREEN_NAME = "Homepage"
        const val ALL_CATEGORIES_SCREEN_NAME = "All Categories"
        const val TILES_MINIMIZATION_EXPERIMENT = "hp_tiles_minimization_experiment"
        const val POPULAR_CATEGORY_VIEWED = "Popular Category Tile Viewed"
        const val MORE_CATEGORY_VIEWED = "More Categories Tile Viewed"
        /**
         * Two start/end colour pairs, cycled by tile index in setCategories; the show-all tile
         * always takes the first pair.
         */
        val GRADIENTS = listOf(
            R.color.category_tile_gradient_start to R.color.category_tile_gradient_end,
            R.color.category_tile_gradient_alt_start to R.color.category_tile_gradient_alt_end
        )
    }
}
