/*
 * Renders a full-screen, centered empty-state message with a title, a description and one primary
 * button that runs the caller's callback when tapped; a preview draws it with a callback that does
 * nothing.
 */
package com.dranero.android.deals.features.dealstabs.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.emptystate.CallToAction
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Description
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Header
import com.dranero.android.beesdsm.components.hexadsm.emptystate.PageParameters
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Type
import com.dranero.android.beesdsm.components.hexadsm.emptystate.compose.pagelevel.EmptyStatePageLevel
import com.dranero.android.browsecommons.compose.extensions.applyDefaults
import com.dranero.android.deals.R


/**
 * Holds no state of its own: onEvent is handed straight to the button's onClick, so the caller
 * decides what each tap does.
 */
@Composable
fun NoTabsAvailableMessage(onEvent: () -> Unit) {
    // The column fills the available space and centers its single child both vertically and
    // horizontally; the "no_tabs_available" test tag lets UI tests locate this screen.
    Column(
        modifier = Modifier
            .applyDefaults()
            .testTag("no_tabs_available")
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Header.ON, Description.ON and CallToAction.SINGLE match the two string resources and the
        // one firstAction button supplied; dsmImage is an empty lambda, so that slot emits no
        // content.
        EmptyStatePageLevel(
            parameters = PageParameters(
                type = Type.CUSTOM,
                description = Description.ON,
                header = Header.ON,
                callToAction = CallToAction.SINGLE,
                textHeader = stringResource(R.string.noTabsTitle),
                textDescription = stringResource(R.string.noTabsDescription),
            ),
            dsmImage = {},
            firstAction = {
                Button(
                    parameters = Parameters(
                        text = stringResource(R.string.noTabsButton),
                        variant = ButtonVariant.PRIMARY,
                    ),
                    onClick = onEvent
                )
            },
        )
    }
}

/**
 * The empty trailing lambda means tapping the button in the preview has no effect.
 */
@Preview
@Composable
fun NoTabsAvailableMessagePreview() {
    NoTabsAvailableMessage {}
}
