/*
 * Renders the "show all" cell for the current category, padded by the category_show_all_padding
 * dimension and tagged for UI tests, and emits a ShowAllTapped event when clicked.
 */
package com.dranero.android.beesproductspage.ui.category.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import com.dranero.android.beesproductspage.R

/**
 * Lambda to render show all item content
 */
internal class ShowAllItemContent(
    private val categoryName: String,
    private val showAllEnabled: Boolean,
    private val onEvent: (CategoryScreenEvent) -> Unit,
    private val fragment: CategoryFragmentCompose
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
            // The browse_show_all string is looked up from the fragment on each click, not during
            // composition, and sent as the event's impression id. showAllEnabled goes to the cell
            // as given.
            ShowAllCellComponent(
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.category_show_all_padding))
                    .testTag("category_show_all_section"),
                categoryName = categoryName,
                showAllEnabled = showAllEnabled,
                onClick = {
                    val impressionIdTax = fragment.getString(R.string.browse_show_all)
                    onEvent(
                        CategoryScreenEvent.ShowAllTapped(impressionIdTax)
                    )
                }
            )
    }
}
