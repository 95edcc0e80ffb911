/*
 * Drives a Compose category screen: screen events come in through onEvent, and results go out as a
 * CategoryViewState flow plus one-off navigation events on a shared flow. CategoryCreated must be
 * handled first, because onCreate sets categoryId, categoryName and the other per-screen fields
 * that fetching, analytics and navigation read. Loading goes through startFetchingCategories or
 * onLoadMore into fetchCategories, which asks the use case for currentPage, merges the page into
 * the state and logs it. Taps on subcategories, Show All and breadcrumbs send analytics through
 * CategorySegment and emit navigation events carrying breadcrumbs built by BreadcrumbsUseCase.
 */
package com.dranero.android.beesproductspage.ui.category.compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesproductspage.ui.category.CategorySegment
import com.dranero.android.beesproductspage.usecases.category.GetCategoriesUseCase
import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsData
import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsItem
import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsType
import com.dranero.android.browsecommons.usecases.AccountUseCase
import com.dranero.android.browsecommons.usecases.BreadcrumbsUseCase
import com.dranero.android.browsecommons.usecases.experiment.ZeDeliveryExperimentUseCase
import com.dranero.android.browsedomain.categories.models.Category
import com.segment.generated.VendorListItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CategoryListCellProps
import unnamed.CategoryUiMapper
import unnamed.DispatcherProvider
import unnamed.incrementNumeric

/**
 * All collaborators come in through the constructor, while the screen's own values live in mutable
 * fields that onCreate fills once.
 */
