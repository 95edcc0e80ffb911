/*
 * Renders the body of the order-edit products bottom sheet in one of two layouts, chosen from a
 * BottomSheetModel. EditBottomSheet routes on isAddItems. When true, UpcomingBottomSheet shows a
 * title with a close icon, a bulleted list read from a string array resource, and a right-aligned
 * confirm button. When false, DestructiveBottomSheet shows the title, body text and two full-width
 * buttons, a destructive confirm above a secondary cancel. Neither layout keeps state: labels come
 * from the model's resource ids, and each action only invokes the model's onConfirmation or
 * onCancel lambda.
 */
package com.dranero.android.orderhistory.ui.edit.products.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonWidth
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Destructive
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Size as IconSize
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Elevation
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Parameters as IconButtonParameters
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Size as IconButtonSize
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Variant
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.compose.IconButton
import com.dranero.android.orderhistory.R
import com.dranero.android.orderhistory.ui.BeesTheme
import com.dranero.android.orderhistory.ui.edit.products.models.BottomSheetModel

/**
 * Test tag strings for the sheet's nodes. UI tests find nodes by these exact values, so renaming a
 * value breaks any lookup that uses it.
 */
const val DELETE_ITEM_EDIT_BOTTOM_SHEET = "orderDeleteItemModalIdentifier"
const val TITLE_DELETE_ITEM_EDIT_BOTTOM_SHEET = "orderDeleteItemModalTitleIdentifier"
const val DESC_DELETE_ITEM_EDIT_BOTTOM_SHEET = "orderDeleteItemModalDescIdentifier"
const val BUTTON_DELETE_ITEM_BOTTOM_SHEET = "orderButtonDeleteItemModalIdentifier"
const val BUTTON_CANCEL_BOTTOM_SHEET = "orderButtonCancelModalIdentifier"

/**
 * The layout is chosen by isAddItems alone, and the whole model is passed through unchanged to the
 * chosen sheet.
 */
@Composable
fun EditBottomSheet(
    bottomSheetModel: BottomSheetModel
) {
    if (bottomSheetModel.isAddItems) {
        UpcomingBottomSheet(bottomSheetModel = bottomSheetModel)
    } else {
        DestructiveBottomSheet(bottomSheetModel = bottomSheetModel)
    }
}

/**
 * The opt-in is required because testTagsAsResourceId is marked ExperimentalComposeUiApi.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun UpcomingBottomSheet(bottomSheetModel: BottomSheetModel) {
    // Setting testTagsAsResourceId on the root makes the test tags in this subtree visible as
    // resource ids to UiAutomator-style tests, not only to Compose test rules.
    Column(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .fillMaxWidth()
            .padding(all = dimensionResource(id = R.dimen.bz_space_4))
            .testTag(""),
        verticalArrangement = Arrangement.Top
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // weight(1f) gives the title all row width the icon button leaves free, so the close
            // icon stays at the end and a long title wraps instead of pushing it out. This title
            // reuses TITLE_DELETE_ITEM_EDIT_BOTTOM_SHEET, so a lookup by that tag matches the
            // title of either layout.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        start = 0.dp,
                        top = dimensionResource(id = R.dimen.bz_space_2),
                        end = 0.dp,
                        bottom = dimensionResource(id = R.dimen.bz_space_4)
                    )
                    .testTag(TITLE_DELETE_ITEM_EDIT_BOTTOM_SHEET),
                text = stringResource(bottomSheetModel.titleRes),
                style = with(BeesTheme.typography) {
                    h4.copy(
                        color = colorResource(
                            id = R.color.color_interface_neutral_label_primary
                        )
                    )
                }
            )

            // The close icon runs onCancel, the same action as the cancel button in the
            // destructive layout.
            IconButton(
                Modifier,
                IconButtonParameters(
                    Variant.TERTIARY,
                    IconButtonSize.SMALL,
                    Elevation.FLAT,
                    IconParameters(IconSize.MEDIUM, Name.X)
                )
            ) {
                bottomSheetModel.onCancel.invoke()
            }
        }

        // The bullets come from a fixed app string array, not from the model, so every add-items
        // sheet shows the same list. There is one BulletsText per entry, in array order, and an
        // empty array simply renders no bullets.
        for (description in stringArrayResource(R.array.order_edit_add_new_products_modal_descriptions)) {
            BulletsText(
                description
            )
        }
        // Alignment.End here is the ColumnScope horizontal alignment, so the button sits at the
        // trailing edge, which is the left in right-to-left locales.
        Box(
            modifier = Modifier
                .align(Alignment.End)
                .padding(top = dimensionResource(id = R.dimen.bz_space_6))
        ) {

            Button(
                parameters = Parameters(
                    state = State.DEFAULT,
                    size = Size.MEDIUM,
                    text = stringResource(bottomSheetModel.confirmationButtonLabelRes),
                    variant = ButtonVariant.PRIMARY
                ),
                onClick = {
                    bottomSheetModel.onConfirmation.invoke()
                },
                modifier = Modifier
            )
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun DestructiveBottomSheet(bottomSheetModel: BottomSheetModel) {
    // Tagging the root with DELETE_ITEM_EDIT_BOTTOM_SHEET lets tests check that the destructive
    // sheet is showing before they look for its children.
    Column(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .fillMaxWidth()
            .padding(all = dimensionResource(id = R.dimen.bz_space_4))
            .testTag(DELETE_ITEM_EDIT_BOTTOM_SHEET),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            modifier = Modifier
                .testTag(TITLE_DELETE_ITEM_EDIT_BOTTOM_SHEET),
            text = stringResource(bottomSheetModel.titleRes),
            style = with(BeesTheme.typography) {
                h4.copy(
                    color = colorResource(
                        id = R.color.color_interface_neutral_label_primary
                    )
                )
            }
        )

        // The body text is read from bodyRes, and the bz_space_4 top padding separates it from the
        // title above.
        Text(
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.bz_space_4))
                .testTag(DESC_DELETE_ITEM_EDIT_BOTTOM_SHEET),
            text = stringResource(bottomSheetModel.bodyRes),
            style = BeesTheme.typography.bodyMedium.copy(
                color = colorResource(
                    id = R.color.color_interface_neutral_label_primary
                )
            )
        )

        // Destructive.ON gives the confirm button the design system's destructive styling. It is
        // placed before the cancel button, so the column shows confirm first.
        Button(
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.bz_space_6))
                .testTag(BUTTON_DELETE_ITEM_BOTTOM_SHEET),
            parameters = Parameters(
                state = State.DEFAULT,
                size = Size.MEDIUM,
                width = ButtonWidth.FULL_WIDTH,
                text = stringResource(bottomSheetModel.confirmationButtonLabelRes),
                variant = ButtonVariant.PRIMARY,
                destructive = Destructive.ON
            ),
            onClick = {
                bottomSheetModel.onConfirmation.invoke()
            } // On delete item
        )

        // This Parameters omits state, so the cancel button uses whatever default Parameters
        // declares for state, while the confirm button sets State.DEFAULT explicitly.
        Button(
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = dimensionResource(id = R.dimen.bz_space_4),
                    end = 0.dp,
                    bottom = dimensionResource(id = R.dimen.bz_space_2)
                )
                .testTag(BUTTON_CANCEL_BOTTOM_SHEET),
            parameters = Parameters(
                size = Size.MEDIUM,
                width = ButtonWidth.FULL_WIDTH,
                text = stringResource(bottomSheetModel.cancelButtonLabelRes),
                variant = ButtonVariant.SECONDARY
            ),
            onClick = {
                bottomSheetModel.onCancel.invoke()
            } // On cancel
        )
    }
}

/**
 * Draws one bullet row: a small filled circle followed by the label. The bz_space_05 bottom
 * padding spaces consecutive rows in the list.
 */
