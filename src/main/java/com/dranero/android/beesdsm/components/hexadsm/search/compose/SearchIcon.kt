/*
 * Draws the search bar's leading area: an optional filter slot followed by a large search icon.
 * The icon's start padding depends on the bar size. Its colour signals whether the bar holds text
 * and is enabled.
 */
package com.dranero.android.beesdsm.components.hexadsm.search.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.Icon
import com.dranero.android.beesdsm.components.hexadsm.search.FilterButton

@Composable
internal fun SearchIcon(
    enabled: Boolean,
    isLarge: Boolean,
    filterButton: FilterButton,
    isFilled: Boolean,
    filter: @Composable (() -> Unit)? = null
) {
    // The filter content appears only when the button is ON and a lambda is supplied; ON with a
    // null filter adds nothing.
    if (filterButton == FilterButton.ON && filter != null) {
        filter()
    }

    Icon(
        size = Size.LARGE,
        name = Name.SEARCH_ICON,
        modifier = Modifier
            .padding(
                start = if (isLarge) {
                    dimensionResource(R.dimen.bz_space_4)
                } else {
                    dimensionResource(R.dimen.bz_space_2)
                },
                top = dimensionResource(R.dimen.bz_space_1),
                end = dimensionResource(R.dimen.bz_space_2),
                bottom = dimensionResource(R.dimen.bz_space_1)
            )
            .testTag("iconSearch"),
        color = colorResource(
            if (isFilled && enabled) R.color.bz_color_interface_label_primary else R.color.bz_color_interface_label_secondary
        ).toArgb()
    )
}
