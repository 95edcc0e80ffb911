/*
 * Draws the design-system button from a Parameters value on top of the Material button. The state
 * decides whether taps are taken and whether a spinner or the icon-and-label row fills the button.
 * The variant and the destructive flag pick the ink and paper colours, which swap between
 * background and content. Size, width, buttonId and contentDescription build the modifier.
 */
package com.dranero.android.beesdsm.components.hexadsm.button.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.core.graphics.drawable.toBitmap
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonWidth
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Destructive
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.workSansFontFamily

/**
 * The design-system button. [onClick] runs only in the DEFAULT and SELECTED states; LOADING shows
 * a spinner in place of the label.
 */
@Composable
fun Button(parameters: Parameters, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Only DEFAULT and SELECTED are enabled. DISABLED and LOADING pass enabled = false, so the
    // Material button shows its disabled colours and ignores onClick.
    val enabled = parameters.state == State.DEFAULT || parameters.state == State.SELECTED
    // Destructive buttons use the error colour as ink, others the darkest neutral. Ink is the
    // primary's background, or the secondary's content and border.
    val ink = colorResource(
        if (parameters.destructive == Destructive.ON) R.color.bz_color_semantic_error_basis else R.color.bz_color_neutral_100
    )
    val paper = colorResource(R.color.bz_color_neutral_0)
    val primary = parameters.variant == ButtonVariant.PRIMARY
    // Primary buttons draw paper-coloured content on ink; secondary ones draw ink content on
    // paper, inside an ink border.
    val contentColor = if (primary) paper else ink
    // The height comes from the size. Only FULL_WIDTH stretches the button, so CONTAINED and
    // CUSTOM both leave the width to the content and the caller's modifier. The test tag and the
    // semantics description are added only when they are non-null.
    val sized = modifier
        .height(dimensionResource(parameters.size.height))
        .let { if (parameters.width == ButtonWidth.FULL_WIDTH) it.fillMaxWidth() else it }
        .let { m -> parameters.buttonId?.let { m.testTag(it) } ?: m }
        .let { m -> parameters.contentDescription?.let { d -> m.semantics { contentDescription = d } } ?: m }
    androidx.compose.material.Button(
        onClick = onClick,
        modifier = sized,
        enabled = enabled,
        shape = RoundedCornerShape(dimensionResource(R.dimen.bz_radius_full)),
        border = if (primary) null else BorderStroke(dimensionResource(R.dimen.bz_border_thin), ink),
        elevation = ButtonDefaults.elevation(defaultElevation = dimensionResource(parameters.elevation.elevation)),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (primary) ink else paper,
            contentColor = contentColor,
            disabledBackgroundColor = colorResource(R.color.bz_color_neutral_20),
            disabledContentColor = colorResource(R.color.bz_color_interface_label_disabled),
        ),
    ) {
        // Loading replaces the whole icon-and-label row with a spinner, sized by a space token and
        // drawn in the content colour.
        if (parameters.state == State.LOADING) {
            CircularProgressIndicator(
                modifier = Modifier.size(dimensionResource(R.dimen.bz_space_6)),
                color = contentColor,
                strokeWidth = dimensionResource(R.dimen.bz_border_thick),
            )
        } else Row(verticalAlignment = Alignment.CenterVertically) {
            // An icon whose drawable is null is skipped as if absent. The spacer only separates
            // the icon from a label, so an icon-only button gets none.
            parameters.icon?.drawable?.let { drawable ->
                Image(bitmap = drawable.toBitmap().asImageBitmap(), contentDescription = null)
                if (parameters.text.isNotEmpty()) {
                    Spacer(Modifier.width(dimensionResource(R.dimen.bz_space_2)))
                }
            }
            // The label is drawn when it has text or when there is no icon. So text "" with no
            // icon gives an empty Text, and text "" with an icon gives the icon alone.
            if (parameters.text.isNotEmpty() || parameters.icon == null) {
                // When disabled, Color.Unspecified lets the text take the button's content colour,
                // which is then disabledContentColor.
                Text(
                    text = parameters.text,
                    fontFamily = workSansFontFamily,
                    fontWeight = FontWeight.Medium,
                    fontSize = textSizeResource(parameters.size.fontSize),
                    color = if (enabled) contentColor else Color.Unspecified,
                )
            }
        }
    }
}
