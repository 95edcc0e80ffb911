package com.dranero.android.beesdsm.beessduidsm.components

import android.annotation.SuppressLint

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.image.CustomAspectRatio
import com.dranero.android.beesdsm.components.hexadsm.image.Parameters
import com.dranero.android.beesdsm.components.hexadsm.image.RECTANGLE1
import com.dranero.android.beesdsm.components.hexadsm.image.compose.DSMImage

@Composable
@SuppressLint("UnrememberedMutableState")
private fun CardBackgroundImage(
    modifier: Modifier,
    imagePath: String?,
    foregroundContent: @Composable () -> Unit
) {
    // Without an image only the foreground content is shown
    if (imagePath == null) {
        foregroundContent()
        return
    }
    // This starts at RECTANGLE1's ratio until the box is first measured. It is remembered so the
    // measured value survives recomposition.
    var dsmImageAspectRatio by remember {
        mutableStateOf(RECTANGLE1.value)
    }
    // This is not remembered, so it is recreated on each composition. It yields new Parameters
    // whenever the ratio changes.
    val imageParameters by derivedStateOf {
        Parameters(
            src = imagePath,
            dsmAspectRatio = CustomAspectRatio(
                customRatio = dsmImageAspectRatio
            )
        )
    }
    // A box measured at 300 by 150 gives a ratio of 2.0. A zero height gives a float infinity or
    // NaN, not an exception.
    Box(
        // The image takes the aspect ratio of the measured box
        modifier = modifier.onSizeChanged { size ->
            dsmImageAspectRatio = size.width.toFloat() / size.height
        },
    ) {
        DSMImage(
            modifier = Modifier
                .testTag(CARD_BACKGROUND_IMAGE_TEST_TAG),
            parameters = imageParameters
        )
        // The foreground is drawn after the image, so it sits on top of it.
        foregroundContent()
    }
}

const val CARD_COMPONENT_NAME = "card"
val NULL_TOKEN_CARD_BACKGROUND_COLOR: Int
    get() = -1
val NULL_TOKEN_CARD_BORDER_COLOR: Int
    get() = -1
val INVALID_TOKEN_CARD_BACKGROUND_COLOR_RES: Int
    get() = R.color.bz_color_brand_accent_cold_background
val INVALID_TOKEN_CARD_BORDER_COLOR_RES: Int
    get() = R.color.bz_color_brand_accent_cold_background
val DEFAULT_CONTENT_SPACING_RES: Int
    get() = R.dimen.bz_space_4
val NULL_ADDITIONAL_BOTTOM_PADDING_DIMEN_RES: Int
    get() = R.dimen.bz_space_6

const val CARD_BACKGROUND_IMAGE_TEST_TAG = "cardBackground"
const val CARD_CHILD_PADDING_BOX_TEST_TAG = "cardChildPaddingBox"
