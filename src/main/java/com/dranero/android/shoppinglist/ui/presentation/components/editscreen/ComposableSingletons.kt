/*
 * Holds two fixed lazy-list item contents for the edit screen: a quantity info block and a section
 * divider. Each is a composable lambda with a LazyItemScope receiver, so a lazy list builder can
 * pass it directly as item content.
 */
package com.dranero.android.shoppinglist.ui.presentation.components.editscreen

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.dranero.android.beesdsm.R
import com.dranero.android.shoppinglist.ui.presentation.components.quantityinfo.QuantityInfo
import com.dranero.android.beesdsm.components.hexadsm.divider.compose.DSMDivider as SectionSeparator
import androidx.compose.foundation.lazy.LazyItemScope

// Static list item contents of the shopping list edit screen.
internal object ComposableSingletons {

    /**
     * Padded on the top and sides only, using the design system's bz_space_4 dimension. The text
     * comes from the app's own R rather than the design system's R, and the test tag lets UI tests
     * find this block.
     */
    internal val quantityInfoItem: @Composable LazyItemScope.() -> Unit = {
        QuantityInfo(
            modifier = Modifier
                .padding(
                    top = dimensionResource(id = R.dimen.bz_space_4),
                    start = dimensionResource(id = R.dimen.bz_space_4),
                    end = dimensionResource(id = R.dimen.bz_space_4),
                )
                .testTag("shoppingListEditInfo"),
            quantityInfoText = stringResource(com.dranero.android.shoppinglist.R.string.edit_info),
        )
    }

    /**
     * Vertical bz_space_8 padding puts equal space above and below the divider.
     */
    internal val spacerItem: @Composable LazyItemScope.() -> Unit = {
        SectionSeparator(
            modifier = Modifier.padding(
                vertical = dimensionResource(id = R.dimen.bz_space_8),
            ),
        )
    }
}
