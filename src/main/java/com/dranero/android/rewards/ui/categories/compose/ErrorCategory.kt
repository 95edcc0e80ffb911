/*
 * Draws a design-system empty-state section tagged "error_category", with an image placed inside
 * it when image parameters are given. Null section parameters draw nothing at all, even if image
 * parameters are present.
 */
package com.dranero.android.rewards.ui.categories.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dranero.android.beesdsm.components.hexadsm.emptystate.SectionParameters
import com.dranero.android.beesdsm.components.hexadsm.emptystate.compose.sectionlevel.EmptyStateSectionLevel
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.DSMImage
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.Parameters
import com.dranero.android.rewards.base.extensions.testTag

@Composable
fun ErrorCategory(
    emptySectionAttributes: SectionParameters?,
    imageParameters: Parameters?,
    modifier: Modifier = Modifier
) {
    emptySectionAttributes?.let { nnEmptySectionAttributes ->
        EmptyStateSectionLevel(
            modifier = modifier.testTag(tag = "error_category"),
            sectionParameters = nnEmptySectionAttributes
        ) {
            // A null image leaves the section drawn with its own content and no image.
            imageParameters?.let {
                DSMImage(parameters = it)
            }
        }
    }
}
