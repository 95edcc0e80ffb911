/*
 * Previews the PAR list screen by calling PARListScreen with no arguments.
 */
package com.dranero.android.rio.presentation.component.compose.parlist

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun PARListScreenPreview() {
    PARListScreen()
}
