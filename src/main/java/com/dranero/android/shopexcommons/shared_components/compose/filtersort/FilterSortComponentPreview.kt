/*
 * Shows the bar in the preview tool, built from default FilterSortProps and a new
 * FilterSortActions.
 */
package com.dranero.android.shopexcommons.shared_components.compose.filtersort

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import unnamed.FilterSortProps

@Preview
@Composable
fun FilterSortComponentPreview() {
    val actions = FilterSortActions()

    FilterSortComponent(props = FilterSortProps(), actions = actions)
}
