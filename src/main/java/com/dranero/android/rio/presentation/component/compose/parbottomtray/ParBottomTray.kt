/*
 * Draws a bottom tray card with one row: a localized total label at the start, and a quantity box
 * beside an add-all button at the end. The tray reads the quantity and isDisabled fields of
 * ParBottomTrayProps, and its button calls the addAllClick callback of ParBottomTrayActions. It
 * keeps no state of its own, so what it shows comes only from the props and resources of the
 * current composition. Each part carries a test tag that is exposed as a resource id.
 */
package com.dranero.android.rio.presentation.component.compose.parbottomtray

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.theme.workSanNormal
import com.dranero.android.beesdsm.theme.workSansFontFamily
import com.dranero.android.rio.presentation.component.compose.quantitybox.QuantityBox
import com.dranero.android.sdk.commons.extensions.capitalize
import unnamed.ParBottomTrayProps
import unnamed.R

/**
 * PAR Bottom Tray (Compose).
 *
 * Layout:
 *  - Linha de TOTAL e ações
 *  - Quantidade de itens (QuantityBox) e botão "Adicionar tudo" (BeesDS compose)
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ParBottomTray(
    modifier: Modifier = Modifier,
    props: ParBottomTrayProps,
    actions: ParBottomTrayActions
) {
    // The three dimensions are resolved once and reused. Spacing rounds the top corners, and
    // padding both insets the row and sets the gap between the quantity box and the button.
    val elevation = dimensionResource(R.dimen.par_bottom_tray_elevation)
    val spacing = dimensionResource(R.dimen.par_bottom_tray_spacing)
    val padding = dimensionResource(R.dimen.par_bottom_tray_padding)

    // Only the top corners are rounded, so the bottom edge of the card stays square against the
    // screen edge.
    Card(
        modifier = modifier.semantics(mergeDescendants = false) {
            testTagsAsResourceId = true   // mapeia testTag -> resource-id
        }.testTag("PAR_BOTTOM_TRAY_CARD"),
        shape = RoundedCornerShape(topStart = spacing, topEnd = spacing),
        elevation = elevation
    ) {
        // SpaceBetween pushes the total text to the start and the inner row to the end, and any
        // spare width falls between them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = stringResource(R.string.par_bottom_tray_total),
                modifier = Modifier.testTag("PAR_BOTTOM_TRAY_TOTAL"),
                fontSize = textSizeResource(R.dimen.par_bottom_tray_padding),
                fontFamily = workSansFontFamily,
                fontStyle = workSanNormal.style,
                fontWeight = workSanNormal.weight
            )
            // spacedBy(padding) puts one padding-sized gap between the quantity box and the
            // button, with none added at the outer edges.
            Row(
                horizontalArrangement = Arrangement.spacedBy(padding)
            ) {
                // The first two arguments are named and the colour resource is passed by position.
                // This compiles only while modifier and quantity stay the first two parameters of
                // QuantityBox, in that order.
                QuantityBox(
                    modifier = Modifier.testTag("PAR_BOTTOM_TRAY_QUANTITY"),
                    quantity = props.quantity,
                    R.color.par_bottom_tray_quantity_color
                )

                // When props.isDisabled is true, the button stays in the layout and switches to
                // State.DISABLED. The label is lower-cased before the capitalize extension runs,
                // so the case used in the string resource does not change the result. The click
                // lambda forwards to actions.addAllClick, which defaults to an empty lambda.
                Button(
                    parameters = Parameters(
                        size = Size.SMALL,
                        state = if (props.isDisabled) State.DISABLED else State.DEFAULT,
                        text = stringResource(R.string.par_bottom_tray_add_all).lowercase().capitalize()
                    ),
                    onClick = { actions.addAllClick() },
                    modifier = Modifier.testTag("PAR_BOTTOM_TRAY_BUTTON")
                )
            }
        }
    }
}
