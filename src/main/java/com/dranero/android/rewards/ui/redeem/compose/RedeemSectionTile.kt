/*
 * Draws the redeem entry tile as a full-width card holding one clickable row, with an image, a
 * vertical divider and a heading on the left and a chevron on the right. A tap anywhere on the row
 * calls the state's openRedemptionList and then reports the tap through its trackingEvent. The
 * heading text and the tracking label come from the same string resource, which is read once per
 * composition.
 */
package com.dranero.android.rewards.ui.redeem.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.components.hexadsm.card.compose.GenericCard
import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.Border
import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.CornerRadius
import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.Elevation
import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.ParametersCompose
import com.dranero.android.beesdsm.components.hexadsm.divider.DividerParameters
import com.dranero.android.beesdsm.components.hexadsm.divider.Orientation
import com.dranero.android.beesdsm.components.hexadsm.divider.compose.DSMDivider
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size as IconSize
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.DSMIcon
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.DSMImage
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.Fill
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.Parameters
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.Size
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.compose.DSMHeading
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.compose.Parameters as HeadingParameters
import com.dranero.android.rewards.analytics.AnalyticsTracker
import com.dranero.android.rewards.base.extensions.testTag

import unnamed.R
import unnamed.RedeemSection

@Composable
internal fun RedeemSectionTile(
    modifier: Modifier = Modifier,
    state: RedeemSection.Card
) {
    // stringResource can only be called in composable scope and the clickable lambda is not
    // composable, so the label is resolved here and captured by the lambda. This also keeps the
    // tracked label identical to the text shown in the heading.
    val buttonLabel = stringResource(id = R.string.redeem_available_combos_buttonredeem_title)
    // The card's content padding is zero, so the inner Row's own padding sets every inset. The
    // card fills the width and is then inset horizontally by tile_padding on each side.
    GenericCard(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.tile_padding))
            .testTag("redeem_card"),
        parameters = ParametersCompose(CornerRadius.RADIUS_4, Border.NONE, Elevation.ELEVATION_1),
        contentPadding = PaddingValues(0.dp),
        content = {
            Row(
                modifier = Modifier
                    .clickable {
                        // Because clickable comes before the padding modifiers in the chain, the
                        // padded area also reacts to taps. Navigation is called first; an
                        // exception thrown here would skip the tracking call below.
                        state.openRedemptionList()
                        // The tap is the tracker's button click
                        run {
                            // Sends the resolved label together with two fixed strings. The run
                            // block only scopes the call and does not change what happens.
                            state.trackingEvent.buttonClicked(buttonLabel, "Redeem Item", "Rewards Hub")
                        }
                    }
                    .padding(vertical = 12.dp)
                    .padding(
                        start = dimensionResource(R.dimen.tile_spacing),
                        end = dimensionResource(R.dimen.tile_padding)
                    )
                    .testTag("redeem_card_row"),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives this row all the width left over after the chevron Column,
                // which keeps the chevron at the right edge at any screen width.
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The image has a fixed size of 46 by 44 dp with Fill.FIT. Parameters takes a
                    // String, so the drawable's integer resource id is passed as its decimal text.
                    DSMImage(
                        modifier = Modifier
                            .height(46.dp)
                            .width(44.dp)
                            .testTag("redeem_card_image"),
                        parameters = Parameters(R.drawable.redeem_tile_image.toString(), fill = Fill.FIT)
                    )
                    // tile_spacing separates the image from the divider; the same dimension is
                    // also used as the row's start padding.
                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.tile_spacing)))
                    // The divider is 40 dp tall, so it stays shorter than the 46 dp image in the
                    // vertically centred row.
                    DSMDivider(
                        modifier = Modifier
                            .height(40.dp)
                            .testTag("redeem_card_divider"),
                        parameters = DividerParameters(
                            orientation = Orientation.VERTICAL,
                            color = colorResource(R.color.surfaceVariant)
                        )
                    )
                    // tile_padding on both sides of the heading separates it from the divider and
                    // from the chevron.
                    DSMHeading(
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(R.dimen.tile_padding))
                            .testTag("redeem_card_label"),
                        parameters = HeadingParameters(
                            text = buttonLabel,
                            size = Size.H5
                        )
                    )
                }
                Column {
                    // The icon color is passed as a resource id, R.color.icon_tint, and is not
                    // resolved through colorResource the way the divider color is.
                    DSMIcon(
                        modifier = Modifier.testTag("redeem_card_icon"),
                        parameters = IconParameters(
                            size = IconSize.MEDIUM,
                            name = Name.CHEVRON_RIGHT,
                            color = R.color.icon_tint
                        )
                    )
                }
            }
        }
    )
}
