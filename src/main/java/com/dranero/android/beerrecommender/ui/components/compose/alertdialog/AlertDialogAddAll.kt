package com.dranero.android.beerrecommender.ui.components.compose.alertdialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** The "added all to the cart" confirmation's texts: the primary action goes to the cart, the secondary closes. */
data class AlertDialogAddAllProps(
    val headerText: String,
    val supportingText: String,
    val primaryActionText: String,
    val secondaryActionText: String
)

data class RecommenderHeaderActions(
    val onGoToTruckClicked: () -> Unit = {},
    val onDismissClicked: () -> Unit = {}
)

/** Shown once every recommended item went into the cart; dismissing it is the secondary action. */
@Composable
fun AlertDialogAddAll(
    props: AlertDialogAddAllProps,
    actions: RecommenderHeaderActions
) {
    AlertDialog(
        modifier = Modifier.testTag("alert_dialog_add_all"),
        onDismissRequest = actions.onDismissClicked,
        title = { Text(text = props.headerText) },
        text = { Text(text = props.supportingText) },
        confirmButton = {
            TextButton(onClick = actions.onGoToTruckClicked) { Text(text = props.primaryActionText) }
        },
        dismissButton = {
            TextButton(onClick = actions.onDismissClicked) { Text(text = props.secondaryActionText) }
        }
    )
}
