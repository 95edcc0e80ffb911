/*
 * Shows the confirmation dialog in the Compose design-time preview at full width.
 */
package com.dranero.android.shoppinglist.ui.presentation.components.confirmationdialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import unnamed.ConfirmationDialogActions

@Preview
@Composable
fun TurnOffDialogPreview() {
    // Both click handlers are empty lambdas, so tapping either button in the preview does nothing.
    ConfirmationDialog(
        modifier = Modifier.fillMaxWidth(),
        actions = ConfirmationDialogActions(
            onConfirmClick = {},
            onDismissClick = {}
        )
    )
}
