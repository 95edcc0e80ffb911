/*
 * Shows each entry of parameters.contentList as a page of a horizontal pager, each drawn at the
 * configured width and height, with a pager indicator underneath. Page changes and fully visible
 * pages are reported through the actions callbacks. With dynamic height on, the composable records
 * the tallest laid-out page and, once the indicator has laid out, can scroll every page into view
 * and then report that height through onMaxHeightDiscovered. Remembered state (tallest height,
 * indicator-loaded flag, last page) is shared between composition, effects and layout callbacks,
 * and the first two are reset whenever contentList changes.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.carousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.beescustomerdsm.extensions.onFullyVisible
import com.dranero.android.beesdsm.components.hexadsm.image.DSMImage
import com.dranero.android.beesdsm.extensions.compose.applyModifier
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.dranero.android.beesdsm.beescustomerdsm.R.dimen as Dimens

@OptIn(ExperimentalPagerApi::class)
@Composable
fun CustomerCarousel(
    modifier: Modifier = Modifier,
    parameters: CustomerCarouselParameters,
    actions: CustomerCarouselActions
) {
    // The raw height number is read as dp.
    val height: Dp = parameters.height.dp

    // Tallest page height seen so far; layout callbacks only raise it, and the content-list effect
    // resets it to zero.
    var currentMaxHeight by remember { mutableStateOf(0.dp) }

    val screenWidthConfiguration = LocalConfiguration.current.screenWidthDp
    var wasIndicatorLoaded by remember {
        mutableStateOf(false)
    }
    // An item never reaches the full screen width: width 400 on a 360 dp screen gives 359 dp,
    // while width 300 stays 300 dp.
    val itemWidth =
        if (parameters.width >= screenWidthConfiguration) (screenWidthConfiguration - 1).dp
        else parameters.width.dp
    val size = DpSize(itemWidth, height)
    // A null spacing falls back to the library's spacing dimension resource.
    val spacingHorizontal = parameters.spacing?.dp ?: dimensionResource(id = Dimens.spacing)
    val pagerState = rememberPagerState()
    // Holds the last page already reported, so onItemChanged fires once per new page; the starting
    // page 0 is never reported.
    var currentPage by remember {
        mutableStateOf(0)
    }
    // This check runs during composition, so the callback fires on the recomposition that sees the
    // pager's new page.
    if(currentPage != pagerState.currentPage) {
        actions.onItemChanged.invoke(pagerState.currentPage)
        currentPage = pagerState.currentPage
    }
    // Keyed on contentList, so a new list clears the indicator flag and tallest height before new
    // measuring starts.
    LaunchedEffect(parameters.contentList) {
        wasIndicatorLoaded = false
        currentMaxHeight = 0.dp
    }

    // Measuring waits until the indicator has laid out with a nonzero width.
    if (parameters.useDynamicHeight && wasIndicatorLoaded) {
        if (parameters.shouldRecalculateDynamicSize) {
            // Scroll through every page so each one is measured, then report the tallest height
            LaunchedEffect(parameters.contentList) {
                for (i in parameters.contentList.indices) {
                    pagerState.animateScrollToPage(i)
                }
                // Returns to the first page before the tallest height is reported.
                pagerState.animateScrollToPage(0)
                actions.onMaxHeightDiscovered.invoke(currentMaxHeight)
            }
        }
    }

    // A Float holding dp units, shared by both sides unless overridden.
    val defaultHorizontalPadding = remember(screenWidthConfiguration, itemWidth) {
        // Centers one item: (360 - 300) / 2 = 30 dp each side. It is recomputed whenever the
        // width or screen width change.
        mutableStateOf((screenWidthConfiguration - itemWidth.value) / 2)
    }
    val paddingStart = parameters.contentPaddingStart ?: defaultHorizontalPadding.value
    val paddingEnd = parameters.contentPaddingEnd ?: defaultHorizontalPadding.value
    val start:Float
    val end:Float
    // When either custom padding differs from the centred default, the sides swap on the last
    // page: start 16 and end 48 become start 48 and end 16 there.
    if (paddingStart != defaultHorizontalPadding.value || paddingEnd != defaultHorizontalPadding.value) {
        if (pagerState.currentPage == pagerState.pageCount -1) {
            start = paddingEnd
            end = paddingStart
        } else {
            start = paddingStart
            end = paddingEnd
        }
    } else {
        start = paddingStart
        end = paddingEnd
    }
    // A single page always uses the centred padding, ignoring custom values.
    val horizontalPadding = if (pagerState.pageCount == 1) defaultHorizontalPadding.value else start
    val horizontalPadding2 = if (pagerState.pageCount == 1) defaultHorizontalPadding.value else end
    // Captured here so the positioning callback can turn pixel heights into dp.
    val density = LocalDensity.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalPager(
            count = parameters.contentList.size,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("customer_carousel"),
            state = pagerState,
            itemSpacing = spacingHorizontal,
            contentPadding = PaddingValues(
                start = horizontalPadding.dp,
                end = horizontalPadding2.dp
            )
        ) { page ->
            Box(
                modifier = Modifier
                    .onFullyVisible(LocalConfiguration.current) {
                        actions.onItemViewed.invoke(page)
                    }.applyModifier(parameters.useDynamicHeight) {
                        // Each laid-out page raises currentMaxHeight when taller, e.g. pages of
                        // 120 dp and 180 dp leave 180 dp.
                        Modifier.onGloballyPositioned { coordinates ->
                            currentMaxHeight = maxOf(
                                with(density) { coordinates.size.height.toDp() },
                                currentMaxHeight
                            )
                        }
                    }
            ) {
                // Each content lambda receives the same item size computed above.
                parameters.contentList[page].invoke(size)
            }
        }

        CustomerPagerIndicator(modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = dimensionResource(id = Dimens.spacing))
                .testTag("customer_carousel_pager_indicator")
                .onGloballyPositioned { coordinates ->
                    if (coordinates.size.width > 0) {
                        // Setting this flag enables the measuring pass above for a dynamic-height
                        // carousel.
                        wasIndicatorLoaded = true
                    }
                },
            pagerState = pagerState,
            theme = parameters.theme)
    }
}


/**
 * Previews three images at a width of 100 and height of 150, with default actions.
 */
@Preview
@Composable
fun PreviewCustomerCarousel() {
    val carouselItems = List(3) {
        DSMImage(LocalContext.current)
    }
    CustomerCarousel(
        parameters = CustomerCarouselParameters(
            images = carouselItems,
            contentType = CustomerCarouselContentType.IMAGE,
            width = 100f,
            height = 150f
        ),
        actions = CustomerCarouselActions()
    )
}
