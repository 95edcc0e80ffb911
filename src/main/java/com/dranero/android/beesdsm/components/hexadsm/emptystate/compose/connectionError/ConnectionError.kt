/*
 * Shows a full-screen empty state for a network failure. It picks an image, message and title from
 * the error type, then hands them to EmptyStatePageLevel with a custom type, description shown and
 * one call to action. The only action is a primary button that runs onRetry. The timeout variant
 * hides the header, while the connection-error variant shows it.
 */
package com.dranero.android.beesdsm.components.hexadsm.emptystate.compose.connectionError

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.emptystate.CallToAction
import com.dranero.android.beesdsm.components.hexadsm.emptystate.ConnectionErrorType
import com.dranero.android.beesdsm.components.hexadsm.emptystate.ConnectionErrorType.CONNECTION_ERROR
import com.dranero.android.beesdsm.components.hexadsm.emptystate.ConnectionErrorType.TIMEOUT
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Description
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Header
import com.dranero.android.beesdsm.components.hexadsm.emptystate.PageParameters
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Type
import com.dranero.android.beesdsm.components.hexadsm.emptystate.compose.pagelevel.EmptyStatePageLevel
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.DSMImage
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.Fill
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.Parameters

/**
 * @param connectionErrorType Enum to choose the type of connection error
 * @param onRetry Button click function
 */
@Composable
@Suppress("LongMethod")
fun ConnectionError(
    connectionErrorType: ConnectionErrorType,
    onRetry: () -> Unit
) {

    // Since this when is used as an expression with no else, it must cover every
    // ConnectionErrorType constant, so any new constant needs its own branch here.
    val (imageDrawable, description, header) = when (connectionErrorType) {
        // The drawable resource id is passed as the decimal text of its Int value, because the
        // image parameter below is given a String.
        CONNECTION_ERROR -> Triple(
            first = R.drawable.ic_image_no_connection.toString(),
            second = stringResource(R.string.dsm_empty_state_internet_connection_message),
            third = stringResource(R.string.dsm_empty_state_internet_connection_title)
        )
        // Timeout has no title string, and its empty header is hidden by Header.OFF below rather
        // than rendered blank.
        TIMEOUT -> Triple(
            first = R.drawable.ic_image_timeout.toString(),
            second = stringResource(R.string.dsm_empty_state_timeout_message),
            third = ""
        )
    }

    // Both slot contents carry test tags ("DSMImage", "Button") that UI tests can look up, so
    // renaming them affects those lookups.
    EmptyStatePageLevel(
        modifier = Modifier
            .fillMaxSize(),
        parameters = if (connectionErrorType == CONNECTION_ERROR) {
            // Every field is set explicitly, so none of the PageParameters fallback defaults take
            // effect.
            PageParameters(
                type = Type.CUSTOM,
                description = Description.ON,
                header = Header.ON,
                callToAction = CallToAction.SINGLE,
                textHeader = header,
                textDescription = description
            )
        } else {
            // Identical to the branch above except for Header.OFF, which matches the empty title
            // built for TIMEOUT.
            PageParameters(
                type = Type.CUSTOM,
                description = Description.ON,
                header = Header.OFF,
                callToAction = CallToAction.SINGLE,
                textHeader = header,
                textDescription = description
            )
        },
        dsmImage = {
            DSMImage(
                modifier = Modifier.testTag("DSMImage"),
                parameters = Parameters(
                    image = imageDrawable,
                    fill = Fill.FIT
                )
            )
        },
        firstAction = {
            Button(
                onClick = onRetry,
                modifier = Modifier.testTag("Button"),
                parameters = com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters(
                    text = stringResource(R.string.dsm_empty_state_internet_connection_button),
                    variant = ButtonVariant.PRIMARY
                )
            )
        }
    )

}
