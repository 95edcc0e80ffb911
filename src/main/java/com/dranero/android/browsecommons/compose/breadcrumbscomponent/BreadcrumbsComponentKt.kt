/*
 * Renders a breadcrumb trail in Jetpack Compose from a props object that carries a load state, a
 * tile name, the list of items and the click callbacks. The top-level composable chooses a layout
 * from the state: a home icon followed by a horizontally scrolling list when loaded, a skeleton
 * placeholder when loading, and nothing for any other state. The list draws a chevron before every
 * item, shows the final entry as a bold label that cannot be clicked, and turns earlier entries
 * into clickable text that reports either a home click or a category click together with the tile
 * name. A thin scrollbar bound to the same lazy list state can appear beneath the list. Press
 * feedback comes from animated colour changes rather than ripples.
 */
package com.dranero.android.browsecommons.compose.breadcrumbscomponent

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.Icon
import com.dranero.android.beesdsm.components.hexadsm.scrollbar.HorizontalScrollbar
import com.dranero.android.beesdsm.components.hexadsm.scrollbar.ScrollbarStyle
import com.dranero.android.beesdsm.components.hexadsm.scrollbar.rememberScrollbarAdapter
import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.Parameters
import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.compose.SkeletonLoader
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.workSanSemiBold
import com.dranero.android.beesdsm.theme.workSansFontFamily
import com.dranero.android.browsecommons.breadcrumbs.enum_.BreadcrumbsState
import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsActions
import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsData
import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsItem
import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsProps
import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsType
import com.dranero.android.browsecommons.R


@Composable
public fun BreadcrumbsComponent(
    breadCrumbsProps: BreadcrumbsProps
) {
    // Only LOADED and LOADING draw anything; the else branch leaves every other state with no UI
    // at all, so no space is taken.
    when(breadCrumbsProps.data.state) {
        BreadcrumbsState.LOADED ->  {
            val graySecondaryColor = colorResource(id = R.color.graySecondary)
            val blackPrimaryColor = colorResource(id = R.color.blackPrimary)
            val containerPadding = dimensionResource(id = R.dimen.contentPadding)
            // The same interaction source is passed to the clickable Box below, so its pressed
            // state drives the icon colour; remember keeps one instance across recompositions so
            // the press is not lost mid-gesture.
            val interactionSource = remember { MutableInteractionSource() }
            // Animates between the two colours instead of switching at once: black while the home
            // box is pressed, gray otherwise. Because indication is null, this colour change is
            // the only visible press feedback.
            val iconColor by animateColorAsState(
                if (interactionSource.collectIsPressedAsState().value) blackPrimaryColor else graySecondaryColor
            )

            Row(
                modifier = Modifier
                    .padding(start = containerPadding, top = containerPadding, bottom = containerPadding)
                    .testTag("breadcrumbs"),
                horizontalArrangement = Arrangement.Center) {
                // A fixed 24dp square gives the home icon a stable touch target; the click reports
                // true, the tile name and the literal label "Home", unlike category-level home
                // clicks which pass false and the item's own name.
                Box(
                    modifier = Modifier
                        .height(24.dp)
                        .width(24.dp)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = {
                                breadCrumbsProps.actions.homeClicked.invoke(
                                    true,
                                    breadCrumbsProps.data.tileName,
                                    "Home")
                            }
                        )
                        .testTag("breadcrumbs_home_icon"),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        name = Name.HOME,
                        size = Size.MEDIUM,
                        color = iconColor.toArgb()
                    )
                }

                // Receives the already resolved colours so the list, chevrons and labels match the
                // home icon palette without reading the resources again.
                BreadcrumbsList(
                    breadCrumbsProps = breadCrumbsProps,
                    blackPrimaryColor = blackPrimaryColor,
                    graySecondaryColor = graySecondaryColor
                )
            }
        }
        BreadcrumbsState.LOADING -> {
            // The 16dp horizontal padding here differs from the loaded row, which pads only start,
            // top and bottom with the contentPadding resource.
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .testTag("skeleton_breadcrumbs")
            ) {
                // Three arguments are null and the third is 24.dp.value, a plain float of 24, the
                // same height used for the home box and the list row in the loaded state.
                SkeletonLoader(
                    Parameters(
                        null,
                        null,
                        24.dp.value,
                        null
                    )
                )
            }
        }
        else -> Unit
    }
}

@Composable
fun BreadcrumbsList(
    breadCrumbsProps: BreadcrumbsProps,
    blackPrimaryColor: Color,
    graySecondaryColor: Color
) {
    // Remembered so the scroll position survives recomposition; the same state object feeds both
    // the LazyRow and the scrollbar's visibility test and adapter.
    val listState = rememberLazyListState()

    Column {
        // The row height is fixed at 24dp so it lines up with the home box beside it.
        LazyRow(
            modifier = Modifier
                .height(24.dp)
                .testTag("breadcrumbs_list"),
            state = listState,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Every item, the first included, is preceded by a gray chevron, so the first chevron
            // separates the home icon from the first crumb. An empty list renders no items, so
            // last() below is never called on it.
            items(items = breadCrumbsProps.data.items) { listItem ->
                Icon(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .testTag("breadcrumbs_chevron_icon"),
                    name = Name.CHEVRON_RIGHT,
                    size = Size.TINY,
                    color = graySecondaryColor.toArgb()
                )

                // The branch is chosen by equality with the list's final element, evaluated per
                // item: with items A, B, C only C matches, so A and B become clickable text and C
                // the bold label. Any earlier item equal to the last one would take the same
                // branch.
                when(listItem) {
                    breadCrumbsProps.data.items.last() -> {
                        BreadcrumbsMainCategoryText(
                            it = listItem,
                            blackPrimaryColor = blackPrimaryColor
                        )
                    }
                    else -> {
                        BreadcrumbsCategoryText(
                            it = listItem,
                            blackPrimaryColor = blackPrimaryColor,
                            graySecondaryColor = graySecondaryColor,
                            breadCrumbsProps = breadCrumbsProps
                        )
                    }
                }
            }
        }

        // The scrollbar is only shown while the list is scrolling with content hidden on both sides
        if (listState.canScrollBackward && listState.canScrollForward && listState.isScrollInProgress) {
            BreadcrumbsScrollbar(scrollState = listState)
        }
    }
}

