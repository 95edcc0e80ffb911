/*
 * Draws a search toolbar: a back icon button and a search field laid out in a row over a shadowed
 * divider. The text state is owned by the caller, who passes a MutableState. Its value feeds the
 * field, and each edit overwrites it before onTyping runs, so that callback reads the new text
 * from the same state. Submitting calls onSearch and the back button calls onClickBack, and a
 * preview renders the toolbar with empty text and no-op callbacks.
 */
package com.dranero.android.beessearch.ui.fragments.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Size as IconSize
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Elevation
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Parameters
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Size
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Variant
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.compose.IconButton
import com.dranero.android.beesdsm.components.hexadsm.search.SearchParameters
import com.dranero.android.beesdsm.components.hexadsm.search.SizeSearch
import com.dranero.android.beesdsm.components.hexadsm.search.compose.Search

import androidx.compose.ui.Alignment
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.colorResource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.res.dimensionResource
import androidx.compose.runtime.mutableStateOf
import com.dranero.android.beessearch.R

/**
 * hasAutoFocus defaults to true and is passed straight into the search field's parameters.
 */
@Composable
internal fun SearchToolbar(
    searchPlaceHolder: String,
    searchText: MutableState<String>,
    onTyping: () -> Unit,
    onSearch: () -> Unit,
    onClickBack: () -> Unit,
    hasAutoFocus: Boolean = true
) {
    // Box stacks its children at the top-start corner, so the divider and the row overlap; the
    // test tag lets UI tests find the whole toolbar.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("Search Toolbar"),
        contentAlignment = Alignment.TopStart
    ) {

        // Drawn first, so the row paints over it; its top padding equals the row height (both
        // R.dimen.top), which puts the visible line just below the row, with a shadow sized by
        // R.dimen.elevation.
        Divider(
            modifier = Modifier
                .padding(
                    top = dimensionResource(id = R.dimen.top)
                )
                .shadow(dimensionResource(id = R.dimen.elevation)),
            color = colorResource(id = R.color.searchToolbarDivider)
        )

        // Fixed at R.dimen.top in height with an opaque background and vertically centred
        // children; the elevation dimension is reused as horizontal padding here.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.top))
                .background(colorResource(id = R.color.searchToolbarSurface))
                .padding(
                    horizontal = dimensionResource(id = R.dimen.elevation),
                    vertical = 0.dp
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The back click is forwarded unchanged to onClickBack, and the test tag lets UI tests
            // target this button.
            IconButton(
                modifier = Modifier
                    .testTag("Search Toolbar Back"),
                parameters = Parameters(
                    Variant.INHERIT,
                    Size.SMALL,
                    Elevation.FLAT,
                    IconParameters(
                        IconSize.LARGE,
                        Name.ARROW_LEFT
                    )
                ),
                onClick = onClickBack
            )

            // Gap between the back button and the field, the same width as the row's side padding.
            Spacer(
                modifier = Modifier.width(
                    dimensionResource(id = R.dimen.elevation)
                )
            )

            // Reading searchText.value during composition makes the toolbar recompose when the
            // state changes. On each edit the new value is stored first and onTyping is called
            // after it.
            Search(
                parameters = SearchParameters(
                    text = searchText.value,
                    size = SizeSearch.SMALL,
                    placeHolderText = searchPlaceHolder,
                    hasAutoFocus = hasAutoFocus
                ),
                onValueChange = {
                    searchText.value = it
                    onTyping.invoke()
                },
                onSearch = onSearch
            )

        }

    }
}

@Composable
@Preview
private fun SearchToolbarPreview() {
    // Fills the preview canvas so the toolbar is drawn at the top of a full surface.
    Surface(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Placeholder "Teste" with empty text and no-op callbacks; hasAutoFocus keeps its default.
        SearchToolbar("Teste", mutableStateOf(""), {}, {}, {})
    }
}
