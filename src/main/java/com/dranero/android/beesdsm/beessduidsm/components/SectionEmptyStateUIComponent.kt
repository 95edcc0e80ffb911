/*
 * Renders a server-described section-level empty state: the registered component keeps its
 * parameters, exposes their node id, and on composition hands converted section parameters plus an
 * image slot to EmptyStateSectionLevel.
 */
package com.dranero.android.beesdsm.beessduidsm.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.dranero.android.beesdsm.beessduidsm.models.SectionEmptyStateParameters
import com.dranero.android.beesdsm.components.hexadsm.emptystate.compose.sectionlevel.EmptyStateSectionLevel
import com.dranero.android.beesdsm.components.hexadsm.image.Parameters
import com.dranero.android.beesdsm.components.hexadsm.image.SQUARE
import com.dranero.android.beesdsm.components.hexadsm.image.compose.DSMImage
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate

@RegisterComponent(name = "sectionEmptyState")
public class SectionEmptyStateUIComponent(
    private val parameters: SectionEmptyStateParameters
) : UIComponent<UIDelegate> {

    /**
     * Taken once from the parameters at construction, so it stays fixed for this instance.
     */
    override val nodeId: String = parameters.nodeId

    @Composable
    override fun CreateView(
        delegate: UIDelegate
    ) {
        // The image slot always draws a square DSMImage tagged for tests; when styleOverrides is
        // null the image path passed on is null too.
        EmptyStateSectionLevel(
            sectionParameters = parameters.toSectionEmptyStateParameters(),
            dsmImage = {
                DSMImage(
                    modifier = Modifier
                        .testTag("section_level_image"),
                    parameters = Parameters(
                        image = parameters.styleOverrides?.imagePath,
                        aspectRatio = SQUARE,
                    )
                )
            }
        )
    }
}
