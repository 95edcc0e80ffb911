/*
 * Renders a full-width card with the PAR list icon, a title and a description taken from the
 * props' string resources. Tapping it reports a PAR list selection with the home screen's name as
 * its origin, then calls the navigate action.
 */
package com.dranero.android.rio.presentation.component.compose.tile

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dranero.android.rio.R
import com.dranero.android.rio.domain.tracker.enum_.ParSegmentEventEnum
import unnamed.RioSegmentTracker
import unnamed.HEXAParTileProps
import unnamed.RioActions

/**
 * The home's PAR list tile: a tap reports the list as selected from the home and opens it.
 */
@Composable
fun HEXAParTile(
    rioActions: RioActions,
    segmentTracker: RioSegmentTracker,
    props: HEXAParTileProps,
    modifier: Modifier = Modifier,
) {
    // The outer padding comes before clickable in the chain, so the 16dp and 8dp margin around the
    // card does not react to taps; the test tag lets UI tests find the card.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .testTag("hexaParTile")
            .clickable {
                // The selection event goes out before the navigate call, from the same tap.
                segmentTracker.trackParListSelected(ParSegmentEventEnum.SEGMENT_HOME_SCREEN_NAME.value)
                rioActions.navigate()
            },
        elevation = 2.dp,
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With no content description, screen readers skip the icon and read only the two
            // texts.
            Image(painter = painterResource(R.drawable.ic_par_list), contentDescription = null)
            Column {
                Text(text = stringResource(props.title), fontWeight = FontWeight.SemiBold)
                Text(text = stringResource(props.description))
            }
        }
    }
}
