/*
 * Builds a home-style top bar in Compose: a toolbar surface holding an optional brand icon, a
 * header title with an optional dropdown arrow, and up to three action buttons, with an optional
 * flexible area below it for caller content and a search field. TopNavigationHome measures the
 * toolbar and the flexible area with onSizeChanged and turns one of those heights into a negative
 * pixel limit. A SideEffect writes that limit into the scroll behaviour's state. The state's
 * heightOffset then drives the background colour, the animated shadow, the flexible area's height
 * and its fade. The private helpers lay out the toolbar from CreateToolbarLayout downward.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.dranero.android.beesdsm.components.hexadsm.topnavigation.v2.compose.home

import android.annotation.SuppressLint
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.lineHeightResource
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.components.hexadsm.brand.Color
import com.dranero.android.beesdsm.components.hexadsm.brand.Parameters as BrandParameters
import com.dranero.android.beesdsm.components.hexadsm.brand.Size
import com.dranero.android.beesdsm.components.hexadsm.brand.Variant
import com.dranero.android.beesdsm.components.hexadsm.brand.compose.Brand
import com.dranero.android.beesdsm.components.hexadsm.icon.Size as IconSize
import com.dranero.android.beesdsm.components.hexadsm.search.SearchParameters
import com.dranero.android.beesdsm.components.hexadsm.search.SizeSearch
import com.dranero.android.beesdsm.components.hexadsm.search.compose.Search
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.v2.compose.applyFlexibleSpaceHeightWithOffset
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.v2.compose.applyScrollBehaviourIfNeed
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.v2.compose.getBackgroundColor
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.v2.compose.getElevation
import com.dranero.android.beesdsm.theme.barlowFontFamily

import kotlin.math.roundToInt

/**
 * Upper bound on toolbar buttons drawn; CreateActions drops any further entries in toolbarButtons
 * through take.
 */
private const val ACTIONS_AMOUNT = 3

/**
 * Each id below is applied as both layoutId and testTag, and because the root Column sets
 * testTagsAsResourceId, UI tests can find these tags as resource ids.
 */
const val TOOLBAR_CONTAINER_ID = "toolbarContainer"
const val BRAND_ID = "brandImage"
const val HEADER_TITLE_ID = "headerTitle"
const val SELECTOR_ID = "selectorImage"
const val TOOLBAR_ACTIONS_ID = "toolbarActions"
const val FLEXIBLE_CONTAINER_ID = "flexibleContainer"
const val SEARCH_INPUT_ID = "searchInput"

/**
 * Parameters selects which optional parts appear. headerAction runs when the selector arrow is
 * tapped, and onSearchedValue receives the current search text when the search field fires
 * onSearch.
 */
