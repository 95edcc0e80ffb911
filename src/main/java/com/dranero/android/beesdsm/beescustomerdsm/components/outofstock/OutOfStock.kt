/*
 * Draws a product's out-of-stock mark as a vertical stack: a grey status pill every time, then an
 * optional explanation and an optional link. Both options are set by the caller: a props flag
 * switches the text, and the presence of a click handler in actions switches the link, so a screen
 * with nowhere to send the user simply passes no handler.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.outofstock

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.dranero.android.beesdsm.beescustomerdsm.R
import com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.composev1.BadgeStatus
import com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.composev1.Color as BadgeStatusColor
import com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.composev1.Parameters as BadgeStatusParameters
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.components.hexadsm.textlink.composev1.Parameters as TextLinkParameters
import com.dranero.android.beesdsm.components.hexadsm.textlink.composev1.TextLink
import com.dranero.android.beesdsm.theme.workSansFontFamily

/**
 * The out-of-stock mark of a product: the grey pill, the explanation when [OutOfStockProps.isMessaging],
 * and the link to similar products when there is an [OutOfStockActions.outOfStockLink].
 */
@Composable
fun OutOfStock(
    modifier: Modifier = Modifier,
    props: OutOfStockProps,
    actions: OutOfStockActions,
) {
    // The test tag is fixed rather than built from an id, and the caller's modifier is applied
    // before it.
    Column(
        modifier = modifier.testTag("OUT_OF_STOCK"),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.bz_space_1)),
    ) {
        BadgeStatus(BadgeStatusParameters(BadgeStatusColor.GRAY, stringResource(R.string.customer_dsm_out_of_stock)))
        // When isMessaging is false the explanation is left out entirely; when true it is small,
        // secondary-coloured text.
        if (props.isMessaging) {
            Text(
                text = stringResource(R.string.customer_dsm_out_of_stock_message),
                color = colorResource(R.color.bz_color_interface_label_secondary),
                fontSize = textSizeResource(R.dimen.bz_font_size_1),
                fontFamily = workSansFontFamily,
            )
        }
        // The handler doubles as the switch: a null outOfStockLink hides the link, and a non-null
        // one is passed straight through as the link's click action.
        actions.outOfStockLink?.let { onLinkClicked ->
            TextLink(
                parameters = TextLinkParameters(
                    text = stringResource(R.string.customer_dsm_out_of_stock_link),
                    onTextLinkClicked = onLinkClicked,
                )
            )
        }
    }
}
