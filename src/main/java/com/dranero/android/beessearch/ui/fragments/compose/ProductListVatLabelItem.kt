/*
 * Renders an optional VAT label as a list item, shown only when the view model's
 * shouldShowVatLabel returns true; otherwise the item draws nothing and takes no space.
 */
package com.dranero.android.beessearch.ui.fragments.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import com.dranero.android.beessearch.R
import com.dranero.android.beessearch.ui.viewmodels.compose.SearchComposeViewModel
import com.dranero.android.browsecommons.compose.vatlabel.VatLabelComponent

internal class ProductListVatLabelItem(private val viewModel: SearchComposeViewModel) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        if (viewModel.shouldShowVatLabel()) {
            // One dimension resource sets the start, top and end padding, which leaves the bottom
            // edge without padding.
            val padding = R.dimen.vatLabelPadding
            VatLabelComponent(
                Modifier.padding(
                    start = dimensionResource(padding),
                    top = dimensionResource(padding),
                    end = dimensionResource(padding)
                ).testTag("SEARCH_PLP_VAT_SECTION")
            )
        }
    }
}