@SuppressLint("CheckResult")
@ExperimentalMaterial3Api
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TopNavigationHome(
    modifier: Modifier = Modifier,
    parameters: Parameters,
    headerAction: (() -> Unit)? = null,
    onSearchedValue: ((String) -> Unit)? = null,
) {
    // The search text is owned here rather than in parameters; Search reports edits through
    // onValueChange, and the text is passed back in as its value.
    var searchText by remember { mutableStateOf("") }
    val density = LocalDensity.current
    val scrollBehaviour = parameters.getScrollBehavior()
    // Both heights start at 0.dp, so the first composition yields a limit of 0 until onSizeChanged
    // reports a real size and recomposition follows.
    var toolBarHeight by remember { mutableStateOf(0.dp) }
    var flexibleSpaceHeight by remember { mutableStateOf(0.dp) }
    // Takes the live heightOffset, so the colour is recomputed whenever the scroll state moves.
    val backgroundColor = getBackgroundColor(parameters, scrollBehaviour.state.heightOffset)
    // Collapse limit: the toolbar height, or the flexible space height when there is one
    val offset = with(LocalDensity.current) {
        -(if (!parameters.hasFlexibleSpace()) toolBarHeight.toPx() else flexibleSpaceHeight.toPx())
    }
    // The target depends on heightOffset relative to the collapse limit; animateDpAsState eases
    // the shadow between successive targets instead of jumping.
    val elevation = animateDpAsState(
        targetValue = getElevation(parameters, scrollBehaviour.state.heightOffset, offset)
    )

    // The limit is written after composition succeeds instead of during it, and the equality check
    // skips redundant writes. For example, a 64.dp toolbar at density 2 with no flexible space
    // gives an offset of -128f, which becomes the limit.
    SideEffect {
        if (scrollBehaviour.state.heightOffsetLimit != offset) {
            scrollBehaviour.state.heightOffsetLimit = offset
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .semantics { testTagsAsResourceId = true }
    ) {
        Surface(
            color = backgroundColor,
            shadowElevation = elevation.value,
        ) {

            // onSizeChanged reports pixels, which are converted to dp with the density captured
            // above; this feeds toolBarHeight and hence the collapse limit when there is no
            // flexible space.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .applyScrollBehaviourIfNeed(parameters, scrollBehaviour)
                    .onSizeChanged { toolBarHeight = density.run { it.height.toDp() } }
            ) {
                CreateToolbarLayout(
                    parameters = parameters,
                    headerAction = headerAction
                )
            }

        }

        // Only when this area exists does the collapse limit come from its height instead of the
        // toolbar's.
        if (parameters.hasFlexibleSpace()) {
            // Fade factor for the area: a collapsedFraction of 0.25 gives an alpha of 0.75, and a
            // fully collapsed bar gives 0.
            val progress = 1 - scrollBehaviour.state.collapsedFraction
            // zIndex(-1f) draws this area beneath the toolbar surface, and its height follows the
            // rounded heightOffset through applyFlexibleSpaceHeightWithOffset.
            Column(
                modifier = Modifier
                    .layoutId(FLEXIBLE_CONTAINER_ID)
                    .testTag(FLEXIBLE_CONTAINER_ID)
                    .zIndex(-1f)
                    .background(color = colorResource(id = R.color.bz_color_interface_surface_clear))
                    .applyFlexibleSpaceHeightWithOffset(heightOffset = scrollBehaviour.state.heightOffset.roundToInt())
                    .onSizeChanged { flexibleSpaceHeight = density.run { it.height.toDp() } }
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(id = R.dimen.bz_space_4))
                    .padding(bottom = dimensionResource(id = R.dimen.bz_space_2))
                    .alpha(alpha = progress),
                verticalArrangement = Arrangement.spacedBy(space = dimensionResource(id = R.dimen.bz_space_2)),
            ) {
                // Caller content comes first, then the search field, spaced by the column
                // arrangement.
                parameters.flexibleSpace?.invoke()
                if (parameters.searchEnabled) {
                    // onSearch forwards the locally held searchText, not a value supplied by
                    // Search.
                    Search(
                        parameters = SearchParameters(
                            text = searchText,
                            size = SizeSearch.LARGE,
                            placeHolderText = stringResource(id = R.string.dsm_top_navigation_home_search),
                        ),
                        modifier = Modifier
                            .padding(bottom = dimensionResource(id = R.dimen.bz_space_2))
                            .layoutId(SEARCH_INPUT_ID)
                            .testTag(SEARCH_INPUT_ID),
                        onValueChange = { searchText = it },
                        onSearch = { onSearchedValue?.invoke(searchText) }
                    )
                }
            }
        }
    }
}

/**
 * The outer Row uses SpaceBetween to push the actions to the end. The weighted inner Row takes the
 * remaining width, so a long title wraps or ellipsizes instead of pushing the actions off screen.
 */
