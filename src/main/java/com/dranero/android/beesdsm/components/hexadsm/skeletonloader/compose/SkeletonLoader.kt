/*
 * Renders a placeholder for content that is still loading, as described by a Parameters value. The
 * image shape picks the corner style, and the variant picks whether an image-style or a body-style
 * skeleton is drawn at the height and width Parameters reports. A second overload supplies an
 * empty Modifier.
 */
package com.dranero.android.beesdsm.components.hexadsm.skeletonloader.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape

import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.ImageShape
import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.Parameters
import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.Variant
import com.dranero.android.beesdsm.R

@Composable
fun SkeletonLoader(
    parameters: Parameters,
    modifier: Modifier = Modifier
) {
    // CIRCLE gives a fully round shape, and every other image shape gets rounded corners sized by
    // a dimension resource.
    val cornerSize = if (parameters.imageShapeVal == ImageShape.CIRCLE) {
        CircleShape
    } else {
        RoundedCornerShape(dimensionResource(id = R.dimen.bz_radius_1))
    }
    // Any variant other than IMAGE or BODY draws nothing at all.
    when (parameters.variantVal) {
        Variant.IMAGE -> {
            SkeletonImage(
                parameters.getHeight(),
                parameters.getWidth(),
                cornerSize,
                parameters.imageShapeVal,
                modifier
            )
        }

        Variant.BODY -> {
            Skeleton(
                parameters.getHeight(),
                parameters.getWidth(),
                cornerSize,
                modifier
            )
        }

        else -> {}
    }
}

@Composable
fun SkeletonLoader(
    parameters: Parameters
) {
    SkeletonLoader(parameters, Modifier)
}
