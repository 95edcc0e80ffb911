/*
 * Builds a centered, page-level empty-state column. It can hold an image area, a header, a
 * description and a row of one or two actions, and each part is switched by a field of
 * PageParameters. The caller supplies the custom image and the action contents as composable
 * slots, and this layout only sizes and positions them. Each optional section carries a test tag,
 * so UI tests can tell which parts were emitted. A preview renders a DEFAULT-type variant with a
 * description and two actions.
 */
package com.dranero.android.beesdsm.components.hexadsm.emptystate.compose.pagelevel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.emptystate.CallToAction
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Description
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Header
import com.dranero.android.beesdsm.components.hexadsm.emptystate.PageParameters
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Type
import com.dranero.android.beesdsm.components.hexadsm.image.Parameters
import com.dranero.android.beesdsm.components.hexadsm.image.SQUARE
import com.dranero.android.beesdsm.components.hexadsm.image.compose.DSMImage
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.workSanNormal
import com.dranero.android.beesdsm.theme.workSanSemiBold

/**
 * The column's width is fixed at 330dp after whatever the caller's modifier already sets. Header
 * and description are 300dp wide inside it, leaving a 15dp margin on each side when centered.
 */
@Composable
fun EmptyStatePageLevel(
    modifier: Modifier = Modifier,
    parameters: PageParameters = PageParameters(),
    dsmImage: @Composable () -> Unit = {},
    firstAction: @Composable () -> Unit = {},
    secondAction: @Composable () -> Unit = {}
) {
    Column(
        modifier = modifier.width(330.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // DEFAULT draws the built-in DSMImage with a square aspect ratio at 246dp wide. CUSTOM
        // reserves a 246 by 246dp box for the caller's slot. Any other type draws nothing here,
        // but the spacer below still runs.
        when (parameters.typeVal) {
            Type.DEFAULT -> DSMImage(
                modifier = Modifier
                    .width(246.dp)
                    .testTag("page_level_default"),
                parameters = Parameters(
                    aspectRatio = SQUARE
                )
            )
            Type.CUSTOM -> Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .height(246.dp)
                    .width(246.dp)
                    .testTag("page_level_custom"),
            ) {
                // The dsmImage slot is invoked only for CUSTOM and is ignored for DEFAULT. It is
                // anchored top-start, so content smaller than 246dp sits in the upper-left corner.
                dsmImage()
            }
            else -> {}
        }
        // This gap is unconditional, so a space_2 gap precedes the text even when no image was
        // drawn.
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.bz_space_2)))
        // The header and its trailing space_2 gap are added together, only when headerVal is ON.
        if (parameters.headerVal == Header.ON) {
            Text(
                text = parameters.textHeader,
                fontFamily = FontFamily(workSanNormal),
                lineHeight = textSizeResource(R.dimen.bz_font_line_height_8),
                fontSize = textSizeResource(R.dimen.bz_font_size_7),
                fontWeight = workSanSemiBold.weight,
                color = colorResource(id = R.color.bz_color_interface_label_primary),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .width(300.dp)
                    .testTag("page_level_header")
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.bz_space_2)))
        }
        // The description is capped at two lines. It is followed by the larger space_6 gap that
        // separates the text from the actions.
        if (parameters.descriptionVal == Description.ON) {
            Text(
                text = parameters.textDescription,
                fontFamily = FontFamily(workSanNormal),
                lineHeight = textSizeResource(R.dimen.bz_font_line_height_6),
                fontSize = textSizeResource(R.dimen.bz_font_size_3),
                fontWeight = workSanNormal.weight,
                color = colorResource(id = R.color.bz_color_interface_label_primary),
                textAlign = TextAlign.Center,
                maxLines = 2,
                modifier = Modifier
                    .width(300.dp)
                    .testTag("page_level_description")
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.bz_space_6)))
        }
        // firstAction is used by both SINGLE and DOUBLE, while secondAction is used only by
        // DOUBLE. Any other value emits no action row and calls neither slot.
        when (parameters.callToActionVal) {
            CallToAction.SINGLE -> GetSingleAction(firstAction)
            CallToAction.DOUBLE -> GetDoubleAction(firstAction, secondAction)
            else -> {}
        }
    }
}

@Composable
private fun GetSingleAction(firstAction: @Composable () -> Unit) {
    // The row fills the column's width, so the centered arrangement places the single action in
    // the middle of the 330dp column.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier
            .testTag("page_level_action_single")
            .fillMaxWidth(),
    ) {
        firstAction()
    }
}

@Composable
private fun GetDoubleAction(
    firstAction: @Composable () -> Unit,
    secondAction: @Composable () -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier
            .testTag("page_level_action_double")
            .fillMaxWidth(),
    ) {
        firstAction()
        // A fixed space_4 gap separates the two actions, and the row centers the pair as one
        // group.
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.bz_space_4)))
        secondAction()
    }
}

@Preview
@Composable
fun EmptyStatePageLevelPreview() {
    // No header argument is passed, so whether "HEADER" appears depends on the default that
    // PageParameters gives headerVal.
    EmptyStatePageLevel(
        parameters = PageParameters(
            type = Type.DEFAULT,
            description = Description.ON,
            callToAction = CallToAction.DOUBLE,
            textHeader = "HEADER",
            textDescription = "No tienes nada en tu cami\u00f3n."
        ),
        dsmImage = {},
        firstAction = {},
        secondAction = {}
    )
}
