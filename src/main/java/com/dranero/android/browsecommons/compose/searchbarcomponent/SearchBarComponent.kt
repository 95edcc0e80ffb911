/*
 * Renders a fixed-height white toolbar with a back button and a search field that only responds to
 * taps, plus a gray divider whose shadow falls along the toolbar's bottom edge. The Box stacks the
 * divider and the row. The divider is pushed down by the toolbar height so it lines up under the
 * row instead of behind it. Going back and opening search are both handed to the caller through
 * the two callbacks.
 */
package com.dranero.android.browsecommons.compose.searchbarcomponent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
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
import com.dranero.android.beesdsm.components.hexadsm.search.TypeSearch
import com.dranero.android.beesdsm.components.hexadsm.search.compose.Search
import com.dranero.android.browsecommons.R

@Composable
fun SearchToolBarComponent(
    placeHolder: String,
    openSearch: () -> Unit,
    onNavigateUp: () -> Unit,
) {
    // The test tag lets UI tests find the whole toolbar. The Box has no fixed height, so it sizes
    // to its children: the toolbar height plus the divider's thickness, because the divider is
    // padded down by the toolbar height.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("Search Toolbar"),
    ) {
        // Divider placed right below the toolbar so that its shadow shows under it
        Divider(
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.toolbarHeight))
                .shadow(
                    elevation = dimensionResource(id = R.dimen.spacing),
                ),
            color = Color.LightGray,
        )
        // Drawn after the divider, so it sits on top in the Box. Its height uses the same
        // toolbarHeight dimension as the divider's top padding; changing one without the other
        // would move the divider off the toolbar's bottom edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.toolbarHeight))
                .background(
                    color = Color.White,
                )
                .padding(horizontal = dimensionResource(id = R.dimen.spacing)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Back button. Tapping it calls onNavigateUp directly, and UI tests use its test tag
            // to press it.
            IconButton(
                modifier = Modifier.testTag("Search Toolbar Back"),
                parameters = Parameters(
                    variant = Variant.INHERIT,
                    size = Size.SMALL,
                    elevation = Elevation.FLAT,
                    icon = IconParameters(size = IconSize.LARGE, name = Name.ARROW_LEFT)
                ),
                onClick = onNavigateUp
            )
            Spacer(
                modifier = Modifier.width(dimensionResource(id = R.dimen.spacing))
            )
            // Configured as a BUTTON-type search, so text changes and clear get empty handlers and
            // only a tap does anything, calling openSearch.
            Search(
                parameters = SearchParameters(
                    size = SizeSearch.SMALL,
                    type = TypeSearch.BUTTON,
                    placeHolderText = placeHolder
                ),
                onValueChange = {},
                onClear = {},
                onClick = { openSearch() }
            )
        }
    }
}
