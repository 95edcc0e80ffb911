/*
 * A Compose-based category page. onCreate turns the fragment arguments into a CategoryCreated
 * event, and ScreenLoaded follows only on a fresh start. CategoryScreen renders the view model's
 * StateFlow and asks for the next page when the list nears its end. onViewCreated collects the
 * view model's navigation events in the view lifecycle and maps each one to a nav action or a
 * listener call.
 */
package com.dranero.android.beesproductspage.ui.category.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsData
import com.dranero.android.browsecommons.compose.errorcomponent.DefaultErrorComponent
import com.dranero.android.browsecommons.compose.loadingcomponent.LoadingComponent
import kotlinx.coroutines.launch
import unnamed.CategoryNavDirections
import unnamed.ProductListener
import unnamed.navigateSafely

/**
 * The Compose category page (the main graph's `categoryFragmentCompose`, opened by the
 * `ActionOpenCategoryCompose*` actions): its arguments make the view model's
 * [CategoryScreenEvent.CategoryCreated]; the page shows the trail, the category's name with its
 * "see all" and its sub-categories, loading the next page as the list nears its end. A sub-category
 * opens its own sub-categories or its products, "see all" the category's products.
 */
class CategoryFragmentCompose : Fragment() {

    /**
     * The view model is built with an empty Bundle; the page's arguments reach it only through the
     * CategoryCreated event.
     */
    internal val categoryViewModel: CategoryViewModelCompose by lazy(
        CategoryViewModelProvider(this, null, { Bundle() }, ViewModelStoreHolderProvider(this), null)
    )

    internal val productListener: ProductListener by lazy(NavigationHandlerProvider(this, null, null))

    /**
     * Read from the arguments on each access; requireArguments throws when the fragment has none.
     */
    internal val breadcrumbsData: BreadcrumbsData?
        get() = BundleCompat.getParcelable(requireArguments(), "breadcrumbsData", BreadcrumbsData::class.java)

    internal val storeId: String?
        get() = requireArguments().getString("storeId")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = requireArguments()
        // Sent on every onCreate, including when the fragment is recreated.
        categoryViewModel.onEvent(
            CategoryScreenEvent.CategoryCreated(
                categoryName = arguments.getString("categoryName").orEmpty(),
                categoryId = arguments.getString("categoryId").orEmpty(),
                storeId = storeId,
                categoryLevel = arguments.getString("categoryLevel"),
                tileName = arguments.getString("tileName"),
                referrer = arguments.getString("referrer"),
                breadcrumbsData = breadcrumbsData
            )
        )
        // Skipped when restoring from saved state, so the screen-load step runs once per fresh
        // start.
        if (savedInstanceState == null) categoryViewModel.onEvent(CategoryScreenEvent.ScreenLoaded)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // CategoryScreenContent returns a composable, which is invoked here.
            setContent { CategoryScreenContent(this@CategoryFragmentCompose)() }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to the view lifecycle and starts again with each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            categoryViewModel.events.collect { event ->
                when (event) {
                    is CategoryNavigation.NavigateToProductList -> findNavController().navigateSafely(
                        CategoryNavDirections.openPlp(event.categoryName.orEmpty(), event.categoryId, event.storeId, null, event.breadcrumbsData)
                    )
                    is CategoryNavigation.NavigateToSubcategories -> findNavController().navigateSafely(
                        CategoryNavDirections.openCategoryCompose(
                            event.categoryName.orEmpty(), event.categoryId, event.storeId, event.categoryLevel,
                            event.tileName, event.referrer, event.breadcrumbsData
                        )
                    )
                    is CategoryNavigation.NavigateToCategory -> findNavController().navigateSafely(
                        CategoryNavDirections.openCategoryCompose(
                            event.categoryName, event.categoryId, event.storeId, event.categoryLevel,
                            event.tileName, event.referrer, event.breadcrumbsData
                        )
                    )
                    // Back leads home, while up uses the listener's own up navigation.
                    CategoryNavigation.NavigateBack -> productListener.goHome()
                    CategoryNavigation.NavigateUp -> productListener.onNavigateUp()
                }
            }
        }
    }

    /**
     * The page for the view model's state: the loading rows until the first page, the error with
     * its retry while nothing is listed, else the list.
     */
    @Composable
    internal fun CategoryScreen() {
        val state by categoryViewModel.viewState.collectAsState()
        val onEvent = remember { CategoryEventHandler(categoryViewModel) }
        val listState = rememberLazyListState()
        // Keyed on loadingNewPage, so the near-the-end check is rebuilt each time that flag flips.
        // It therefore does not fire again while a page is already loading.
        val shouldStartPaginate = remember(state.loadingNewPage) {
            derivedStateOf(ShouldStartPaginateCheck(state.loadingNewPage, listState))
        }
        // The effect restarts whenever the check's value changes, and it acts only when the value
        // becomes true.
        LaunchedEffect(shouldStartPaginate.value) {
            if (shouldStartPaginate.value) CategoryRetryEffect(onEvent)(this)
        }
        when {
            // The error shows only while nothing is listed; once categories are present, an error
            // state keeps the list on screen.
            state.categories.isEmpty() && state.stateType is CategoryScreenState.ErrorState ->
                DefaultErrorComponent(onClick = { categoryViewModel.onRetry() }, testTag = "category_error")
            // An empty list without an error counts as still loading.
            state.categories.isEmpty() -> LoadingComponent(Modifier.fillMaxSize(), testTag = "category_loading")
            else -> LazyColumn(state = listState, modifier = Modifier.fillMaxSize().testTag("category_list")) {
                // The rows come in a fixed order: breadcrumbs, the name with its see-all, one row
                // per category, then the paging footer.
                item { BreadcrumbsItemContent(this@CategoryFragmentCompose)(this) }
                item { ShowAllItemContent(state.categoryName, state.showAllEnabled, onEvent, this@CategoryFragmentCompose)(this) }
                items(state.categories.size) { index -> CategoryItemsContent(state.categories, onEvent)(this, index) }
                // The footer row is always present; loadingNewPage decides what it shows.
                item { LoadingFooterItemContent(state.loadingNewPage)(this) }
            }
        }
    }
}
