/*
 * Renders a points-to-be-earned block: a heading from a string resource, then a fixed info alert
 * whose text the props build. PointsToBeEarnedProps supplies both the title resource and the
 * message. SetUpLayout shows one call with fixed values.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.pointstobeearned

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.Alert
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertTime
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertType
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.Parameters as AlertParameters
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.Size
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.compose.DSMHeading
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.compose.Parameters
import java.util.Locale
import com.dranero.android.beesdsm.beescustomerdsm.R.dimen as Dimens

@Composable
fun PointsToBeEarned(modifier: Modifier = Modifier, props: PointsToBeEarnedProps) {
    Column(modifier = modifier) {
        // The heading is tagged so tests can find it, shown at H4 size and never as loading, with
        // its bottom gap taken from a dimension resource.
        DSMHeading(
            Modifier
                .padding(bottom = dimensionResource(Dimens.heading_bottom_spacing))
                .testTag("PointsToBeEarned_Title"),
            Parameters(stringResource(props.titleId), Size.H4, isLoading = false)
        )
        // The message is built during composition because it reads resources, and with
        // showCloseButton false the alert cannot be dismissed.
        Alert(
            parameters = AlertParameters(
                AlertType.INFO,
                AlertTime.Fixed,
                props.getFormattedPointsToBeEarnedMessage(),
                true,
                showCloseButton = false
            )
        )
    }
}

// Sample layout with fixed values.
@Composable
fun SetUpLayout() {
    // titleId keeps its default, and 1_000.0 is formatted for the US locale with no decimals.
    PointsToBeEarned(props = PointsToBeEarnedProps(points = 100, amountSpent = 1_000.0, locale = Locale.US))
}
