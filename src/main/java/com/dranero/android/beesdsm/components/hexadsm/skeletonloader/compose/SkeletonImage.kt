package com.dranero.android.beesdsm.components.hexadsm.skeletonloader.compose

import androidx.compose.foundation.layout.wrapContentSize

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.ImageShape
import com.dranero.android.beesdsm.testsupport.IS_INFINITE_ANIMATION_ENABLED

// Full skeleton image component that takes in height, width, corner shape and image shape
// you can pass ImageShape.SQUARE or ImageShape.WIDE to the imageShape parameter
@Composable
fun SkeletonImage(height: Dp, width: Dp, corner: RoundedCornerShape, imageShape: ImageShape, modifier: Modifier = Modifier) {
    // Only WIDE picks the wide drawable; SQUARE and every other shape use the default one.
    val painter = when(imageShape){
        ImageShape.WIDE -> painterResource(R.drawable.ic_image_loader_wide)
        else -> painterResource(R.drawable.ic_image_loader)
    }
    val scale = ContentScale.Fit
    // Skeleton image
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier
            .height(height)
            .width(width)
            .wrapContentSize()
            .clip(corner)
            // The animated brush is only drawn when infinite animations are enabled
            .run {
                // This comes after clip, so when drawn, the animated rectangle is cut to the
                // corner shape.
                if (IS_INFINITE_ANIMATION_ENABLED) {
                    // The animation is only fetched in this branch, so with the flag off it is
                    // never requested.
                    getBackgroundAnimation().let { animation ->
                        drawBehind { drawRect(animation) }
                    }
                } else {
                    // With the flag off, the chain goes on unchanged and only the painter is
                    // shown.
                    this
                }
            }
            .testTag("SkeletonImage")
            .testTag("LineItem_Icon"),
        contentScale = scale
    )
}

// Default preview function for the android studio viewer
@Composable
fun SkeletonImagePreview() {
    // Image specs
    val height = 200.dp
    val width = 200.dp
    // CircleShape is a RoundedCornerShape with 50 percent corners, so it fits the corner
    // parameter.
    val corner = CircleShape
    SkeletonImage(height, width, corner, ImageShape.SQUARE)
}
