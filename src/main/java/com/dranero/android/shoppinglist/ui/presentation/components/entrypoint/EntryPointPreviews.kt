/*
 * Shows the entry-point card in the Compose preview with default props, and without a view model
 * or navigator, so taps do nothing.
 */
package com.dranero.android.shoppinglist.ui.presentation.components.entrypoint

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import unnamed.EntryPointProps

@Preview
@Composable
fun EntryPointPreview() {
    EntryPoint(
        props = EntryPointProps()
    )
}
