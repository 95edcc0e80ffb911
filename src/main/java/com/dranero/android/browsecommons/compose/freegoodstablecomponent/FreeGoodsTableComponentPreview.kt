/*
 * Shows the table in the IDE preview, filled with sample items and placed inside 32dp padding.
 */
package com.dranero.android.browsecommons.compose.freegoodstablecomponent

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import unnamed.SampleData

@Preview
@Composable
fun FreeGoodsTableComponentPreview() {
    Column(
        Modifier.padding(32.dp)
    ) {
        val data = SampleData.instance
        // Only items are passed, so the header falls back to its default string-resource labels.
        FreeGoodsTableComponent(items = data.sampleSections)
    }
}
