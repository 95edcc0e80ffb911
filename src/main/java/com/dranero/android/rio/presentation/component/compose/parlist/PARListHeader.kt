/*
 * Renders a header column with a tappable quantity label and an info alert the user can show or
 * hide. One remembered Boolean state holds whether the alert is visible. A tap on the quantity
 * flips it, and the alert's close action clears it. Both go through the private getter and setter,
 * so every read and write touches that same MutableState. Each write causes a recomposition that
 * adds or removes the spacer and the alert.
 */
package com.dranero.android.rio.presentation.component.compose.parlist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics

import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.Alert
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertTime
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertType
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.Parameters
import com.dranero.android.rio.presentation.component.compose.PARQuantity

import androidx.compose.runtime.MutableState
import androidx.compose.ui.ExperimentalComposeUiApi
import unnamed.ParAlertState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.res.dimensionResource
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.dranero.android.rio.R

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PARListHeader(modifier: Modifier = Modifier, props: ParAlertState) {
    // The flag is seeded from props.isAlertAvailable(). Because remember is keyed on it,
    // a later change to props.isAlertAvailable() resets it.
    val mutableState: MutableState<Boolean> = remember(props.isAlertAvailable()) { mutableStateOf(props.isAlertAvailable()) }
    // With testTagsAsResourceId on, the testTag values below are exposed as resource ids, so UI
    // tests outside Compose can find these nodes by id.
    Column(modifier = modifier.semantics { testTagsAsResourceId = true }) {
        // Tapping the quantity toggles the alert
        PARQuantity(
            Modifier
                .testTag("parQuantityComponent")
                .padding(top = dimensionResource(R.dimen.quantityTopPadding)),
            props.quantityLabel
        ) {
            // Reads and then writes the same state, so taps alternate the value: true, then false,
            // then true again.
            setShowAlert(mutableState, !getShowAlert(mutableState))
        }
        // Reading the state here makes this block recompose after any write, which shows or
        // removes the spacer and the alert together.
        if (getShowAlert(mutableState)) {
            Spacer(Modifier.height(dimensionResource(R.dimen.spacerHeight)))
            // The text is resolved from the resource id in props.textAlert. Closing sets the flag
            // to false rather than toggling it, so the close action can never reopen the alert.
            Alert(
                Parameters(
                    AlertType.INFO,
                    AlertTime.Fixed,
                    stringResource(props.textAlert),
                    true,
                    onCloseClick = { setShowAlert(mutableState, false) }
                ),
                Modifier.testTag("parAlertComponent")
            )
        }
    }
}

/**
 * Paired with setShowAlert so the header reads and writes the visibility flag only through the
 * MutableState it was given.
 */
private fun getShowAlert(mutableState: MutableState<Boolean>): Boolean {
    return mutableState.value
}

private fun setShowAlert(mutableState: MutableState<Boolean>, showAlert: Boolean) {
    mutableState.value = showAlert
}
