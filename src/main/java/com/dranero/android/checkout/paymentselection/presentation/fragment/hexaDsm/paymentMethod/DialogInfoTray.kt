/*
 * Builds a help-icon-triggered tray that explains a payment method from a DialogInfo model.
 * DialogInfoTray hands one BottomSheetState and CoroutineScope to Trays, to its close handler and
 * to DialogInfoIconContent, so tapping the icon expands that state and closing collapses the same
 * state. The tray body shows a heading from the model's title, then one block per description, a
 * divider and a row pairing the model's left and right texts. Each piece carries a test tag so UI
 * tests can find it. The preview renders a single description block inside a card.
 */
package com.dranero.android.checkout.paymentselection.presentation.fragment.hexaDsm.paymentMethod

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.dranero.android.beesdsm.components.hexadsm.divider.DividerParameters
import com.dranero.android.beesdsm.components.hexadsm.divider.Orientation
import com.dranero.android.beesdsm.components.hexadsm.divider.compose.DSMDivider
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.DSMIcon
import com.dranero.android.beesdsm.components.hexadsm.trays.TrayTypes
import com.dranero.android.beesdsm.components.hexadsm.trays.TraysParameters
import com.dranero.android.beesdsm.components.hexadsm.trays.compose.Trays
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.Size as HeadingSize
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.compose.DSMHeading
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.compose.Parameters
import com.dranero.android.cartcheckout.commons.utilities.compose.CartCheckoutCard
import com.dranero.android.cartcheckout.commons.utilities.compose.TextStyles
import com.dokar.sheets.BottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import unnamed.DialogDescription
import unnamed.DialogInfoModel as DialogInfo
import com.dranero.android.checkout.R

/**
 * Tappable help icon, padded from its start edge, that opens the tray whose state it is given.
 */
@Composable
internal fun DialogInfoIconContent(
    coroutineScope: CoroutineScope,
    bottomSheetState: BottomSheetState
) {
    DSMIcon(
        parameters = IconParameters(
            size = Size.MEDIUM,
            name = Name.HELP_CIRCLE,
            color = R.color.colorGeneralTertiary,
        ),
        modifier = Modifier
            .testTag("trayIcon")
            .padding(start = dimensionResource(R.dimen.IconStartPadding))
            .clickable (
                onClick = {
                    coroutineScope.launch {
                        // Changes the state the caller also passed to Trays, so this icon and that
                        // tray must receive the same BottomSheetState instance.
                        bottomSheetState.expand()
                    }
                }
            ),
    )
}

/**
 * The caller owns the sheet state and the scope; the tray neither creates nor remembers them, so
 * the caller must keep them across recompositions for the open or closed state to persist.
 */
@Composable
internal fun DialogInfoTray(
    dialogInfo: DialogInfo,
    bottomSheetState: BottomSheetState,
    coroutineScope: CoroutineScope
) {
    // The help icon goes in as the content argument, while the header and body are built from the
    // same dialogInfo.
    Trays(
        state = bottomSheetState,
        traysParameters = TraysParameters(
            type = TrayTypes.FIXEDHEADER,
            paddingHorizontal = R.dimen.TrayHorizontalPadding,
            closeButtonAlignment = Alignment.TopEnd,
            ),
        onClose = {
            coroutineScope.launch {
                // Reverses the icon's expand on the shared state, launched on the same
                // caller-supplied scope.
                bottomSheetState.collapse()
            }
        },
        headerContent = {
            TrayHeading(dialogInfo.title)
        },
        trayContent = {
            TrayContent(dialogInfo)
        },
        content = {DialogInfoIconContent(coroutineScope, bottomSheetState)}
    )
}

/**
 * One titled paragraph; the Large bottom padding sets the gap between consecutive blocks when
 * several are stacked.
 */
@Composable
private fun DialogInfoDescription(dialogDescription: DialogDescription) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = dimensionResource(R.dimen.Large)),
    ) {
        Text(
            text = dialogDescription.title,
            style = TextStyles.trayTitle(Color.Black),
            modifier = Modifier.testTag("trayTitle")
        )
        Text(
            text = dialogDescription.description,
            style = TextStyles.body1(Color.Black),
            modifier = Modifier.testTag("trayDescription")
        )
    }
}

@Composable
private fun TrayHeading(title: String) {
    // Large start and top padding plus H3 size give the fixed header its inset and scale.
    DSMHeading(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.Large),
                top = dimensionResource(R.dimen.Large)
            )
            .testTag("trayHeading"),
        parameters = Parameters(
            title,
            HeadingSize.H3,
        )
    )
}

@Composable
private fun TrayContent(dialogInfo: DialogInfo) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Blocks follow the list's order; with an empty list only the divider and the left/right
        // row appear.
        dialogInfo.descriptions.forEach {
            DialogInfoDescription(it)
        }
        // Separates the description blocks from the closing row; the Large top padding on the row
        // below gives the space after it.
        DSMDivider(
            modifier = Modifier.testTag("trayDivider"),
            parameters = DividerParameters(
                orientation = Orientation.HORIZONTAL,
                color = colorResource(id = R.color.bhColorBackground),
            )
        )
        // SpaceBetween holds the left text at the start edge and the right text at the end edge
        // across the full width.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.Large)),
        ) {
            Text(
                text = dialogInfo.left,
                modifier = Modifier.testTag("trayLeftItem"),
                style = TextStyles.trayTitle(Color.Black)
            )
            // Styled with trayDescription, while the left text uses the heavier trayTitle style.
            Text(
                text = dialogInfo.right,
                modifier = Modifier.testTag("trayRightItem"),
                style = TextStyles.trayDescription,
            )
        }
    }
}

/**
 * Needs no sheet state or scope, since it shows only a description block and not the tray or its
 * icon.
 */
@Preview
@Composable
fun Preview() {
    CartCheckoutCard(
        modifier = Modifier
            .background(Color.Transparent)
            .fillMaxWidth(),
    ) {
        DialogInfoDescription(
            DialogDescription(
                title = "Received Credits",
                description = "This amount corresponds to the funds you have received in your business such as deposits, reimbursements, etc."
            )
        )
    }
}
