/*
 * Builds the home screen in Compose: a pull-to-refresh box holding a scrolling column of a header
 * plus view-model-driven sections, with a toolbar that shows once the scroll passes the header's
 * measured height. HomeMainLayout triggers the home view model's section fetch and component load
 * once, and LaunchedHome routes the view model's actions to component loaders, scrolling or
 * register navigation. The loaders push only non-null content back into the view model, whose
 * flows the section composables below collect and render. A pull sets a refreshing flag that is
 * cleared only after both the categories and banners loading flows report NOT_LOADING.
 */
package com.dranero.android.beeshome.features.home.presentation

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.dranero.android.beeshome.features.banners.presentation.Banners
import com.dranero.android.beeshome.features.home.model.LoadingState
import com.dranero.android.beeshome.features.home.viewmodel.DsmHomeViewModel
import com.dranero.android.beeshome.features.newproductscarousel.presentation.ui.NewProductsCarouselScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.DeeplinkActions as BrowseCommonsActions
import unnamed.HomeCallbacks
import unnamed.HomeParameters
import unnamed.R
import unnamed.ScreenUtils

/**
 * Root home composable; swaps the whole content for an error view while the home view model's
 * error state is true.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeMainLayout(
    homeParameters: HomeParameters,
    homeActions: HomeCallbacks,
    browseCommonsActions: BrowseCommonsActions,
    verticalScrollState: ScrollState,
    header: @Composable (modifier: Modifier) -> Unit,
    animatedToolbar: @Composable (showToolbar: Boolean) -> Unit
) {
    val context = LocalContext.current
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    // Saved across configuration changes and starts at 0, so until the header is measured any
    // scroll above 0 shows the toolbar; with a 300 px header, a scroll of 301 px sets showToolbar.
    val headerHeightPx = rememberSaveable { mutableStateOf(0) }
    val homeSections = homeParameters.homeViewModel.homeSectionsFlow.collectAsState()
    // derivedStateOf makes readers recompose only when the boolean flips, not on every scrolled
    // pixel; the remember has no key, so it keeps reading the scroll state from the first
    // composition.
    val showToolbar by remember { derivedStateOf { verticalScrollState.value > headerHeightPx.value } }

    LaunchedHome(homeParameters, context, coroutineScope, verticalScrollState, homeActions)

    // Keyed on Unit, so this runs once per entry into composition, in the order fetch sections,
    // load components, then reset loading.
    LaunchedEffect(key1 = Unit, block = {
        homeParameters.homeViewModel.fetchHomeSection()
        homeParameters.homeViewModel.loadHomeComponents()
        // Reset the HomeViewModel loading state after initialize it
        homeParameters.homeViewModel.setLoadingState(LoadingState.NOT_LOADING)
    })

    // These are plain locals, not remembered; the two collectors below share the pair captured in
    // the first composition, and the indicator clears only when each flow's latest value is
    // NOT_LOADING. If categories finishes while banners is still loading, refreshing stays true
    // until banners emits NOT_LOADING.
    var isCategoriesRefreshed = false
    var isBannersRefreshed = false
    val refreshScope = rememberCoroutineScope()
    val refreshing = remember { mutableStateOf(false) }

    // collectLatest means a newer loading value cancels handling of an older one, so the flag
    // always reflects the latest emission.
    LaunchedEffect(key1 = Unit, block = {
        homeParameters.categoriesViewModel.loading.collectLatest {
            isCategoriesRefreshed = it == LoadingState.NOT_LOADING
            if (isCategoriesRefreshed && isBannersRefreshed) {
                refreshing.value = false
            }
        }
    })

    LaunchedEffect(key1 = Unit, block = {
        homeParameters.bannersViewModel.getLoading().collectLatest {
            isBannersRefreshed = it == LoadingState.NOT_LOADING
            if (isBannersRefreshed && isCategoriesRefreshed) {
                refreshing.value = false
            }
        }
    })

    // Read on every composition; when its value is true the error view replaces the scrolling
    // content below.
    val errorState = homeParameters.homeViewModel.getErrorState()

    // Marks the screen as refreshing and asks for a simple reload
    fun refresh() = refreshScope.launch {
        // Set before the reload so the indicator shows at once; only the two loading collectors
        // above set it back to false.
        refreshing.value = true
        homeActions.reloadHome.invoke(LoadingState.SIMPLE_LOADING)
    }

    // Pulling calls the local refresh, which asks for a SIMPLE_LOADING reload, while the error
    // retry below uses FULL_LOADING.
    val pullRefreshState = rememberPullRefreshState(refreshing.value, ::refresh)

    // Runs during composition, so the window height is sent to the view model again on every
    // recomposition.
    homeParameters.homeViewModel.setWindowHeightDp(ScreenUtils.getWindowHeightDp(context))
    if (errorState.value) {
        ErrorState(
            modifier = Modifier.testTag("error_state_test_tag"),
            onRetryButtonClick = {
                homeParameters.homeViewModel.setWindowHeightDp(ScreenUtils.getWindowHeightDp(context))
                homeActions.reloadHome.invoke(LoadingState.FULL_LOADING)
            },
        )
    } else {
        // Children of the Box stack in order, so the toolbar and the refresh indicator are drawn
        // above the scrolled column.
        Box(
            modifier = Modifier
                .pullRefresh(pullRefreshState)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(verticalScrollState)
                    .testTag("main_content_test_tag")
                    .padding(top = dimensionResource(id = R.dimen.home_top_spacing)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Because onGloballyPositioned comes after padding, the stored height is the
                // header's content area without its padding, and it drives showToolbar.
                header(
                    Modifier
                        .padding(
                            start = dimensionResource(id = R.dimen.home_horizontal_spacing),
                            top = dimensionResource(id = R.dimen.home_top_spacing),
                            end = dimensionResource(id = R.dimen.home_horizontal_spacing),
                            bottom = dimensionResource(id = R.dimen.home_header_bottom_spacing)
                        )
                        .onGloballyPositioned { headerCoordinates ->
                            headerHeightPx.value = headerCoordinates.size.height
                        }
                )
                // Sections render in list order, each through getSection on the current state
                // value; an empty list leaves only the header.
                for (section in homeSections.value.sections) {
                    homeSections.value.getSection(
                        section,
                        homeParameters,
                        homeActions,
                        browseCommonsActions
                    )
                }
            }
            animatedToolbar(showToolbar)
            PullRefreshIndicator(refreshing.value, pullRefreshState, Modifier.align(Alignment.TopCenter))
        }
    }
}

@Composable
private fun LaunchedHome(
    homeParameters: HomeParameters,
    context: Context,
    coroutineScope: CoroutineScope,
    verticalScrollState: ScrollState,
    homeActions: HomeCallbacks
) {
    // Keyed on Unit and using collect, so actions are handled one at a time in emission order for
    // as long as the composable stays composed.
    LaunchedEffect(key1 = Unit, block = {
        homeParameters.homeViewModel.viewActionFlow.collect { effect ->
            when (effect) {
                is DsmHomeViewModel.ViewAction.ShowQuickOrderView ->
                    showQuickOrderView(effect.accountId, homeParameters, context)
                is DsmHomeViewModel.ViewAction.ShowTopDealsView ->
                    showTopDealsComponent(homeParameters, effect.isSimpleLoading)
                is DsmHomeViewModel.ViewAction.ScrollTo ->
                    coroutineScope.launch { verticalScrollState.animateScrollTo(effect.position) }
                is DsmHomeViewModel.ViewAction.GoToRegister ->
                    homeActions.openRegister.invoke(effect.document, effect.businessName, effect.vendorName, effect.vendorId)
                is DsmHomeViewModel.ViewAction.ShowFeaturedOffersView ->
                    showFeaturedOffersComponent(homeParameters)
            }
        }
    })
}

/**
 * A null result is ignored, so any featured offers content already in the view model stays on
 * screen.
 */
