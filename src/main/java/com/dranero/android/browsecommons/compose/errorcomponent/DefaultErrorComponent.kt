/*
 * Builds the full-width, centered empty-state screens shown when content fails to load or when a
 * filtered search returns nothing. Both public screens wrap the design system's page-level empty
 * state in a centered Column. They fill it with strings read from the current Context and draw
 * their graphic through the shared private ErrorImage helper. Only the load-failure screen passes
 * an action button, whose click is forwarded to the caller's onClick. The two no-argument
 * functions at the end just render each screen with fixed inputs.
 */
package com.dranero.android.browsecommons.compose.errorcomponent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag

import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.emptystate.CallToAction
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Description
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Header
import com.dranero.android.beesdsm.components.hexadsm.emptystate.PageParameters
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Type
import com.dranero.android.beesdsm.components.hexadsm.emptystate.compose.pagelevel.EmptyStatePageLevel
import com.dranero.android.beesdsm.components.hexadsm.image.Fill
import com.dranero.android.beesdsm.components.hexadsm.image.compose.DSMImage
import com.dranero.android.browsecommons.compose.extensions.applyDefaults
import com.dranero.android.browsecommons.R


@Composable
fun DefaultErrorComponent(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    testTag: String = "",
) {
    val context = LocalContext.current
    // The caller's modifier comes first, so its own settings apply before the full-width and
    // default settings are chained on. With the default testTag, the tag set is an empty string.
    val contentModifier = modifier
        .fillMaxWidth()
        .applyDefaults()
        .testTag(testTag)

    Column(
        modifier = contentModifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Header is OFF, so only the description text shows above the button. The single call to
        // action is supplied through firstAction, and its lambda calls onClick on every press.
        EmptyStatePageLevel(
            parameters = PageParameters(
                type = Type.CUSTOM,
                description = Description.ON,
                header = Header.OFF,
                callToAction = CallToAction.SINGLE,
                textDescription = context.getString(R.string.unable_to_load)
            ),
            dsmImage = {
                ErrorImage(R.drawable.error_image)
            },
            firstAction = {
                Button(
                    Parameters(
                        text = context.getString(R.string.error_action_label),
                        variant = ButtonVariant.PRIMARY
                    ),
                    { onClick() }
                )
            }
        )
    }
}

/**
 * The error graphic: a drawable of this package, filling the width.
 */
@Composable
private fun ErrorImage(image: Int) {
    // The drawable's integer resource id is passed as its decimal text because the image
    // parameters take a String; an id of 42 becomes "42".
    DSMImage(
        modifier = Modifier
            .fillMaxWidth(),
        parameters = com.dranero.android.beesdsm.components.hexadsm.image.Parameters(
            image = image.toString(),
            fill = Fill.FIT
        ),
    )
}

@Composable
fun DefaultErrorComponentPreview() {
    // Renders the load-failure screen with a click handler that does nothing and an empty test
    // tag.
    DefaultErrorComponent(onClick = {}, testTag = "")
}

@Composable
fun EmptyWithFiltersErrorComponent() {
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Unlike the load-failure screen, this one turns the header ON to put a no-results title
        // above the filter hint. It takes no modifier or test tag, so it always spans the full
        // width and carries no tag.
        EmptyStatePageLevel(
            parameters = PageParameters(
                type = Type.CUSTOM,
                description = Description.ON,
                header = Header.ON,
                callToAction = CallToAction.SINGLE,
                textHeader = context.getString(R.string.no_results_found),
                textDescription = context.getString(R.string.remove_applied_filters)
            ),
            dsmImage = {
                ErrorImage(R.drawable.secondary_error_image)
            }
        )
    }
}

@Composable
fun EmptyWithFiltersErrorComponentPreview() {
    // Takes no arguments, so this renders the filtered-results screen exactly as any caller gets
    // it.
    EmptyWithFiltersErrorComponent()
}
