/*
 * Footer shown when loading fails. A warning alert shows the error text, a spacer from a dimension
 * resource follows, and a centered primary button calls onTryAgainClicked. The column and the
 * button carry fixed test tags so UI tests can find them.
 */
package com.dranero.android.browsecommons.compose.footercomponent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.Alert
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertTime
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertType
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.browsecommons.R

/**
 * onTryAgainClicked is passed straight to the button. This composable keeps no state and does not
 * hide itself after a click.
 */
@Composable
internal fun FooterLoadError(
    modifier: Modifier = Modifier,
    onTryAgainClicked: () -> Unit
) {
    // The test tag is added after the caller's modifier, so the tag is always present whatever the
    // caller passes.
    Column(
        modifier = modifier.testTag(tag = "footer_component_try_again"),
    ) {
        Row {
            Alert(
                parameters = Parameters(
                    type = AlertType.WARNING,
                    alertTime = AlertTime.Custom(0),
                    text = stringResource(id = R.string.footer_error_message),
                    false,
                ),
            )
        }

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.footer_spacer_height)),
        )

        // A full-width row with centered arrangement places the button in the middle horizontally.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
        ) {
            Button(
                onClick = onTryAgainClicked,
                parameters = com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters(
                    text = stringResource(id = R.string.footer_try_again_label),
                    variant = ButtonVariant.PRIMARY,
                ),
                modifier = Modifier.testTag(tag = "footer_component_btn_try_again"),
            )
        }
    }
}