class CategoryViewModelCompose(private val categorySegment: CategorySegment,
                               private val getCategoriesUseCase: GetCategoriesUseCase,
                               private val dispatcher: DispatcherProvider,
                               private val mapper: CategoryUiMapper,
                               private val accountUseCase: AccountUseCase,
                               private val breadcrumbsUseCase: BreadcrumbsUseCase,
                               private val zeDeliveryExperimentUseCase: ZeDeliveryExperimentUseCase
) : ViewModel() {

    /**
     * Reading this or categoryId before CategoryCreated has been handled throws
     * UninitializedPropertyAccessException.
     */
    lateinit var categoryName: String
    lateinit var categoryId: String
    /**
     * Readable from outside, but written only by onCreate.
     */
    var storeId: String? = null
        private set
    private var categoryLevel: String? = null
    private var analyticsName: String? = null
    private var parentName: String? = null
    private var breadcrumbsData: BreadcrumbsData? = null
    /**
     * Page index sent to the use case, starting at 0. Zero also tells fetchCategories that a null
     * response came for the first page.
     */
    private var currentPage: Int = 0
    /**
     * Stays empty until the coroutine launched in onCreate has read the account's vendor id.
     */
    private var vendorId: String = ""
    /**
     * Kept so that onLoadMore can ignore calls while an earlier load is still running.
     */
    private var loadMoreJob: Job? = null

    /**
     * Built with no replay and no buffer, so an event emitted while nobody collects is dropped,
     * and emit suspends until active collectors have taken it.
     */
    private val eventChannel = MutableSharedFlow<CategoryNavigation>()
    val events = eventChannel.asSharedFlow()

    /**
     * A new screen starts in LoadingState until the first fetch changes it.
     */
    private val _viewState = MutableStateFlow(CategoryViewState(stateType = CategoryScreenState.LoadingState))
    val viewState = _viewState.asStateFlow()

    /**
     * A level of "2" gives "Category Level 2", and a null level gives "Categories". The result is
     * used as the screen name in every analytics call.
     */
    private val categoryTitle: String
        get() = categoryLevel?.let { "Category Level $it" } ?: CATEGORIES_LABEL

    /**
     * Null when categoryLevel is null. Otherwise it is passed as the level of the subcategory
     * screen opened from here.
     */
    private val encodedCategoryLevel: String?
        get() = categoryLevel?.incrementNumeric()

    /**
     * Returns null when the screen was opened without breadcrumbs. Otherwise the use case appends
     * an item: CategoryList when the tapped category has subcategories, Category when it does not,
     * with a null level sent as an empty string.
     */
    private fun buildCategoryBreadcrumbs(categoryId: String, categoryName: String, categoryLevel: String?, hasSubCategories: Boolean): BreadcrumbsData? {
        return breadcrumbsData?.let {
            breadcrumbsUseCase.appendItem(BreadcrumbsItem(
                type = if (hasSubCategories) BreadcrumbsType.CategoryList else BreadcrumbsType.Category,
                name = categoryName,
                id = categoryId,
                level = categoryLevel.orEmpty()
            ), it)
        }
    }

    // Loads the next page and appends its categories to the ones already shown
    private suspend fun fetchCategories() {
        // The whole fetch, including the state writes and the analytics call, runs on the IO
        // dispatcher. MutableStateFlow.value may be set from there.
        withContext(dispatcher.io()) {
            // The use case returns three parts that are destructured by position. The error is
            // checked before the response.
            val (response, hasNextPage, error) = getCategoriesUseCase.getCategories(
                categoryId = categoryId,
                storeId = storeId,
                page = currentPage
            )
            // currentPage is not advanced here, so a later fetch asks for the same page again.
            if (error != null) {
                _viewState.value = _viewState.value.copy(
                    stateType = CategoryScreenState.ErrorState(error)
                )
                return@withContext
            }

            // A null first page is shown as an error. On a later page, for example currentPage 3,
            // only the spinner is cleared, and the list and hasNextPage stay as they were.
            if (response == null) {
                if (currentPage == 0) {
                    _viewState.value = _viewState.value.copy(
                        stateType = CategoryScreenState.ErrorState(IllegalStateException())
                    )
                } else {
                    _viewState.value = _viewState.value.copy(loadingNewPage = false)
                }
                return@withContext
            }

            // A response without categories ends loading and leaves currentPage as it is.
            val categories = response.categories ?: run {
                _viewState.value = _viewState.value.copy(
                    stateType = CategoryScreenState.EmptyState,
                    loadingNewPage = false
                )
                return@withContext
            }
            // The state is read once, and the new state is copied from this snapshot. Example:
            // with 20 categories shown and a page of 10, the list becomes 30 and currentPage goes
            // from 1 to 2.
            val caller = _viewState.value
            // New categories are appended to the current list. EmptyState is the state a
            // successful fetch sets, and onRetry relies on it. The screen title falls back to the
            // name given at creation.
            // The page is advanced as it is applied, before the list shows it, so an onLoadMore
            // that the longer list starts asks for the following page.
            currentPage++
            _viewState.value = caller.copy(
                stateType = CategoryScreenState.EmptyState,
                categoryName = response.label ?: categoryName,
                categories = caller.categories + categories.map(mapper::toBrowseCategoryUiModel),
                storeThumbnailUrl = getStoreThumbnailUrl(),
                storeDisplayName = getStoreDisplayName(),
                vendorIds = response.vendorIds,
                showAllEnabled = !zeDeliveryExperimentUseCase.isInExperiment(categoryId),
                loadingNewPage = false,
                hasNextPage = hasNextPage
            )
            // Logged only after a page has been applied, with the full response and only this
            // page's categories.
            categorySegment.logBrandListViewed(response,
                response.categories,
                categoryTitle,
                analyticsName,
                parentName,
                storeId)
        }
    }

    /**
     * Null when the account hides store info or the name is the empty string. The thumbnail check
     * below uses isNotBlank, so a whitespace-only URL also becomes null.
     */
    private suspend fun getStoreDisplayName(): String? {
        if (accountUseCase.shouldHideStoreInfo()) {
            return null
        }
        return accountUseCase.getStoreDisplayName().takeIf { it.isNotEmpty() }
    }

    private suspend fun getStoreThumbnailUrl(): String? {
        if (accountUseCase.shouldHideStoreInfo()) {
            return null
        }
        return accountUseCase.getStoreThumbnailUrl().takeIf { it.isNotBlank() }
    }

    /**
     * Builds one VendorListItem for each id, so two ids give two items. Null or empty input gives
     * null rather than an empty list.
     */
    private fun toVendorListItems(vendorIds: List<String>?): List<VendorListItem>? =
            mutableListOf<VendorListItem>().apply {
                vendorIds?.forEach { vendorId ->
                    add(VendorListItem.Builder().vendorid(vendorId).build())
                }
            }.takeIf { it.isNotEmpty() }

    /**
     * Analytics are sent before navigating. A Category item opens the product list, and any other
     * type opens a category screen with the item's level and the "Products" referrer. In both
     * cases the trail is cut back to the tapped item.
     */
    private fun onBreadcrumbsCategoryTapped(storeId: String?, breadcrumbsItem: BreadcrumbsItem, breadcrumbsData: BreadcrumbsData) {
        viewModelScope.launch {
            sendBreadcrumbAnalytics(storeId, breadcrumbsData.tileName, breadcrumbsItem.name)
            if (breadcrumbsItem.type is BreadcrumbsType.Category) {
                eventChannel.emit(CategoryNavigation.NavigateToProductList(
                    categoryName = breadcrumbsItem.name,
                    categoryId = breadcrumbsItem.id,
                    storeId = storeId,
                    breadcrumbsData = appendBreadcrumb(breadcrumbsItem, breadcrumbsData)
                )
                )
            } else {
                eventChannel.emit(CategoryNavigation.NavigateToCategory(
                    categoryName = breadcrumbsItem.name,
                    categoryId = breadcrumbsItem.id,
                    storeId = storeId,
                    categoryLevel = breadcrumbsItem.level,
                    tileName = breadcrumbsItem.name,
                    referrer = REFERRER_PRODUCTS,
                    breadcrumbsData = appendBreadcrumb(breadcrumbsItem, breadcrumbsData)
                )
                )
            }
        }
    }

    /**
     * Sends analytics first, then emits NavigateBack when isHome is true and NavigateUp otherwise.
     */
    private fun onBreadcrumbsHomeTapped(isHome: Boolean, categoryName: String, breadcrumbName: String) {
        viewModelScope.launch {
            sendBreadcrumbAnalytics(storeId, categoryName, breadcrumbName)
            if (isHome) {
                eventChannel.emit(CategoryNavigation.NavigateBack)
            } else {
                eventChannel.emit(CategoryNavigation.NavigateUp)
            }
        }
    }

    /**
     * tileName is stored as analyticsName and referrer as parentName. Both are then used in the
     * analytics calls.
     */
    private fun onCreate(event: CategoryScreenEvent.CategoryCreated) {
        categoryName = event.categoryName
        categoryId = event.categoryId
        storeId = event.storeId
        categoryLevel = event.categoryLevel
        analyticsName = event.tileName
        parentName = event.referrer
        breadcrumbsData = event.breadcrumbsData
        // vendorId is only assigned once this coroutine finishes. Any analytics that reads it
        // before then sends an empty vendor id.
        viewModelScope.launch {
            vendorId = accountUseCase.getVendorId().orEmpty()
        }
    }

    /**
     * For subcategory and Show All taps, the analytics call runs here synchronously, while
     * navigation is emitted from a launched coroutine.
     */
    fun onEvent(event: CategoryScreenEvent) {
        when(event){
            is CategoryScreenEvent.SubcategoryTapped -> {
                onSubcategoryTapped(event.props)
                // The brand name is the cell's text converted to a String, and the position is
                // widened to Long.
                categorySegment.logBrandClicked(
                        brandName = event.props.categoryNameInfo.text.toString(),
                        position = event.position.toLong(),
                        screenName = categoryTitle,
                        tileName = analyticsName,
                        vendorId = vendorId,
                        storeId = storeId,
                        vendorList = toVendorListItems(event.props.vendorIds)
                )            }
            is CategoryScreenEvent.ShowAllTapped -> {
                onShowAllTapped()
                categorySegment.logShowMoreButtonClicked(
                        buttonLabel = event.buttonLabel,
                        buttonName = SHOW_ALL_LABEL,
                        screenName = categoryTitle
                )
            }
            is CategoryScreenEvent.CategoryCreated -> {
                onCreate(event)
            }
            is CategoryScreenEvent.BackPressed -> onRetry()
            is CategoryScreenEvent.ScreenLoaded -> startFetchingCategories()
            is CategoryScreenEvent.CategoryBreadcrumbTapped -> onBreadcrumbsCategoryTapped(event.storeId, event.breadcrumbsItem, event.breadcrumbsData)
            is CategoryScreenEvent.HomeBreadcrumbTapped -> onBreadcrumbsHomeTapped(
                    event.isHome,
                    event.categoryName,
                    event.breadcrumbName
            )
            CategoryScreenEvent.OnRetryTapped -> onLoadMore()
        }
    }


    /**
     * When hasNextPage is false, the launched job ends without fetching. A call made while the
     * previous job is active is dropped rather than queued.
     */
    fun onLoadMore() {
        if (loadMoreJob?.isActive == true) return
        loadMoreJob = viewModelScope.launch {
            if (_viewState.value.hasNextPage) {
                // loadingNewPage is set before the fetch. Only a successful page, a response
                // without categories or a null response on a later page clears it again.
                _viewState.value = _viewState.value.copy(loadingNewPage = true)
                fetchCategories()
            }
        }
    }

    /**
     * In LoadingState or ErrorState this starts a fetch of currentPage. Any other state type,
     * whether EmptyState or one not shown, leaves it alone.
     */
    fun onRetry() {
        if (_viewState.value.stateType !is CategoryScreenState.EmptyState) {
            startFetchingCategories()
        }
    }

    /**
     * Opens the product list for this screen's own category, with its breadcrumbs passed on
     * unchanged.
     */
    fun onShowAllTapped() {
        viewModelScope.launch(dispatcher.main()) {
            eventChannel.emit(CategoryNavigation.NavigateToProductList(
                    categoryName, categoryId, storeId, breadcrumbsData))
        }
    }

    /**
     * A category with subcategories opens another category screen one level down, with the current
     * level as the referrer. Otherwise the product list opens. Either way the tapped category is
     * appended to the breadcrumbs.
     */
    private fun onSubcategoryTapped(props: CategoryListCellProps) {
        viewModelScope.launch(dispatcher.main()) {

            if (props.hasSubCategories) {
                eventChannel.emit(CategoryNavigation.NavigateToSubcategories(
                        categoryName = props.categoryNameInfo.text,
                        categoryId = props.categoryId,
                        storeId = storeId,
                        categoryLevel = encodedCategoryLevel,
                        tileName = analyticsName,
                        referrer = "Category Level $categoryLevel",
                        breadcrumbsData = buildCategoryBreadcrumbs(props.categoryId,
                                props.categoryNameInfo.text.toString(),
                                categoryLevel,
                                true)))
            } else {
                eventChannel.emit(CategoryNavigation.NavigateToProductList(
                        categoryName = props.categoryNameInfo.text,
                        categoryId = props.categoryId,
                        storeId = storeId,
                        breadcrumbsData = buildCategoryBreadcrumbs(props.categoryId,
                                props.categoryNameInfo.text.toString(),
                                categoryLevel,
                                false)))
            }
        }
    }

    /**
     * Neither currentPage nor the category list is reset here, so this fetches the page after the
     * last one applied and appends it. loadMoreJob does not guard this path.
     */
    fun startFetchingCategories() {
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(stateType = CategoryScreenState.LoadingState)
            fetchCategories()
        }
    }

    /**
     * The tileName argument is sent as the category name. vendorId is empty if onCreate's
     * coroutine has not finished yet.
     */
    private fun sendBreadcrumbAnalytics(storeId: String?, tileName: String, name: String) {
        categorySegment.trackBreadcrumbsInteraction(
                breadcrumbName = name,
                categoryName = tileName,
                screenName = categoryTitle,
                referrer = parentName,
                storeId = storeId,
                vendorId = vendorId
        )
    }

    /**
     * Returns null without breadcrumbs. Otherwise the use case truncates the trail to the given
     * item instead of adding to it.
     */
    private fun appendBreadcrumb(
        breadcrumbsItem: BreadcrumbsItem,
        breadcrumbsData: BreadcrumbsData?
    ): BreadcrumbsData? {
        return breadcrumbsData?.let {
            breadcrumbsUseCase.truncateToItem(breadcrumbsItem, breadcrumbsData)
        }
    }

    /**
     * Fixed labels for the fallback screen title, the breadcrumb referrer and the Show All
     * analytics button name.
     */
    companion object {
        private const val CATEGORIES_LABEL = "Categories"
        private const val REFERRER_PRODUCTS = "Products"
        private const val SHOW_ALL_LABEL = "Show All"
    }
}
