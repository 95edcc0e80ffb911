/*
 * Draws the out-of-stock mark for a compact product card with every element centred: a grey status
 * pill every time, an explanation when the props ask for it, and a link to similar products.
 * Unlike the full-size mark, the link's visibility comes from props flags rather than from a
 * handler being present, and a click on it goes to actions.onShowSimilarClicked.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.outofstock.compact

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.dranero.android.beesdsm.beescustomerdsm.R
import com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.composev1.BadgeStatus
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.components.hexadsm.textlink.composev1.TextLink
import com.dranero.android.beesdsm.theme.workSansFontFamily
import com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.composev1.Color as BadgeStatusColor
import com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.composev1.Parameters as BadgeStatusParameters
import com.dranero.android.beesdsm.components.hexadsm.textlink.composev1.Parameters as TextLinkParameters

/**
 * The out-of-stock mark of a compact product card, centred: the grey pill, the explanation when
 * [OutOfStockCompactProps.isMessaging], and the link to similar products when
 * [OutOfStockCompactProps.isExpanded] or a replacement is offered.
 */
@Composable
fun OutOfStockCompact(
    props: OutOfStockCompactProps,
    modifier: Modifier = Modifier,
    actions: OutOfStockCompactActions = OutOfStockCompactActions(),
) {
    // Horizontal centring suits the narrow card; the caller's modifier is applied before the fixed
    // test tag.
    Column(
        modifier = modifier.testTag("OUT_OF_STOCK_COMPACT"),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.bz_space_1)),
    ) {
        // The pill's label uses the same string as the full-size mark.
        BadgeStatus(BadgeStatusParameters(BadgeStatusColor.GRAY, stringResource(R.string.customer_dsm_out_of_stock)))
        if (props.isMessaging) {
            // The message is centred as well, so wrapped lines stay lined up under the pill.
            Text(
                text = stringResource(R.string.customer_dsm_out_of_stock_message),
                color = colorResource(R.color.bz_color_interface_label_secondary),
                fontSize = textSizeResource(R.dimen.bz_font_size_1),
                fontFamily = workSansFontFamily,
                textAlign = TextAlign.Center,
            )
        }
        // isReplacement is nullable, so comparing it with true treats null as false. The link
        // shows when isExpanded is true or isReplacement is true, and stays hidden for false/null
        // and for false/false.
        if (props.isExpanded || props.isReplacement == true) {
            TextLink(
                parameters = TextLinkParameters(
                    text = stringResource(R.string.customer_dsm_out_of_stock_link),
                    onTextLinkClicked = actions.onShowSimilarClicked,
                )
            )
        }
    }
}
