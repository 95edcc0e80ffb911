/*
 * Renders one editable product row in Compose: title and description, an optional delete button,
 * the price, a tap quantifier and a bottom divider. Quantity changes go up through sendIntent as
 * UpdateItemQuantity intents carrying the new value and item.itemKey. Removals go through
 * deleteItemAction with the item key and a string naming the control that triggered them.
 * isRemovable decides whether the delete button shows and how low the minus control may go. The
 * local quantity is taken from item.itemQuantity, so the row shows whatever the caller's model
 * holds.
 */
package com.dranero.android.orderhistory.ui.edit.products.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.components.hexadsm.divider.DividerParameters
import com.dranero.android.beesdsm.components.hexadsm.divider.Orientation
import com.dranero.android.beesdsm.components.hexadsm.divider.compose.DSMDivider
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Size as IconSize
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Elevation
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Parameters
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Size
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Variant
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.compose.IconButton
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierActions
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierProps
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierStyle
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.attrs.Size as TapQuantifierSize
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.compose.TapQuantifier
import com.dranero.android.orderhistory.R
import com.dranero.android.orderhistory.ui.BeesTheme
import com.dranero.android.orderhistory.ui.edit.products.ProductsEditUiModel
import com.dranero.android.orderhistory.ui.edit.products.ProductsEditViewModel

/**
 * Tags set through testTag so UI tests can locate each part of the row.
 */
private const val ITEM_TITLE_EDIT_IDENTIFIER = "orderItemTitleEditIdentifier"
private const val ITEM_DESC_EDIT_IDENTIFIER = "orderItemDescEditIdentifier"
private const val ITEM_PRICE_EDIT_IDENTIFIER = "orderItemPriceEditIdentifier"
private const val ITEM_QUANTITY_EDIT_IDENTIFIER = "orderItemQuantityEditIdentifier"
private const val ITEM_DELETE_EDIT_IDENTIFIER = "orderItemDeleteButtonEditIdentifier"
/**
 * Passed as the second argument of deleteItemAction to tell the caller whether the quantifier's
 * minus path or the delete button asked for removal.
 */
private const val REMOVE_TYPE_MINUS = "Minus Button"
private const val REMOVE_TYPE_REMOVE = "Remove Button"
/**
 * Minus stays enabled while quantity is above this floor when the item is removable. For example,
 * at quantity 1 the check 1 > 0 holds, so a decrement can reach zero and trigger deletion.
 */
private const val MINIMUM_ITEM_QUANTITY = 0
/**
 * Floor used when the item is not removable. At quantity 1 the check 1 > 1 fails, so minus is
 * disabled and the item cannot be brought to zero.
 */
private const val MINIMUM_ITEM_NOT_REMOVABLE_QUANTITY = 1
/**
 * Plus is enabled only while quantity is below this value, so increments stop at 9999.
 */
private const val MAXIMUM_ITEM_QUANTITY = 9999