@Composable
private fun CreateToolbarLayout(
    parameters: Parameters,
    headerAction: (() -> Unit)? = null,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .layoutId(TOOLBAR_CONTAINER_ID)
            .testTag(TOOLBAR_CONTAINER_ID)
            .padding(
                horizontal = dimensionResource(id = R.dimen.bz_space_4),
                vertical = dimensionResource(id = R.dimen.bz_space_2)
            )
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // weight with fill=true makes this group claim all the width left after the actions
            // are measured.
            Row(
                modifier = Modifier
                    .padding(vertical = dimensionResource(id = R.dimen.bz_space_1))
                    .padding(end = dimensionResource(id = R.dimen.bz_space_2))
                    .weight(weight = 1f, fill = true),
                horizontalArrangement = Arrangement.spacedBy(space = dimensionResource(id = R.dimen.bz_space_2)),
            ) {
                // The brand icon is drawn only when brandEnabled; the header follows it in the
                // same spaced row.
                if (parameters.brandEnabled) {
                    CreateBrand()
                }
                CreateHeader(
                    parameters = parameters,
                    headerAction = headerAction
                )
            }
            CreateActions(parameters)
        }
    }
}

/**
 * Always the small standard-colour icon variant; nothing here comes from Parameters.
 */
@Composable
 private fun CreateBrand() {
    Brand(
        modifier = Modifier
            .layoutId(BRAND_ID)
            .testTag(BRAND_ID)
            .padding(top = dimensionResource(id = R.dimen.bz_space_1)),
        parameters = BrandParameters(
            variant = Variant.ICON,
            size = Size.SMALL,
            color = Color.STANDARD
        )
    )
}

/**
 * The title and the optional selector share one Row, so the arrow sits directly after the title
 * text.
 */
@Composable
private fun CreateHeader(
    parameters: Parameters,
    headerAction: (() -> Unit)? = null,
) {
    Row {
        // weight with fill=false lets the title take only its text width, up to the space left.
        // Beyond two lines the text ends in an ellipsis, and the selector stays visible.
        Text(
            modifier = Modifier
                .weight(weight = 1.0f, fill = false)
                .layoutId(HEADER_TITLE_ID)
                .testTag(HEADER_TITLE_ID)
                .padding(end = dimensionResource(id = R.dimen.bz_space_2))
                .align(alignment = Alignment.Top),
            text = parameters.headerText,
            color = colorResource(id = R.color.bz_color_interface_label_primary),
            fontFamily = barlowFontFamily,
            lineHeight = lineHeightResource(id = R.dimen.bz_font_line_height_6),
            fontSize = textSizeResource(resource = R.dimen.bz_font_size_5),
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            maxLines = 2,
        )
        // The selector appears only when selectorEnabled; headerAction is passed through
        // unchanged.
        if (parameters.selectorEnabled) {
            CreateSelector(
                headerAction = headerAction
            )
        }
    }
}

/**
 * The RowScope receiver is what allows align(Alignment.Top) on the icon's modifier.
 */
@Composable
private fun RowScope.CreateSelector(
    headerAction: (() -> Unit)? = null,
) {
    // size is set before padding, so the top padding falls inside the large icon size and shrinks
    // the drawn arrow rather than growing the box.
    val modifier = Modifier
        .layoutId(SELECTOR_ID)
        .testTag(SELECTOR_ID)
        .size(size = dimensionResource(id = IconSize.LARGE.dimen))
        .padding(top = dimensionResource(id = R.dimen.bz_space_2))
        .align(alignment = Alignment.Top)
    // clickable wraps the whole sized and padded modifier, so the full icon box is tappable; with
    // a null headerAction a tap does nothing.
    Icon(
        modifier = modifier.clickable { headerAction?.invoke() },
        painter = painterResource(R.drawable.ic_keyboard_arrow_down_white_24),
        tint = colorResource(id = R.color.bz_color_interface_label_primary),
        contentDescription = null
    )
}

/**
 * Emits nothing when toolbarButtons is null; otherwise it invokes each composable lambda in list
 * order inside a spaced Row.
 */
@Composable
private fun CreateActions(parameters: Parameters) {
    parameters.toolbarButtons?.let {
        Row(
            modifier = Modifier
                .layoutId(TOOLBAR_ACTIONS_ID)
                .testTag(TOOLBAR_ACTIONS_ID),
            horizontalArrangement = Arrangement.spacedBy(
                space = dimensionResource(id = R.dimen.bz_space_1)
            ),
        ) {
            // For example, a list of five buttons shows only the first three.
            it.take(ACTIONS_AMOUNT).forEach { action ->
                action()
            }
        }
    }
}
