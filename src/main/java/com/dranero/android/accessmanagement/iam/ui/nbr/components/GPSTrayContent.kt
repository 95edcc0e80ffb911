/*
 * Draws the content of the tray shown for the register map's location request: a message and,
 * below it, a full-width primary button labelled with the shared continue text. The tray itself
 * only displays; the caller's onContinue decides what the button starts.
 */
package com.dranero.android.accessmanagement.iam.ui.nbr.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.dranero.android.accessmanagement.iam.R
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonWidth
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button

/** The tray that says why the register's map asks for the location, with the button that asks. */
@Composable
fun GPSTrayContent(onContinue: () -> Unit) {
    // The message and the button are spaced by the design system's bz_space_4 dimension, across
    // the full width.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.bz_space_4))
    ) {
        Text(stringResource(R.string.nbr_gps_tray_message))
        // onContinue is handed straight to the button as its press handler.
        Button(
            Parameters(
                size = Size.MEDIUM,
                width = ButtonWidth.FULL_WIDTH,
                text = stringResource(R.string.alerts_continue),
                variant = ButtonVariant.PRIMARY
            ),
            onContinue
        )
    }
}