@Composable
private fun BulletsText(
    label: String
) {
    Row(
        modifier = Modifier.padding(
            start = 0.dp,
            top = 0.dp,
            end = 0.dp,
            bottom = dimensionResource(id = R.dimen.bz_space_05)
        ),
        horizontalArrangement = Arrangement.Start
    ) {
        // Padding is applied before size and clip, so the padding lies outside the 4dp square and
        // stays transparent, and only the 4dp area is clipped to a circle and filled. The top
        // padding moves the dot down from the row's top edge.
        Box(
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.bz_space_2),
                    top = dimensionResource(id = R.dimen.bz_space_2),
                    end = dimensionResource(id = R.dimen.bz_space_2)
                )
                .size(4.dp)
                .clip(CircleShape)
                .background(color = Color.Black)
        )
        // The label is not weighted, so it takes the width left after the dot and its padding, and
        // it wraps within that space.
        Text(
            text = label,
            style = with(BeesTheme.typography) {
                bodyMedium.copy(
                    color = colorResource(
                        id = R.color.color_interface_neutral_label_primary
                    )
                )
            }
        )
    }
}

/**
 * Framework string ids let the preview render without app strings. The sheet is called
 * directly, so EditBottomSheet's dispatch is not exercised here.
 */
@Preview
@Composable
private fun PreviewDestructive() {
    // BeesTheme is needed because the sheets read BeesTheme.typography for every text style.
    BeesTheme {
        DestructiveBottomSheet(
            bottomSheetModel = BottomSheetModel(
                titleRes = android.R.string.dialog_alert_title,
                bodyRes = android.R.string.dialog_alert_title,
                confirmationButtonLabelRes = android.R.string.ok,
                cancelButtonLabelRes = android.R.string.cancel,
                onConfirmation = {},
                onCancel = {},
                isAddItems = false
            )
        )
    }
}

/**
 * The bullet list still reads the app's string array resource, so this preview depends on that
 * resource even though every model label uses a framework id. Passing isAddItems has no effect
 * here, since the sheet is called directly.
 */
@Preview
@Composable
private fun PreviewUpcoming() {
    BeesTheme {
        UpcomingBottomSheet(
            bottomSheetModel = BottomSheetModel(
                titleRes = android.R.string.dialog_alert_title,
                bodyRes = android.R.string.dialog_alert_title,
                confirmationButtonLabelRes = android.R.string.ok,
                cancelButtonLabelRes = android.R.string.cancel,
                onConfirmation = {},
                onCancel = {},
                isAddItems = true
            )
        )
    }
}
