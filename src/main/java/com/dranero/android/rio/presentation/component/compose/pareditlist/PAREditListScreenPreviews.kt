/*
 * Previews the whole PAR edit list screen, called with no arguments, on a drawn background.
 */
package com.dranero.android.rio.presentation.component.compose.pareditlist

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun PARListEditScreenPreview() {
    PAREditListScreen()
}