@Composable
fun ProductsEditItem(
    modifier: Modifier,
    item: ProductsEditUiModel,
    sendIntent: (ProductsEditViewModel.ViewIntent) -> Unit,
    isRemovable: Boolean,
    deleteItemAction: (String, String) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.bz_space_4),
                top = 12.dp,
                end = dimensionResource(id = R.dimen.bz_space_4),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the text column the width left over, which keeps the delete button
            // pinned to the row's end.
            Column(modifier = Modifier
                .padding(end = dimensionResource(id = R.dimen.bz_space_1))
                .weight(1f)
            ) {
                Text(
                    text = item.itemTitle,
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.bz_space_1))
                        .testTag(ITEM_TITLE_EDIT_IDENTIFIER),
                    style = BeesTheme.typography.bodyLarge
                        .copy(colorResource(id = R.color.color_interface_neutral_label_primary))
                )

                Text(
                    text = item.itemDesc,
                    modifier = Modifier
                        .testTag(ITEM_DESC_EDIT_IDENTIFIER),
                    style = BeesTheme.typography.bodyMedium
                        .copy(colorResource(id = R.color.color_text_secondary))
                )
            }
            // The delete button appears only for removable items and reports REMOVE_TYPE_REMOVE.
            if (isRemovable) {
                IconButton(
                    modifier = Modifier.testTag(ITEM_DELETE_EDIT_IDENTIFIER),
                    parameters = Parameters(
                        variant = Variant.INHERIT,
                        size = Size.SMALL,
                        elevation = Elevation.FLAT,
                        icon = IconParameters(
                            size = IconSize.MEDIUM,
                            name = Name.X
                        ),
                    ),
                    onClick = { deleteItemAction(item.itemKey, REMOVE_TYPE_REMOVE) }
                )
            }
        }

        Row(modifier = Modifier) {
            // The price takes the remaining width through weight(1f), which pushes the quantifier
            // to the right edge.
            Text(
                text = item.itemPrice,
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.bz_space_4))
                    .weight(1f)
                    .testTag(ITEM_PRICE_EDIT_IDENTIFIER),
                style = BeesTheme.typography.buttonLarge
                    .copy(colorResource(id = R.color.color_interface_neutral_label_primary)),
            )

            // Local quantity, re-synced from the item on every composition
            var quantity by remember { mutableStateOf(0) }
            // This assignment runs on every composition. A value changed by a handler below
            // therefore lasts only until the next recomposition, when item.itemQuantity replaces
            // it. The model has to reflect the sent intent for a change to stay on screen.
            quantity = item.itemQuantity.toInt()

            // Props are positional: the current quantity, a literal true, the minus-enabled flag,
            // then the plus-enabled flag.
            TapQuantifier(
                Modifier
                    .padding(top = dimensionResource(id = R.dimen.bz_space_4))
                    .testTag(ITEM_QUANTITY_EDIT_IDENTIFIER),
                TapQuantifierProps(
                    quantity,
                    true,
                    if (isRemovable) quantity > MINIMUM_ITEM_QUANTITY else quantity > MINIMUM_ITEM_NOT_REMOVABLE_QUANTITY,
                    quantity < MAXIMUM_ITEM_QUANTITY
                ),
                TapQuantifierActions(
                    { _: Int ->
                        quantity += 1
                        // The callback's argument is ignored. The new value is the local quantity
                        // plus one, so 3 becomes 4 and UpdateItemQuantity(4, itemKey) is sent.
                        sendIntent(ProductsEditViewModel.ViewIntent.UpdateItemQuantity(quantity, item.itemKey))
                    },
                    { _: Int ->
                        // Decreasing to zero removes the item instead of updating it
                        if (quantity - 1 == MINIMUM_ITEM_QUANTITY) {
                            // In this branch the local quantity is left unchanged and no update
                            // intent is sent. Only deleteItemAction runs.
                            deleteItemAction(item.itemKey, REMOVE_TYPE_MINUS)
                        } else {
                            quantity -= 1
                            // For example, 5 becomes 4 and UpdateItemQuantity(4, itemKey) is sent.
                            sendIntent(ProductsEditViewModel.ViewIntent.UpdateItemQuantity(quantity, item.itemKey))
                        }
                    },
                    { value: Int ->
                        if (value != 0) {
                            // A non-zero value passed to the third callback replaces the quantity
                            // outright and is sent up. A zero is ignored here and left to the
                            // fourth callback.
                            quantity = value
                            sendIntent(ProductsEditViewModel.ViewIntent.UpdateItemQuantity(quantity, item.itemKey))
                        }
                    },
                    { value: Int ->
                        if (value == 0 && isRemovable) {
                            // A zero value deletes only when the item is removable. For a
                            // non-removable item this callback does nothing, so neither deletion
                            // nor an update intent follows.
                            deleteItemAction(item.itemKey, REMOVE_TYPE_MINUS)
                        }
                    }
                ),
                TapQuantifierStyle(TapQuantifierSize.SMALL)
            )
        }

        // A horizontal divider under the row, inset from the price row by bz_space_4.
        DSMDivider(
            Modifier.padding(top = dimensionResource(id = R.dimen.bz_space_4)),
            DividerParameters(
                Orientation.HORIZONTAL,
                colorResource(id = R.color.bz_color_interface_surface_secondary),
                dimensionResource(id = R.dimen.bz_space_0)
            )
        )
    }
}

/**
 * The preview wraps nothing in BeesTheme, so it renders no product row.
 */
@Preview
@Composable
private fun Preview() {
    BeesTheme {
    }
}
