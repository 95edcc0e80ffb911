/*
 * Hosts a Compose empty-state section inside a classic Android view, built from two observable
 * state fields. Content draws nothing until the section parameters are set, and the image inside
 * the section appears only when image parameters are also present. setEmptyStateParameters writes
 * both fields at once, and Compose redraws the view because both are snapshot state.
 */
package com.dranero.android.rewards.compose.generic

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

import com.dranero.android.beesdsm.components.hexadsm.emptystate.SectionParameters
import com.dranero.android.beesdsm.components.hexadsm.emptystate.compose.sectionlevel.EmptyStateSectionLevel
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.DSMImage
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.Parameters

class GenericSectionError(context: Context, attributeSet: AttributeSet) :
    AbstractComposeView(context, attributeSet) {
    /**
     * Both fields start null; while emptySectionAttributes is null, the view shows no content.
     */
    var emptySectionAttributes by mutableStateOf<SectionParameters?>(value = null)
    var emptyImageParameters by mutableStateOf<Parameters?>(value = null)

    @Composable
    override fun Content() {
        emptySectionAttributes?.run {
            EmptyStateSectionLevel(
                sectionParameters = this,
            ) {
                // The image is optional content of the section slot; a null value leaves the
                // section drawn without an image.
                emptyImageParameters?.run {
                    DSMImage(
                        parameters = this
                    )
                }
            }
        }
    }

    /**
     * Both values are assigned in one call, so the section and its image can be set from the same
     * source.
     */
    fun setEmptyStateParameters(emptyState: SectionParameters, imageParameters: Parameters) {
        emptySectionAttributes = emptyState
        emptyImageParameters = imageParameters
    }
}
