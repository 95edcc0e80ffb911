/*
 * Renders a tray as a Column, with the tray's layout chosen by TraysParameters.type.
 * convertParameterIntoModifier builds the Column's modifier from the parameters: an optional exact
 * height, a maximum height taken as a fraction of the screen height, full width, and optional
 * horizontal and bottom padding. Every type except FIXEDHEADER also gets vertical scrolling on the
 * whole column. For the CLOSABLE and FIXEDHEADER types, createCloseButton builds the close button
 * as a composable lambda, which the content layouts then place.
 */
package com.dranero.android.beesdsm.components.hexadsm.trays.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Size as IconSize
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Elevation
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Parameters
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Size
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Variant
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.compose.IconButton
import com.dranero.android.beesdsm.components.hexadsm.trays.TrayTypes
import com.dranero.android.beesdsm.components.hexadsm.trays.TraysParameters

/**
 * Tag strings for testTag lookups; TRAY_BODY_TAG and CLOSE_BUTTON_TAG are the ones applied in this
 * code.
 */
const val CRITICALITY_ICON_TAG = "criticalityIcon"
const val PULL_DOWN_ICON_TAG = "pullDownIcon"
const val CLOSE_BUTTON_TAG = "closeButton"
const val BOX_CONTENT_TAG = "boxContent"
const val HEADER_CONTENT_TAG = "headerContent"
const val TRAY_BODY_TAG = "trayBody"

/**
 * Inclusive bounds for parameters.screenFraction in getMaxHeightTray; a value outside 0.5 to 0.9
 * is ignored and 0.9 is used instead.
 */
const val MIN_SCREEN_FRACTION = 0.5f
const val MAX_SCREEN_FRACTION = 0.9F

@Composable
fun TraysBody(
    parameters: TraysParameters,
    onClose: () -> Unit,
    headerContent: (@Composable () -> Unit)? = null,
    trayContent: @Composable () -> Unit
) {

    // contentPadding is a dimension resource id, not a Dp value; it defaults to bz_space_4 and is
    // resolved once here, then passed to every content layout.
    val paddingSmall = parameters.contentPadding ?: R.dimen.bz_space_4
    val bottomSpacing = dimensionResource(id = paddingSmall)

    Column(
        modifier = Modifier
            .convertParameterIntoModifier(parameters)
            .testTag(TRAY_BODY_TAG)
            .run {
                // FIXEDHEADER is the only type that skips verticalScroll, so for every other type
                // the whole column scrolls. rememberScrollState runs only in the else branch, so
                // scroll state exists only for scrolling trays.
                if (parameters.type == TrayTypes.FIXEDHEADER) {
                    this
                } else {
                    this.verticalScroll(rememberScrollState())
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The else branch sends any type not listed here to the static layout.
        when (parameters.type) {
            TrayTypes.CLOSABLE -> {
                // The close button must be built inside the Column's scope, because its modifier
                // uses ColumnScope.align.
                val closeButton = createCloseButton(
                    semanticClose = parameters.semanticClose,
                    onClose = onClose
                )

                ClosableTraysContent(
                    closeButtonAlignment = parameters.closeButtonAlignment,
                    contentPadding = bottomSpacing,
                    closeButton = closeButton,
                    trayContent = trayContent
                )
            }
            TrayTypes.STATIC -> StaticTraysContent(
                contentPadding = bottomSpacing,
                trayContent = trayContent
            )
            TrayTypes.PULLDOWN -> PullDownTraysContent(
                contentPadding = bottomSpacing,
                trayContent = trayContent
            )
            TrayTypes.CRITICALITYHIGH -> CriticalityTraysContent(
                contentPadding = bottomSpacing,
                trayContent = trayContent
            )
            TrayTypes.FIXEDHEADER -> {
                // Header padding is resolved from its own resource id with the same default, so it
                // can differ from the content padding; this local paddingSmall shadows the outer
                // one.
                val paddingSmall = parameters.headerPadding ?: R.dimen.bz_space_4
                val topSpacing = dimensionResource(id = paddingSmall)
                FixedHeaderTraysContent(
                    contentPadding = bottomSpacing,
                    headerPadding = topSpacing,
                    closeButton = createCloseButton(
                        semanticClose = parameters.semanticClose,
                        onClose = onClose,
                    ),
                    headerContent = headerContent,
                    trayContent = trayContent
                )
            }
            else -> StaticTraysContent(
                contentPadding = bottomSpacing,
                trayContent = trayContent
            )
        }
    }
}

/**
 * Returns a lambda instead of emitting the button, so the content layouts decide where it goes.
 * The lambda captures semanticClose and onClose, and it must be invoked inside a Column because of
 * align(Alignment.End).
 */
@Composable
fun ColumnScope.createCloseButton(
    semanticClose: String?,
    onClose: () -> Unit,
): @Composable () -> Unit {

    val composableElement: @Composable () -> Unit = {
        val paddingSize = dimensionResource(id = R.dimen.bz_space_4)
        IconButton(
            modifier = Modifier
                .align(Alignment.End)
                .semantics {
                    // semanticClose is not a required field
                    if (semanticClose != null) {
                        // When semanticClose is null, no contentDescription is set on the button.
                        contentDescription = semanticClose
                    }
                }
                .padding(
                    start = paddingSize,
                    top = paddingSize,
                    end = paddingSize,
                    bottom = 0.dp
                )
                .testTag(CLOSE_BUTTON_TAG),
            parameters = Parameters(
                variant = Variant.TERTIARY,
                size = Size.SMALL,
                elevation = Elevation.FLAT,
                icon = IconParameters(
                    size = IconSize.MEDIUM,
                    name = Name.X
                ),
            ),
            onClick = onClose
        )
    }
    return composableElement
}

/**
 * Returns a height in dp as a Float, read from LocalConfiguration so it follows configuration
 * changes. For example, with screenHeightDp 800, a fraction of 0.5 gives 400, while null or 0.95
 * both give 720.
 */
@Composable
private fun getMaxHeightTray(screenFraction: Float?) : Float {
    val configuration = LocalConfiguration.current
    val screenHeightDp = configuration.screenHeightDp.toFloat()
    // if no valid value is passed assume default size (90% of the screen height)
    return when {
        screenFraction != null && screenFraction in MIN_SCREEN_FRACTION..MAX_SCREEN_FRACTION -> {
            val recalculatedPercentage = screenFraction * screenHeightDp
            recalculatedPercentage
        }
        else -> {
            val maximumHeightTrays = screenHeightDp * 0.9F
            maximumHeightTrays
        }
    }
}

/**
 * A null height leaves the modifier unchanged; otherwise it applies an exact height in dp.
 */
private fun Modifier.applyHeightIfNecessary(height: Float?): Modifier =
    height?.let {
        this.height(it.dp)
    } ?: this

/**
 * composed is needed because getMaxHeightTray and dimensionResource are composable and can only
 * run during composition. The chain applies size constraints first and padding after them, so the
 * padding falls inside the sized area. Each null parameter contributes the empty Modifier, which
 * leaves the chain as it was.
 */
private fun Modifier.convertParameterIntoModifier(parameters: TraysParameters): Modifier {

    return this.composed {
        then(applyHeightIfNecessary(parameters.height))
            .then(heightIn(max = getMaxHeightTray(parameters.screenFraction).dp))
            .then(fillMaxWidth())
            .then(parameters.paddingHorizontal?.let { padding(horizontal = dimensionResource(id = it)) } ?: Modifier)
            .then(parameters.paddingBottom?.let { padding(bottom = dimensionResource(id = it)) } ?: Modifier)
    }
}
