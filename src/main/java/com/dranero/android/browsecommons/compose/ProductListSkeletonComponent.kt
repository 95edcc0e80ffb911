/*
 * Lays out a fixed loading placeholder of three identical rows in a padded column. Each row is an
 * optional square skeleton followed by a stack of three bars of decreasing width. Apart from
 * showImage, nothing depends on data.
 */
package com.dranero.android.browsecommons.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.compose.Skeleton

/**
 * A product list while it loads: three product rows of placeholders (the image, when [showImage],
 * and the name, volume and price lines).
 */
@Composable
fun ProductListSkeletonComponent(modifier: Modifier = Modifier, showImage: Boolean = true) {
    // The test tag comes before the padding, so it covers the whole padded column. The rows are
    // 24dp apart.
    Column(modifier = modifier.testTag("productListSkeleton").padding(16.dp), verticalArrangement = Arrangement.spacedBy(24.dp)) {
        // The row count is fixed at three, whatever the available height.
        repeat(3) {
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                // Without the image the bars start at the row's start edge, because spacedBy adds
                // no gap around a single child.
                if (showImage) Skeleton(height = 88.dp, width = 88.dp, corner = RoundedCornerShape(8.dp))
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Widths fall from 180 to 120 to 80dp, and the middle bar is shorter, at 12dp.
                    // The bars are 8dp apart.
                    Skeleton(height = 16.dp, width = 180.dp, corner = RoundedCornerShape(4.dp))
                    Skeleton(height = 12.dp, width = 120.dp, corner = RoundedCornerShape(4.dp))
                    Skeleton(height = 16.dp, width = 80.dp, corner = RoundedCornerShape(4.dp))
                }
            }
        }
    }
}
