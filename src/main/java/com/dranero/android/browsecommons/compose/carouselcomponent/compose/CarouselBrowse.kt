/*
 * Shows a horizontal pager of content slots with a page indicator below it, sizing each page from
 * the parameters and the screen width. Page changes are reported to `onItemChanged`, and a page
 * counts as viewed through `onItemViewed` once it is fully visible. With dynamic height on, each
 * page's laid-out height raises a shared maximum that is reported after a one-time scroll through
 * all pages. That scroll waits until the indicator has a non-zero height. A new content list
 * resets both the maximum and the indicator flag, so the measurement starts again.
 */
package com.dranero.android.browsecommons.compose.carouselcomponent.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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

import com.dranero.android.beesdsm.components.hexadsm.image.DSMImage
import com.dranero.android.beesdsm.extensions.compose.applyModifier
import com.dranero.android.browsecommons.R
import com.dranero.android.browsecommons.compose.carouselcomponent.ContentType
import com.dranero.android.browsecommons.compose.carouselcomponent.Parameters
import com.dranero.android.browsecommons.extensions.onFullyVisible
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState

/**
 * @Composable UI component for the browse carousel.
 * @param parameters a data class containing the parameters necessary for the composable to
 * render the carousel content and its layout values.
 * This component leverages the Google Accompanist-Pager library in order to create the carousel UI.
 * The composable layout consists on a [HorizontalPager] with the dynamic content and the
 * page indicator showing the position and size of the items.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun CarouselBrowse(
    parameters: Parameters,
    shouldRecalculateDynamicSize: Boolean = false,
    onItemViewed: (Int) -> Unit = { },
    onItemChanged: (Int) -> Unit = { },
    onMaxHeightDiscovered: (Dp) -> Unit = { }
) {
    val height = parameters.height.dp
    // Largest page height seen so far, in dp; starts at 0 so the first measured page sets it.
    val currentMaxHeight  = remember { mutableStateOf(value = 0.dp) }
    // Becomes true once the indicator has a non-zero height, which is what lets the measuring
    // scroll start.
    val wasIndicatorLoaded = remember { mutableStateOf(value = false) }

    // Requested widths at or above the screen width are clamped to one dp less than it; for
    // example, a 400 request on a 360dp screen gives 359dp.
    val width =
        if (parameters.width >= LocalConfiguration.current.screenWidthDp) {
            (LocalConfiguration.current.screenWidthDp.dp - 1.dp)
        } else {
            parameters.width.dp
        }
    val size = DpSize(width = width, height = height)

    // A spacing of exactly 0 falls back to the `spacing_xs` dimension instead of meaning no gap.
    val spacing = if (parameters.spacing == 0f) dimensionResource(id = R.dimen.spacing_xs) else parameters.spacing.dp

    val pagerState = rememberPagerState()
    val currentPage = remember { mutableStateOf(value = 0) }
    // The check runs during composition, and `currentPage` starts at 0, so the first page does not
    // fire; moving to page 2 fires `onItemChanged(2)` once.
    if (currentPage.value != pagerState.currentPage) {
        onItemChanged(pagerState.currentPage)
        currentPage.value = pagerState.currentPage
    }

    //Invalidate previous maxHeight calculation when the content changes
    LaunchedEffect(
        key1 = parameters.contentList,
        block = {
            wasIndicatorLoaded.value = false
            currentMaxHeight.value = 0.dp
    })

    // The effect is keyed on `contentList`, so the pass runs once per list while all three
    // conditions hold. The maximum is reported only after the scroll back to page 0 returns.
    if (parameters.useDynamicHeight && wasIndicatorLoaded.value && shouldRecalculateDynamicSize) {
        // Scroll through every page so each one gets measured, then go back to the first one
        LaunchedEffect(key1 = parameters.contentList, block = {
            parameters.contentList.forEachIndexed { index, _ ->
                pagerState.scrollToPage(page = index)
            }
            pagerState.scrollToPage(page = 0)
            onMaxHeightDiscovered(currentMaxHeight.value)
        })
    }

    // This horizontal padding centres one page and lets its neighbours show at the edges; a 300dp
    // page on a 360dp screen gets 30dp on each side.
    val paddingForPreview = (LocalConfiguration.current.screenWidthDp.dp - width) / 2
    val density = LocalDensity.current

    Column {
        HorizontalPager(
            count = parameters.contentList.size,
            modifier = Modifier.fillMaxWidth().testTag("carousel"),
            state = pagerState,
            itemSpacing = spacing,
            contentPadding = PaddingValues(horizontal = paddingForPreview),
        ) { index ->
            Box(
                modifier = Modifier
                    .onFullyVisible(LocalConfiguration.current, { onItemViewed(index) })
                    .applyModifier(condition = parameters.useDynamicHeight, modifier = {
                        Modifier.onGloballyPositioned { coordinates ->
                            with(density) {
                                // Pixel height is converted with the current density so it can be
                                // compared with the dp maximum.
                                val newSize = coordinates.size.height.toDp()
                                // The maximum only ever grows here; it goes back to 0 only when
                                // the content list changes.
                                if (newSize > currentMaxHeight.value) {
                                    currentMaxHeight.value = newSize
                                }
                            }
                        }
                    })
            ) {
                // Each slot is a function of the shared size, so every page is given the same
                // width and height.
                parameters.contentList[index](size)
            }
        }
        CustomPagerIndicatorHome(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    top = dimensionResource(id = R.dimen.spacing_xs)
                )
                .testTag("pager_indicator")
                .onGloballyPositioned {
                    // Early layout passes can report zero height, so only a positive height marks
                    // the indicator as loaded.
                    if (it.size.height > 0) {
                        wasIndicatorLoaded.value = true
                    }
                },
            pagerState = pagerState,
            theme = parameters.theme
        )
    }
}

@Preview
@Composable
fun PreviewCarouselBrowse() {
    // Ten images at a height of 100 and a width of 150, with dynamic height left at its default.
    CarouselBrowse(
        parameters = Parameters(
            dsmImageList = List(10) {
                DSMImage(LocalContext.current)
            },
            contentType = ContentType.IMAGE,
            height = 100f,
            width = 150f
        ),
        onItemViewed = { }
    )
}
