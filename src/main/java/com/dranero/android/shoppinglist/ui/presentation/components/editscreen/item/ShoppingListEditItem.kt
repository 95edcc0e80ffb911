/*
 * Shows one shopping list entry on the edit screen as either a product card or an undo alert. A
 * local flag decides which one appears. Tapping the card's trash icon sets the flag and then calls
 * actions.onDeleteClick. The alert's primary action clears the flag and then calls
 * actions.onUndoClick. remember keeps the flag across recompositions but not after the item leaves
 * composition.
 */
package com.dranero.android.shoppinglist.ui.presentation.components.editscreen.item

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.Alert
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.ActionParameters
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertTime
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertType
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.Parameters
import com.dranero.android.shoppinglist.R
import com.dranero.android.shoppinglist.ui.presentation.components.editscreen.product.ShoppingListEditItemProduct

import unnamed.ShoppingListEditItemActions
import unnamed.ShoppingListEditItemProductProps
import unnamed.ShoppingListEditItemProductActions
import unnamed.ShoppingListEditItemProps

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ShoppingListEditItem(
    modifier: Modifier = Modifier,
    props: ShoppingListEditItemProps,
    actions: ShoppingListEditItemActions
) {
    // Starts false, so each item first appears as a product card. remember has no keys, so changed
    // props never reset this flag; only the two click handlers below change it.
    var isItemDeleted by remember {
        mutableStateOf(false)
    }
    // Display time of the undo alert, in milliseconds
    val timeout = remember {
        5000L
    }

    // testTagsAsResourceId exposes the children's testTag strings as resource ids, so instrumented
    // tests can find "shoppingListEditItemAlert" and "shoppingListEditItemProduct".
    Box(
        modifier = modifier
            .semantics { testTagsAsResourceId = true }
    ) {
        if (isItemDeleted) {
            // An ERROR-type alert with one action. Its onClick clears the flag first, so the card
            // comes back on the next recomposition, and then tells the caller to restore the item.
            Alert(
                modifier = Modifier.testTag("shoppingListEditItemAlert"),
                parameters = Parameters(
                    type = AlertType.ERROR,
                    alertTime = AlertTime.Custom(timeout),
                    text = stringResource(R.string.shopping_list_edit_item_alert_title),
                    primaryAction = ActionParameters(
                        text = stringResource(R.string.shopping_list_edit_item_alert_action),
                        onClick = {
                            isItemDeleted = false
                            actions.onUndoClick()
                        }
                    )
                )
            )
        } else {
            // Only itemName and imageUrl are passed down. The trash handler sets the flag before
            // calling onDeleteClick, so this slot switches to the alert whatever the caller does
            // with the item.
            ShoppingListEditItemProduct(
                modifier = Modifier.testTag("shoppingListEditItemProduct"),
                props = ShoppingListEditItemProductProps(
                    itemName = props.itemName,
                    imageUrl = props.imageUrl
                ),
                actions = ShoppingListEditItemProductActions(
                    onTrashClick = {
                        isItemDeleted = true
                        actions.onDeleteClick()
                    }
                )
            )
        }
    }
}
