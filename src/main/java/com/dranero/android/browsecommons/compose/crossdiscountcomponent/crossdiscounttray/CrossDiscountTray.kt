/*
 * Renders a closable tray of product cells over backgroundContent. The tray always shows the
 * condition item and, when a discount item exists, a heading, that item in a bordered card and an
 * optional discount table. props.shouldExpand drives expanding and collapsing through a
 * LaunchedEffect. On every composition a remembered sheetOpen flag is compared with
 * sheetState.visible to spot a visible-to-hidden change and call actions.onClose. The same onClose
 * is also handed to Trays as its own close callback.
 */
package com.dranero.android.browsecommons.compose.crossdiscountcomponent.crossdiscounttray

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.dranero.android.beesdsm.components.hexadsm.trays.TrayTypes
import com.dranero.android.beesdsm.components.hexadsm.trays.TraysParameters
import com.dranero.android.beesdsm.components.hexadsm.trays.compose.Trays
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.Alignment
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.Parameters
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.Size
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.compose.Heading
import com.dranero.android.browsecommons.R
import com.dranero.android.browsecommons.compose.discounttablecomponent.DiscountTableComponent
import com.dranero.android.browsecommons.compose.extensions.idForTests
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellComponent
import com.dokar.sheets.rememberBottomSheetState

import unnamed.CrossDiscountTrayProps

/**
 * T links the props to the actions, so both product cells get actions for the same item type.
 * modifier styles the inner column, not the tray itself.
 */
@Composable
fun <T> CrossDiscountTray(
    modifier: Modifier = Modifier,
    props: CrossDiscountTrayProps<T>,
    actions: CrossDiscountTrayActions<T>,
    backgroundContent: @Composable () -> Unit = {},
) {
    // The sheet state is remembered, so it survives recomposition and is shared by the effect, the
    // visibility check and Trays.
    val sheetState = rememberBottomSheetState()
    // Seeded from the visibility at first composition. remember keeps the flag across
    // recompositions, so it holds the last seen visibility for the comparison below.
    var sheetOpen by remember {
        mutableStateOf(sheetState.visible)
    }

    // Keyed on shouldExpand, so this reruns only when the flag changes. It expands only when asked
    // and not already visible. It collapses only when shouldExpand is false.
    LaunchedEffect(key1 = props.shouldExpand) {
        if (props.shouldExpand && !sheetState.visible) {
            sheetState.expand()
        } else if (!props.shouldExpand) {
            sheetState.collapse()
        }
    }

    // The sheet has been hidden since the last composition, so report the close once
    if (sheetOpen != sheetState.visible && !sheetState.visible) {
        // Example: the last composition saw visible true, so sheetOpen is true, then the sheet is
        // dismissed and visible is false. This branch runs, and resetting sheetOpen to false sends
        // the next composition to the else branch, so the close is reported once.
        sheetOpen = false
        actions.onClose.invoke()
    } else {
        // Covers unchanged state and the hidden-to-visible change: opening only updates the flag
        // and fires no callback.
        sheetOpen = sheetState.visible
    }

    // With no condition item, Trays is not called at all, so neither the tray nor
    // backgroundContent is drawn.
    props.conditionItem?.let { item ->
        Trays(
            state = sheetState,
            traysParameters = TraysParameters(type = TrayTypes.CLOSABLE),
            onClose = { actions.onClose.invoke() },
            trayContent = {
                Column(
                    modifier = modifier
                        .fillMaxWidth()
                        .padding(
                            vertical = dimensionResource(R.dimen.spacing_medium),
                        )
                        .testTag("cross_discount_tray_component")
                        .idForTests(),
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium)),
                ) {
                    // The condition item is always the first row and uses conditionItemAction.
                    ProductCellComponent(
                        props = item,
                        actions = actions.conditionItemAction,
                    )
                    // The heading, the card and the table all sit inside this block, so none of
                    // them appear without a discount item.
                    props.discountItem?.let {
                        Heading(
                            parameters = Parameters(
                                text = stringResource(R.string.cross_discount_tray_discount_title),
                                size = Size.H5,
                                alignment = Alignment.LEFT,
                                false,
                                false,
                            ),
                        )
                        // Corner radius, border width and border colour come from resources. The
                        // padding is set on the inner cell, so it sits inside the border.
                        Card(
                            shape = RoundedCornerShape(dimensionResource(R.dimen.card_corner_radius)),
                            border = BorderStroke(
                                width = dimensionResource(R.dimen.card_border_width),
                                color = colorResource(R.color.card_border_color),
                            ),
                            content = {
                                ProductCellComponent(
                                    modifier = Modifier
                                        .padding(dimensionResource(R.dimen.spacing_medium)),
                                    props = it,
                                    actions = actions.discountItemAction,
                                )
                            },
                        )
                        // A discount table is shown only when a discount item is also present.
                        props.discountTable?.let {
                            DiscountTableComponent(
                                props = it,
                                elevation = dimensionResource(R.dimen.discount_table_elevation),
                            )
                        }
                    }
                }
            },
            content = backgroundContent,
        )
    }
}
