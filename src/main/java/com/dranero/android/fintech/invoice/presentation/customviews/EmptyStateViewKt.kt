/*
 * Draws a section-level empty state with custom type, description on, the given text, and an image
 * that fills the slot and fits a square aspect ratio. A preview shows it with a packaged drawable
 * and a two-line message.
 */
@file:JvmName("EmptyStateViewKt")

package com.dranero.android.fintech.invoice.presentation.customviews

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Description
import com.dranero.android.beesdsm.components.hexadsm.emptystate.SectionParameters
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Type
import com.dranero.android.beesdsm.components.hexadsm.emptystate.compose.sectionlevel.EmptyStateSectionLevel
import com.dranero.android.beesdsm.components.hexadsm.image.Fill
import com.dranero.android.beesdsm.components.hexadsm.image.Parameters
import com.dranero.android.beesdsm.components.hexadsm.image.SQUARE
import com.dranero.android.beesdsm.components.hexadsm.image.compose.DSMImage
import com.dranero.android.fintech.invoice.R

@Composable
fun EmptyStateViewCompose(
    modifier: Modifier = Modifier,
    imageRes: Int? = null,
    stateDescription: String = ""
) {
    EmptyStateSectionLevel(
        modifier,
        SectionParameters(Type.CUSTOM, Description.ON, stateDescription),
        {
            // The image arrives as imageRes.toString(), so resource id 42 becomes "42" and a null
            // id becomes "null"; the image component gets the id's text, not a drawable.
            DSMImage(
                Modifier.fillMaxSize(),
                Parameters(
                    image = imageRes.toString(),
                    aspectRatio = SQUARE,
                    fill = Fill.FIT
                )
            )
        }
    )
}

/**
 * The message has a newline, so the description shows on two lines.
 */
@Composable
fun EmptyStatePreview() {
    EmptyStateViewCompose(
        imageRes = R.drawable.empty_state_image,
        stateDescription = "No invoices were found for this date range.\nAdjust the date range and try again."
    )
}
