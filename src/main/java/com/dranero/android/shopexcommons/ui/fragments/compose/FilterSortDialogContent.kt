/*
 * Wraps the dialog's navigation content in a default MaterialTheme so Material components inside
 * read theme colors, typography and shapes.
 */
package com.dranero.android.shopexcommons.ui.fragments.compose

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
internal fun FilterSortDialogContent(fragment: FilterSortDialogFragment, initialRoute: String) {
    MaterialTheme {
        FilterSortNavContent(fragment, initialRoute)
    }
}
