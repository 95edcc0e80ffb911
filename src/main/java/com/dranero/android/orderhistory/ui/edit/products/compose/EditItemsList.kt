/*
 * Renders the order-edit screen body: an optional explanatory card and a keyed, animated list of
 * editable products that takes all spare height, above a fixed footer holding a divider and two
 * full-width buttons. The caller supplies the data and callbacks, and the list never changes its
 * inputs itself. Every user action goes out through sendIntent as a
 * ProductsEditViewModel.ViewIntent, except item deletion, which uses deleteItemAction.
 * ButtonsState decides the primary button's state and everything about the secondary button.
 */
package com.dranero.android.orderhistory.ui.edit.products.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonWidth
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.card.compose.GenericCard
import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.CornerRadius
import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.ParametersCompose
import com.dranero.android.beesdsm.components.hexadsm.divider.DividerParameters
import com.dranero.android.beesdsm.components.hexadsm.divider.Orientation
import com.dranero.android.beesdsm.components.hexadsm.divider.compose.DSMDivider
import com.dranero.android.orderhistory.R
import com.dranero.android.orderhistory.ui.BeesTheme
import com.dranero.android.orderhistory.ui.edit.products.ProductsEditUiModel
import com.dranero.android.orderhistory.ui.edit.products.ProductsEditViewModel
import com.dranero.android.orderhistory.ui.edit.products.models.ButtonsState

/**
 * The opt-in is needed for animateItemPlacement on list rows. deleteItemAction and sendIntent are
 * handed unchanged to each ProductsEditItem, so row behaviour depends on how the caller wires
 * them.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun EditItemsList(
    modifier: Modifier,
    products: List<ProductsEditUiModel>,
    sendIntent: (ProductsEditViewModel.ViewIntent) -> Unit,
    buttonsState: ButtonsState,
    deleteItemAction: (String, String) -> Unit,
    addItemsDescriptionAlert: Boolean
) {
    // The outer column stacks the list area above the footer. The footer is measured first at its
    // natural height, and the weighted list area then fills whatever height remains, so the
    // buttons stay at the bottom however long the list grows.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        //Product list
        Column(
            modifier = Modifier.fillMaxSize().weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The card appears only while the caller passes true. It sits above the LazyColumn,
            // outside it, so it does not scroll with the products.
            if (addItemsDescriptionAlert) {
                GenericCard(
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(id = R.dimen.bz_space_4),
                            top = dimensionResource(id = R.dimen.bz_space_4),
                            end = dimensionResource(id = R.dimen.bz_space_4)
                        )
                        .testTag(ADD_ITEM_CARD_DESCRIPTION_IDENTIFIER),
                    parameters = ParametersCompose(
                        CornerRadius.RADIUS_2
                    ),
                    content = {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(Color.Transparent)
                        ) {
                            // The card shows one fixed string resource and has no action of its
                            // own.
                            BasicText(
                                text = stringResource(id = R.string.order_history_edit_add_items_description)
                            )
                        }
                    }
                )
            }
            //Products List
            LazyColumn {
                // Rows are keyed by itemKey, so Compose keeps each row's state and placement
                // animation tied to its product rather than its position. Keys must be unique in a
                // LazyColumn, and duplicates cause a runtime failure. isRemovable is computed from
                // the whole list: with 2 products both rows can be removed, with 1 product none
                // can, so the list cannot be emptied from here.
                items(products.size, key = { index -> products[index].itemKey }, itemContent = { index ->
                    ProductsEditItem(
                        modifier = Modifier.animateItemPlacement(),
                        products[index],
                        sendIntent = sendIntent,
                        isRemovable = products.size > 1,
                        deleteItemAction = deleteItemAction
                    )
                })
                item {
                }
            }
        }

        //Button State
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The divider marks the edge between the flexible list area and the fixed footer.
            DSMDivider(
                parameters = DividerParameters(
                    orientation = Orientation.HORIZONTAL,
                    color = colorResource(id = R.color.bz_color_interface_surface_secondary),
                )
            )
            // Only the primary button takes a state from buttonsState, so ButtonsState controls
            // whether save can be pressed. A click always sends SubmitEdit, whatever the secondary
            // mode is. This button has no bottom padding, so the gap between the two buttons comes
            // from the secondary button's all-round padding.
            Button(
                parameters = Parameters(
                    text = stringResource(id = R.string.order_history_edit_save_changes),
                    variant = ButtonVariant.PRIMARY,
                    state = buttonsState.getPrimaryButtonState(),
                    size = Size.MEDIUM,
                    width = ButtonWidth.FULL_WIDTH,
                ),
                onClick = {
                    sendIntent(ProductsEditViewModel.ViewIntent.SubmitEdit)
                },
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.bz_space_4),
                        top = dimensionResource(id = R.dimen.bz_space_4),
                        end = dimensionResource(id = R.dimen.bz_space_4)
                    )
                    .testTag(SAVE_CHANGES_EDIT_BUTTON_IDENTIFIER)
            )
            //Secondary action
            Button(
                parameters = Parameters(
                    text = stringResource(buttonsState.getSecondaryButtonName()),
                    variant = ButtonVariant.SECONDARY,
                    size = Size.MEDIUM,
                    width = ButtonWidth.FULL_WIDTH,
                ),
                onClick = {
                    sendIntent(buttonsState.getSecondaryButtonAction())
                },
                modifier = Modifier
                    .padding(dimensionResource(id = R.dimen.bz_space_4))
                    .testTag(buttonsState.getSecondaryButtonTag())
            )
        }
    }
}

/**
 * These tags are the hooks UI tests use to find the card and the save button. The secondary
 * button's tag comes from ButtonsState instead, so it changes with that button's role.
 */
private const val INFORMATION_EDIT_TEXT_IDENTIFIER = "orderInformationEditTextIdentifier"
private const val SAVE_CHANGES_EDIT_BUTTON_IDENTIFIER = "orderSaveChangesEditButtonIdentifier"
private const val ADD_ITEM_CARD_DESCRIPTION_IDENTIFIER ="orderAddItemsCardIdentifier"

@Preview
@Composable
private fun Preview() {
    BeesTheme {
    }
}