private fun showFeaturedOffersComponent(homeParameters: HomeParameters) {
    homeParameters.homeComponents.loadFeaturedOffers { content ->
        if (content != null) {
            homeParameters.homeViewModel.updateFeaturedOffers(content)
        }
    }
}

/**
 * Forwards the account id from the ShowQuickOrderView action; a null result leaves the previous
 * quick order content unchanged.
 */
private fun showQuickOrderView(value: String, homeParameters: HomeParameters, context: Context) {
    homeParameters.homeComponents.loadQuickOrder(value, context) { content ->
        if (content != null) {
            homeParameters.homeViewModel.updateQuickOrder(content)
        }
    }
}

/**
 * Receives the action's isSimpleLoading flag and passes it unchanged to the loader; null content
 * is dropped.
 */
private fun showTopDealsComponent(homeParameters: HomeParameters, isVisible: Boolean) {
    homeParameters.homeComponents.loadTopDeals(isVisible) { content ->
        if (content != null) {
            homeParameters.homeViewModel.updateTopDeals(content)
        }
    }
}

/**
 * Renders nothing until categories are non-empty and while the banners visible state is true; the
 * named arguments select the imported Banners overload, not this one.
 */
@Composable
fun Banners(
    homeParameters: HomeParameters,
    homeActions: HomeCallbacks,
    browseCommonsActions: BrowseCommonsActions
) {
    val categoriesState = homeParameters.categoriesViewModel.categoriesState.collectAsState()
    val bannersLoading = homeParameters.bannersViewModel.getBannersVisibleState().collectAsState()
    if (categoriesState.value.allCategories.isEmpty()){
        return
    }
    if (bannersLoading.value){
        return
    }
    Banners(
        dsmBannersViewModel = homeParameters.bannersViewModel,
        browseListener = homeParameters.browseListener,
        launchUrl = homeActions.launchUrl,
        browseCommonsActions = browseCommonsActions
    )
}