@Composable
fun BreadcrumbsCategoryText(
    it: BreadcrumbsItem,
    blackPrimaryColor: Color,
    graySecondaryColor: Color,
    breadCrumbsProps: BreadcrumbsProps
) {
    // Each category text keeps its own interaction source, so pressing one crumb recolours only
    // that crumb.
    val interactionSource = remember { MutableInteractionSource() }
    val textColor by animateColorAsState(
        if (interactionSource.collectIsPressedAsState().value) blackPrimaryColor else graySecondaryColor
    )

    Text(
        text = it.name,
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    when (it.type) {
                        // An item whose type equals Home(false) is routed to homeClicked with
                        // false and its own name; every other type goes to categoryClicked with
                        // the whole item and the tile name.
                        BreadcrumbsType.Home(false) -> {
                            breadCrumbsProps.actions.homeClicked.invoke(
                                false,
                                breadCrumbsProps.data.tileName,
                                it.name)
                        }
                        else -> {
                            breadCrumbsProps.actions.categoryClicked.invoke(
                                it,
                                breadCrumbsProps.data.tileName
                            )
                        }
                    }
                }
            )
            .testTag("breadcrumbs_category"),
        fontSize = textSizeResource(R.dimen.textSize),
        color = textColor,
        fontFamily = workSansFontFamily
    )
}

/**
 * The final crumb has no clickable modifier, uses the semibold weight and is always black, with
 * 8dp end padding so the row does not end flush against its last label.
 */
@Composable
fun BreadcrumbsMainCategoryText(
    it: BreadcrumbsItem,
    blackPrimaryColor: Color
) {
    Text(
        modifier = Modifier
            .padding(end = 8.dp)
            .testTag("breadcrumbs_last_category"),
        text = it.name,
        fontSize = textSizeResource(R.dimen.textSize),
        fontWeight = workSanSemiBold.weight,
        color = blackPrimaryColor,
        fontFamily = workSansFontFamily
    )
}

@Composable
fun BreadcrumbsScrollbar(scrollState: LazyListState) {
    // One resource id serves three roles: the scrollbar's box height, both thickness arguments of
    // the style, and the corner radius, so changing it rescales all of them together.
    val scrollbarSize = com.dranero.android.beesdsm.R.dimen.size_raw_4_px
    val scrollbarThickness = dimensionResource(id = scrollbarSize)
    val scrollbarShape = RoundedCornerShape(dimensionResource(id = scrollbarSize))

    // The box fills the width and centres a 160dp scrollbar inside it; the end padding uses
    // contentPadding so the bar stays centred under the list, which starts after the row's start
    // padding.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = dimensionResource(id = R.dimen.scrollbarTopPadding),
                end = dimensionResource(id = R.dimen.contentPadding)
            )
            .height(scrollbarThickness),
        contentAlignment = Alignment.Center
    ) {
        // The adapter is remembered for the given list state, so the bar tracks the same scroll
        // offset the LazyRow reports.
        HorizontalScrollbar(
            adapter = rememberScrollbarAdapter(scrollState),
            modifier = Modifier
                .width(160.dp)
                .height(scrollbarThickness),
            style = ScrollbarStyle(
                scrollbarThickness,
                scrollbarThickness,
                scrollbarShape,
                colorResource(id = com.dranero.android.beesdsm.R.color.bz_color_neutral_30)
            )
        )
    }
}

/**
 * Stacks two loaded examples, one with five categories that can overflow and scroll and one with
 * two, each with callbacks that do nothing.
 */
@Composable
fun Preview() {
    Column {
        // Basic
        BreadcrumbsComponent(
            BreadcrumbsProps(
                BreadcrumbsData(
                    BreadcrumbsState.LOADED,
                    "Home",
                    listOf(
                        BreadcrumbsItem(BreadcrumbsType.Category, "Category 1", "1", "1"),
                        BreadcrumbsItem(BreadcrumbsType.Category, "Category 2", "2", "2"),
                        BreadcrumbsItem(BreadcrumbsType.Category, "Category 3", "3", "3"),
                        BreadcrumbsItem(BreadcrumbsType.Category, "Category 4", "4", "4"),
                        BreadcrumbsItem(BreadcrumbsType.Category, "Category 5", "5", "5")
                    )
                ),
                BreadcrumbsActions(
                    homeClicked = { _, _, _ -> },
                    categoryClicked = { _, _ -> }
                )
                )
        )

        // Two breadcrumbs
        BreadcrumbsComponent(
            BreadcrumbsProps(
                BreadcrumbsData(
                    BreadcrumbsState.LOADED,
                    "Home",
                    listOf(
                        BreadcrumbsItem(BreadcrumbsType.Category, "Category 1", "1", "1"),
                        BreadcrumbsItem(BreadcrumbsType.Category, "Category 2", "2", "2")
                    )
                ),
                BreadcrumbsActions(
                    homeClicked = { _, _, _ -> },
                    categoryClicked = { _, _ -> }
                )
            )
        )
    }
}
