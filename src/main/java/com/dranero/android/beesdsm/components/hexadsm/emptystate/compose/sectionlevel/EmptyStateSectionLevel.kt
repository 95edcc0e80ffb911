/*
 * Draws a section-level empty state as a centered column, 180 dp wide, holding an image, a fixed
 * spacer and an optional centered description. SectionParameters drives everything: typeVal
 * chooses between a built-in square image and the caller's dsmImage slot, and descriptionVal
 * decides whether textDescription is shown. Each branch carries its own test tag, so tests can
 * tell which path was taken.
 */
package com.dranero.android.beesdsm.components.hexadsm.emptystate.compose.sectionlevel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Description
import com.dranero.android.beesdsm.components.hexadsm.emptystate.SectionParameters
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Type
import com.dranero.android.beesdsm.components.hexadsm.image.Parameters
import com.dranero.android.beesdsm.components.hexadsm.image.SQUARE
import com.dranero.android.beesdsm.components.hexadsm.image.compose.DSMImage
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.workSanNormal

/**
 * The dsmImage lambda is only invoked when typeVal is not DEFAULT; in default mode anything passed
 * there is ignored.
 */
@Composable
fun EmptyStateSectionLevel(
    modifier: Modifier = Modifier,
    sectionParameters: SectionParameters? = null,
    dsmImage: @Composable () -> Unit = {}
) {
    // Missing parameters fall back to the default section configuration
    val parameters = sectionParameters ?: SectionParameters()
    // The 180 dp width bounds the whole block, so the 176 dp description leaves 2 dp on each side
    // when centered.
    Column(
        modifier = modifier.width(180.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Any type other than DEFAULT falls to the custom branch.
        if (parameters.typeVal == Type.DEFAULT) {
            val imageParameters = Parameters(aspectRatio = SQUARE)
            DSMImage(
                Modifier.width(132.dp).testTag("section_level_default"),
                imageParameters
            )
        } else {
            // The Box reserves a 132 by 132 dp area for caller content, matching the 132 dp width
            // of the default image.
            Box(
                modifier = Modifier.height(132.dp).width(132.dp).testTag("section_level_custom")
            ) {
                dsmImage()
            }
        }
        // The spacer is always emitted, even when the description is off, so the gap stays below
        // the image.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.bz_space_4)))
        // Only Description.ON shows text; any other value leaves just the image and spacer.
        if (parameters.descriptionVal == Description.ON) {
            Text(
                text = parameters.textDescription,
                fontFamily = FontFamily(workSanNormal),
                lineHeight = textSizeResource(R.dimen.bz_font_line_height_3),
                fontSize = textSizeResource(R.dimen.bz_font_size_2),
                fontWeight = workSanNormal.weight,
                color = colorResource(R.color.bz_color_interface_label_secondary),
                textAlign = TextAlign.Center,
                modifier = Modifier.width(176.dp).testTag("section_level_description")
            )
        }
    }
}

@Composable
fun EmptyStateSectionLevelPreview() {
    // Exercises the custom branch with the description on, passing a DSMImage with no parameters
    // as the slot content.
    EmptyStateSectionLevel(
        sectionParameters = SectionParameters(Type.CUSTOM, Description.ON, "No tienes nada en tu cami\u00f3n."),
        dsmImage = {
            DSMImage(Modifier.width(132.dp))
        }
    )
}
