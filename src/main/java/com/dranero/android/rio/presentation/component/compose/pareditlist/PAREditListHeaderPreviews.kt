/*
 * Previews the edit list header with a default ParAlertState and a toggle action that ignores its
 * value.
 */
package com.dranero.android.rio.presentation.component.compose.pareditlist

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import unnamed.ParAlertState

@Preview(showBackground = true)
@Composable
fun PARListEditHeaderPreview() {
    PAREditListHeader(props = ParAlertState(), toggleAction = { })
}
