/*
 * Drives a category screen that pages through subcategories, turns taps into navigation effects
 * and logs analytics through categorySegment. onCreate must run first. It fills the lateinit
 * fields, starts the vendor lookup and starts listening on the side-effect flow that each
 * SubcategoriesPagingSource writes to. startFetchingCategories builds a Pager, and fetchItems
 * collects its pages into items after mapping each Category to cell props. updateWithLoadState
 * turns the adapter's refresh state into viewState, while onEvent routes screen events to the
 * handlers below.
 */
package com.dranero.android.beesproductspage.ui.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.category.models.Category
import com.dranero.android.beesdatasource.datasource.productlist.providers.category.CategoryRepository
import com.dranero.android.beesproductspage.usecases.category.SubcategoriesPagingSource
import com.dranero.android.browsecommons.usecases.AccountUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import unnamed.BrowseCategoryConfig
import unnamed.CategoryListCellProps
import unnamed.CategoryUiMapper
import unnamed.DispatcherProvider
import unnamed.OptimizelyFeatureFlag
import unnamed.PagingParams
import unnamed.incrementNumeric

class CategoryViewModel(
    private val categorySegment: CategorySegment,
    private val categoryRepository: CategoryRepository,
    private val showAllCategoriesUseCase: BrowseCategoryConfig,
    private val browseFirebase: BrowseFirebaseRemoteConfigProvider,
    private val optimizelyFeatureFlag: OptimizelyFeatureFlag,
    private val dispatcher: DispatcherProvider,
    private val mapper: CategoryUiMapper,
    private val accountUseCase: AccountUseCase,
): ViewModel() {

    /**
     * Set only by onCreate; reading this or categoryId before that throws
     * UninitializedPropertyAccessException, including inside the paging-source factory.
     */
    lateinit var categoryName: String
    lateinit var categoryId: String
    var storeId: String? = null
        private set
    private var categoryLevel: String? = null
    private var parentName: String? = null
    private var categoryPath: String? = null

    /**
     * Assigned asynchronously in onCreate, so the getVendorId coroutine must have finished before
     * a subcategory tap is logged in onEvent.
     */
    private lateinit var vendorId: String

    private val _items = MutableLiveData<PagingData<CategoryListCellProps>>()
    val items: LiveData<PagingData<CategoryListCellProps>> = _items

    /**
     * Created with no replay or buffer, so an effect emitted while nothing collects actionFlow is
     * dropped.
     */
    private val _actions: MutableSharedFlow<CategoryViewEffect> = MutableSharedFlow()
    val actionFlow: SharedFlow<CategoryViewEffect> = _actions

    /**
     * Stays Loading until updateWithLoadState reports a refresh state.
     */
    private val _viewState: MutableStateFlow<CategoryLoadState> =
        MutableStateFlow(CategoryLoadState.Loading)
    val viewState: StateFlow<CategoryLoadState> = _viewState

    /**
     * Its pageSize, prefetchDistance, enablePlaceholders and initialKey fields feed the
     * PagingConfig and Pager built in startFetchingCategories.
     */
    private var pagingParams = PagingParams(0, 50, true, 1)

    /**
     * Handed to every SubcategoriesPagingSource, which reports loads here; the collector started
     * in onCreate reads them back through sideEffectFlow.
     */
    private val _sideEffectFlow: MutableSharedFlow<CategoryLoadResult> = MutableSharedFlow()

    var sideEffectFlow: SharedFlow<CategoryLoadResult> = _sideEffectFlow
        private set

    /**
     * Null until startFetchingCategories runs; while null, fetchItems launches a coroutine that
     * returns without collecting.
     */
    var categoriesPager: Pager<Int, Category>? = null
        private set

    /**
     * Kept so that a new fetch cancels the collection of the previous pager before starting its
     * own.
     */
    private var fetchJob: Job? = null

    companion object

    /**
     * Null when no categoryLevel was given; sent with NavigateToSubcategories in place of the
     * current level.
     */
    private val encodedCategoryLevelValue
        get() = categoryLevel?.let {
            it.incrementNumeric()
        }

    /**
     * Reads the remote config again on every access rather than caching the flag.
     */
    val isParEnabled: Boolean
        get() = browseFirebase.getConfigs().parEnabled

    fun fetchItems() {
        // Cancelling first means only the newest pager writes into _items.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch(dispatcher.main()) {
            val pager = categoriesPager ?: return@launch
            // cachedIn keeps loaded pages for the life of viewModelScope, and collectLatest
            // abandons mapping a stale PagingData once a newer one arrives.
            val cached = pager.flow.cachedIn(viewModelScope)
            cached.collectLatest { pagingData ->
                _items.value = pagingData.map {
                    mapper.toCategoryUiModel(it)
                }
            }
        }
    }

    /**
     * A level of "2" gives "Category Level 2"; a null level gives "Categories".
     */
    private fun buildLevelTitle(): String {
        return if (categoryLevel != null) {
            "Category Level $categoryLevel"
        }else {
            "Categories"
        }
    }

    /**
     * For "Beer", the result is "Beers" when the config asks for a plural and "Beer" otherwise.
     */
    fun pluralize(category: String): String {
        return if (showAllCategoriesUseCase.shouldPluralizeCategory(category)) {
            "${category}s"
        } else category
    }

    /**
     * Returns exactly the config's shouldShowSeeAll answer for this category.
     */
    fun isCategoryExcluded(category: String): Boolean {
        return showAllCategoriesUseCase.shouldShowSeeAll(category)
    }

    fun onCreate(categoryCreated: CategoryEvent.OnCreated) {
        categoryName = categoryCreated.categoryName
        categoryId = categoryCreated.categoryId
        storeId = categoryCreated.storeId
        categoryLevel = categoryCreated.categoryLevel
        parentName = categoryCreated.tileName
        categoryPath = categoryCreated.referrer

        // Launched and not awaited, so the lines below run before vendorId is set.
        viewModelScope.launch {
            vendorId = accountUseCase.getVendorId().orEmpty()
        }

        val showCategoryName = !showAllCategoriesUseCase.shouldRemoveCategoryName(categoryName)

        val categoryNameForShowAllView = pluralize(categoryName)

        viewModelScope.launch {
            _actions.emit(CategoryViewEffect.RenderShowAllView(showCategoryName, categoryNameForShowAllView))
        }

        // This collector lives until viewModelScope is cancelled, so each onCreate call adds
        // another one and each load result is then handled once per call.
        viewModelScope.launch(dispatcher.main()) {
            sideEffectFlow
                .collectLatest { loadResult ->
                    if (loadResult is CategoryLoadResult.CategoriesLoaded) {
                        categorySegment.logBrandListViewedFromDatasource(
                            category = loadResult.parentCategory,
                            list = loadResult.categories,
                            screenName = buildLevelTitle(),
                            tileName = parentName,
                            referrer = categoryPath,
                            storeId = storeId
                        )
                    } else if(loadResult is CategoryLoadResult.CategoryNameLoaded) {
                        _actions.emit(CategoryViewEffect.RenderTitle(loadResult.categoryName))
                    }
                }
        }
    }

    fun onEvent(event: CategoryEvent) {
        when(event) {
            is CategoryEvent.OnSubcategoryTapped -> {
                onSubcategoryTapped(event.props)
                categorySegment.logBrandClicked(
                    brandName = event.props.categoryNameInfo.text.toString(),
                    position = event.position.toLong(),
                    screenName = buildLevelTitle(),
                    tileName = parentName,
                    vendorId = vendorId,
                    storeId = storeId
                )
            }
            is CategoryEvent.OnShowAllTapped -> {
                onShowAllTapped()
                categorySegment.logShowMoreButtonClicked(
                    buttonLabel = event.buttonLabel,
                    buttonName = "Show All",
                    screenName = buildLevelTitle()
                )
            }
            is CategoryEvent.OnCreated -> {
                onCreate(event)
            }
            is CategoryEvent.BackClicked -> {
                // Going back reloads through onRefresh and is subject to its Empty check.
                onRefresh()
            }
            is CategoryEvent.RetryClicked -> {
                startFetchingCategories()
            }
        }
    }

    fun onRefresh() {
        // Empty is set whenever the refresh state is NotLoading, which includes a refresh that has
        // finished, so no reload happens then.
        if (_viewState.value != CategoryLoadState.Empty) {
            startFetchingCategories()
        }
    }

    fun onShowAllTapped() {
        viewModelScope.launch(dispatcher.io()) {
            _actions.emit(CategoryViewEffect.NavigateToProductList(
                categoryName,
                categoryId,
                storeId
            ))
        }
    }

    fun onSubcategoryTapped(props: CategoryListCellProps) {
        viewModelScope.launch(dispatcher.io()) {
            // A cell with children opens another category level; a leaf opens its product list.
            if (props.hasSubCategories) {
                _actions.emit( CategoryViewEffect.NavigateToSubcategories(
                    props.categoryNameInfo.text,
                    props.categoryId,
                    storeId,
                    encodedCategoryLevelValue,
                    parentName,
                    "Category Level $categoryLevel"
                ))
            } else {
                _actions.emit(CategoryViewEffect.NavigateToProductList(
                    props.categoryNameInfo.text,
                    props.categoryId,
                    storeId
                ))
            }
        }
    }

    fun startFetchingCategories() {
        // The fourth positional PagingConfig argument is initialLoadSize, so the first load asks
        // for 50 items.
        val pagingConfig = PagingConfig(pagingParams.pageSize, pagingParams.prefetchDistance, pagingParams.enablePlaceholders, 50)

        // The factory runs again for every new PagingSource, for example after invalidation, so it
        // reads categoryId, storeId and webExclusivesEnabled() each time.
        categoriesPager = Pager(
            config = pagingConfig,
            initialKey = pagingParams.initialKey,
            pagingSourceFactory = {
                SubcategoriesPagingSource(
                    categoryRepository,
                    categoryId,
                    browseFirebase,
                    webExclusivesEnabled(),
                    storeId,
                    _sideEffectFlow
                )
            }
        )

        fetchItems()
    }

    fun updateWithLoadState(flow: Flow<CombinedLoadStates>) {
        viewModelScope.launch(dispatcher.io()) {
            flow.collectLatest {
                // Only the refresh state is mapped; append and prepend states leave viewState
                // unchanged.
                when(it.refresh) {
                    is LoadState.NotLoading -> {
                        _viewState.value = CategoryLoadState.Empty
                    }
                    is LoadState.Loading -> {
                        _viewState.value = CategoryLoadState.Loading
                    }
                    is LoadState.Error -> {
                        // The cast re-reads it.refresh, which this branch has already matched as
                        // Error.
                        _viewState.value = CategoryLoadState.LoadError((it.refresh as LoadState.Error).error)
                    }
                }
            }
        }
    }

    // "true" only when web exclusives are enabled in the remote config and by the feature flag
    private fun webExclusivesEnabled(): String? {
        // runBlocking blocks the thread that invokes the paging-source factory until the config
        // has been read, then yields the String "true" or null.
        return runBlocking {
            val webEnabledExclusives = browseFirebase.getConfigs().webExclusives
            // A missing webExclusives config counts as disabled, because null?.enabled does not
            // equal true.
            if (webEnabledExclusives?.enabled == true) {
                if (optimizelyFeatureFlag.isEnabled()) {
                    "true"
                } else { null }
            } else { null }
        }
    }
}