@Composable
fun FeaturedOffers(homeParameters: HomeParameters) {
    // Saved across configuration changes; it becomes true once the measured height is above 0,
    // adding 16 dp bottom padding only when something is actually drawn.
    val isFeaturedOffersShowing = rememberSaveable { mutableStateOf(false) }
    val featuredOffersState = homeParameters.homeViewModel.featuredOffersFlow.collectAsState()
    Box(
        modifier = Modifier
            .testTag("featured_offers_test_tag")
            .padding(
                bottom = if (isFeaturedOffersShowing.value) dimensionResource(id = R.dimen.dp_16) else 0.dp
            ).onGloballyPositioned {
                // Measured inside the padding, so adding the padding does not change the height
                // this check reads.
                isFeaturedOffersShowing.value = it.size.height > 0
            }
    ) {
        featuredOffersState.value.featuredOffersContent?.invoke()
    }
}

@Composable
fun QuickOrder(homeParameters: HomeParameters) {

    // Same measure-then-pad pattern as FeaturedOffers, saved across configuration changes.
    val isQuickOrderShowing = rememberSaveable { mutableStateOf(false) }
    val quickOrderState = homeParameters.homeViewModel.quickOrderStateFlow.collectAsState()
    val categoriesState = homeParameters.categoriesViewModel.categoriesState.collectAsState()
    val bottomPadding = if (isQuickOrderShowing.value) dimensionResource(id = R.dimen.dp_16) else 0.dp

    val content = quickOrderState.value.quickOrderContent
    // The box is composed only when quick order content exists and categories are loaded;
    // otherwise nothing is laid out, and the saved flag keeps its last value.
    if (content != null && categoriesState.value.allCategories.isNotEmpty()) {
        Box(
            modifier = Modifier
                .testTag("recommender_test_tag")
                .padding(
                    bottom = bottomPadding
                ).onGloballyPositioned {
                    isQuickOrderShowing.value = it.size.height > 0
                }
        ) {
            content.invoke()
        }
    }
}

@Composable
fun TopDeals(homeParameters: HomeParameters) {
    // Starts false, so the first frame has no bottom padding; the padding appears once the content
    // reports a height above 0.
    val isTopDealsShowing = rememberSaveable { mutableStateOf(false) }
    val topDealsState = homeParameters.homeViewModel.topDealsStateFlow.collectAsState()
    Box(
        modifier = Modifier
            .testTag("top_deals_test_tag")
            .padding(
                bottom = if (isTopDealsShowing.value) dimensionResource(id = R.dimen.dp_16) else 0.dp
            ).onGloballyPositioned {
                isTopDealsShowing.value = it.size.height > 0
            }
    ) {
        topDealsState.value.topDealsContent?.invoke()
    }
}

@Composable
fun NewProducts(homeParameters: HomeParameters) {
    val newProductsState = homeParameters.homeViewModel.newProductsStateFlow.collectAsState()
    // derivedStateOf recomposes this only when the enabled flag changes, not on every new
    // newProducts state.
    val isNewProductsEnabled by remember {
        derivedStateOf {
            newProductsState.value.isNewProductsEnabled
        }
    }

    if (isNewProductsEnabled) {
        // The carousel gets its own view model from the parameters and is composed only while the
        // flag is true.
        NewProductsCarouselScreen(homeParameters.newProductsCarouselViewModel)
    }
}
