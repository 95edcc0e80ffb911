/*
 * Renders a full-width page-level empty state whose title, description, square image and optional
 * action button all come from one ErrorViewAttributes value. Text is resolved from resource ids
 * with stringResource during composition, so callers pass ids rather than strings.
 */
package com.dranero.android.rewards.ui.error

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.emptystate.PageParameters
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Type
import com.dranero.android.beesdsm.components.hexadsm.emptystate.compose.pagelevel.EmptyStatePageLevel
import com.dranero.android.beesdsm.components.hexadsm.image.SQUARE
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.DSMImage
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.Fill
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.Parameters
import com.dranero.android.rewards.base.extensions.testTag
import com.dranero.android.rewards.data.domain.model.ErrorViewAttributes
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters as ButtonParameters

/**
 * Holds no state of its own: a new attributes value recomposes the view, and any click behaviour
 * comes from attributes.buttonAction.
 */
@Composable
fun ErrorViewComponent(
    attributes: ErrorViewAttributes
) {
    // DSMImage's Parameters takes the image as a String, so the drawable resource id is passed as
    // its decimal text, shown with a square ratio and Fill.FIT.
    EmptyStatePageLevel(
        modifier = Modifier.fillMaxWidth(),
        parameters = PageParameters(
            type = Type.CUSTOM,
            textHeader = stringResource(attributes.titleResId),
            textDescription = stringResource(attributes.descriptionResId)
        ),
        dsmImage = {
            DSMImage(
                parameters = Parameters(
                    image = attributes.imageResId.toString(),
                    aspectRatio = SQUARE,
                    fill = Fill.FIT
                )
            )
        },
        firstAction = {
            // The action button is only shown when an action is provided
            attributes.buttonAction?.let {
                // buttonResId is only resolved when buttonAction is non-null, so callers without
                // an action need no usable button text; the fixed test tag lets UI tests find the
                // button.
                Button(
                    parameters = ButtonParameters(text = stringResource(attributes.buttonResId)),
                    onClick = it,
                    modifier = Modifier.testTag("ERROR_ACTION_BUTTON")
                )
            }
        }
    )
}
