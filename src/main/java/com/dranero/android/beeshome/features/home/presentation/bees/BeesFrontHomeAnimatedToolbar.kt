/*
 * Shows a top app bar holding a small brand icon and a small search field, and slides it in or out
 * whenever showToolbar changes. The caller owns the visibility flag and both callbacks: tapping
 * the icon calls brandOnClick, and openSearch is passed on unchanged to SearchComponent. The bar's
 * side padding and the gap before the search field both use the toolbar_spacing dimension.
 */
package com.dranero.android.beeshome.features.home.presentation.bees

import com.dranero.android.beeshome.R

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.dranero.android.beesdsm.components.hexadsm.brand.Color
import com.dranero.android.beesdsm.components.hexadsm.brand.Parameters
import com.dranero.android.beesdsm.components.hexadsm.brand.Size
import com.dranero.android.beesdsm.components.hexadsm.brand.Variant
import com.dranero.android.beesdsm.components.hexadsm.brand.compose.Brand
import com.dranero.android.beesdsm.components.hexadsm.search.SizeSearch
import com.dranero.android.beeshome.features.searchcomponent.presentation.SearchComponent
import androidx.compose.material.MaterialTheme

/**
 * The function returns the AnimatedVisibility itself; enter grows the bar down from its top edge,
 * while exit gives no anchor and so uses shrinkVertically's default.
 */
@Composable
fun BeesFrontHomeAnimatedToolbar(
    showToolbar: Boolean,
    brandOnClick: () -> Unit,
    openSearch: () -> Unit,
) = AnimatedVisibility(
    visible = showToolbar,
    enter = expandVertically(animationSpec = tween(), expandFrom = Alignment.Top),
    exit = shrinkVertically(animationSpec = tween()),
) {
    // The background follows MaterialTheme's surface colour, so it changes with the active theme.
    TopAppBar(
        modifier = Modifier.testTag("bees_front_animated_toolbar_test_tag"),
        backgroundColor = MaterialTheme.colors.surface,
        contentPadding = PaddingValues(horizontal = dimensionResource(id = R.dimen.toolbar_spacing))
    ) {
        val parameters = Parameters(
            variant = Variant.ICON,
            size = Size.SMALL,
            color = Color.STANDARD,
        )

        Brand(
            parameters = parameters,
            modifier = Modifier
                .clickable { brandOnClick() }
                .testTag("bees_front_animated_icon_test_tag"),
        )

        // TopAppBar lays its content out in a Row, so this field sits after the icon, offset by
        // the same spacing as the bar's edges.
        SearchComponent(
            modifier = Modifier.padding(start = dimensionResource(id = R.dimen.toolbar_spacing)),
            placeHolder = stringResource(id = R.string.search_placeholder),
            searchSize = SizeSearch.SMALL,
            openSearch = openSearch
        )
    }
}
