/*
 * Picks either the bee spinner or a skeleton loader and passes the delay flag through to it. The
 * chosen loader sits in a column that fills the available space, so its pieces stack vertically
 * and are centered horizontally. With no arguments, it shows the non-delayed bee spinner. Three
 * previews cover the default, the delayed bee and the delayed skeleton cases.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.stillloading

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.compose.SkeletonPreview

@Composable
fun StillLoadingComponent(
    isDelayed: Boolean = false,
    loadingType: StillLoadingType = StillLoadingType.Bees
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Any loading type other than Bees or Skeleton reaches the empty branch and leaves the
        // column blank.
        when (loadingType) {
            is StillLoadingType.Bees -> {
                StillLoadingBeesComponent(isDelayed)
            }
            is StillLoadingType.Skeleton -> {
                // The Skeleton variant carries its own composable content, which is handed on
                // together with the delay flag.
                StillLoadingSkeletonComponent(isDelayed, loadingType.composable)
            }
            else -> {}
        }
    }
}

@Preview(showBackground = true)
@Composable
fun LoadingComponentDefaultPreview() {
    StillLoadingComponent()
}

@Preview(showBackground = true)
@Composable
fun LoadingComponentBadConnectionPreview() {
    StillLoadingComponent(isDelayed = true)
}

@Preview(showBackground = true)
@Composable
fun LoadingComponentWithSkeletonPreview() {
    // The trailing lambda becomes the skeleton's content, here a sample skeleton shown in the
    // delayed state.
    StillLoadingComponent(
        isDelayed = true,
        loadingType = StillLoadingType.Skeleton { SkeletonPreview() }
    )
}
