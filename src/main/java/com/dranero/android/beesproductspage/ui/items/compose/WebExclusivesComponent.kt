/*
 * Shows a full-width, centred page-level empty state made of an illustration, one description text
 * and a single primary button, and passes button clicks to the caller's onClick. The header is
 * off, the description is on and there is exactly one call to action. A preview composes it with a
 * click that does nothing.
 */
package com.dranero.android.beesproductspage.ui.items.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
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
import com.dranero.android.beesproductspage.R
import com.dranero.android.browsecommons.compose.extensions.idForTests

@Composable
fun WebExclusivesViewComponent(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Both texts are read with this Context's getString while composing, so they follow whatever
    // configuration the Context holds at that moment.
    val context = LocalContext.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .idForTests(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With Type.CUSTOM the picture comes from dsmImage. Its contentDescription is null, so
        // accessibility services skip the image and the description text carries the message.
        EmptyStatePageLevel(
            parameters = PageParameters(
                type = Type.CUSTOM,
                header = Header.OFF,
                description = Description.ON,
                callToAction = CallToAction.SINGLE,
                textDescription = context.getString(R.string.browse_our_web_site_description),
            ),
            dsmImage = {
                Image(
                    painter = painterResource(R.drawable.web_exclusives_illustration),
                    contentDescription = null,
                )
            },
            firstAction = {
                Button(
                    parameters = Parameters(
                        text = context.getString(R.string.browse_our_web_site_button),
                        variant = ButtonVariant.PRIMARY,
                    ),
                    onClick = onClick,
                )
            },
        )
    }
}

/**
 * Gives onClick a no-op so the layout can be previewed without any navigation.
 */
@Preview
@Composable
internal fun WebExclusivesViewComponentPreview() {
    WebExclusivesViewComponent(
        onClick = {}
    )
}
