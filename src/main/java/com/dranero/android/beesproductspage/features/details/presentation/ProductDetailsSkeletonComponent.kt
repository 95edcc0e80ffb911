/*
 * Draws a placeholder layout for the product details screen, built from skeleton-loader blocks
 * stacked top to bottom in three sections. The public composable places the sections in a Column,
 * separated by design-system spacing dimensions. Each private section builds its own Column of
 * fixed-size SkeletonLoader blocks and carries a test tag, so UI tests can find it. No state is
 * held, so every call draws the same shapes, and the caller's modifier is applied only to the
 * outer Column.
 */
package com.dranero.android.beesproductspage.features.details.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.ImageShape
import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.Parameters
import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.Variant
import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.compose.SkeletonLoader

@Composable
fun ProductDetailsSkeletonComponent(
    modifier: Modifier = Modifier
) {
    // Only this outer Column gets the caller's modifier; the section Columns start from a fresh
    // Modifier, so any size or padding passed in frames the whole skeleton rather than each block.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The call order sets the on-screen order: main info first, then the image with its
        // buttons, then the details table.
        MainInformationSkeleton()
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.bz_space_4)))
        ImageAndAddButtonsSkeleton()
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.bz_space_6)))
        MoreDetailsTableSkeleton()
    }
}

@Composable
private fun MainInformationSkeleton() {
    // Three left-aligned bars of shrinking width (342, 190, 132), with a smaller gap after the
    // first bar than after the second.
    Column(
        modifier = Modifier
            .testTag("mainInfoId"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Sizes go to Parameters as plain floats, and SkeletonLoader decides how they map to
        // screen units; the spacers here use dimension resources instead.
        SkeletonLoader(
            Parameters(
                variant = Variant.BODY,
                height = 32f,
                width = 342f
            )
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.bz_space_1)))
        SkeletonLoader(
            Parameters(
                variant = Variant.BODY,
                height = 24f,
                width = 190f
            )
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.bz_space_2)))
        SkeletonLoader(
            Parameters(
                variant = Variant.BODY,
                height = 24f,
                width = 132f
            )
        )
    }
}

@Composable
private fun ImageAndAddButtonsSkeleton() {
    // Centering places the 256-wide image and the button row in the middle of this Column, whose
    // width is set by its widest child.
    Column(
        modifier = Modifier
            .testTag("imageAndButtonsId"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SkeletonLoader(
            Parameters(
                variant = Variant.IMAGE,
                height = 246f,
                width = 256f,
                imageShape = ImageShape.SQUARE
            )
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.bz_space_4)))
        // The start padding moves both button placeholders right by bz_space_2 within the row.
        Row(
            modifier = Modifier.padding(start = dimensionResource(R.dimen.bz_space_2)),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            SkeletonLoader(
                Parameters(
                    variant = Variant.BODY,
                    height = 45f,
                    width = 143f
                )
            )
            Spacer(
                modifier = Modifier
                    .width(dimensionResource(R.dimen.bz_space_2))
            )
            SkeletonLoader(
                Parameters(
                    variant = Variant.BODY,
                    height = 45f,
                    width = 186f
                )
            )
        }
    }
}

@Composable
private fun MoreDetailsTableSkeleton() {
    Column(
        modifier = Modifier
            .testTag("detailsTableId"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SkeletonLoader(
            Parameters(
                variant = Variant.BODY,
                height = 24f,
                width = 190f
            )
        )
        // Each pass adds a label bar (12 tall, 95 wide) above a value bar (24 tall, 342 wide),
        // giving four label/value pairs. The spacer comes first in each pass, so the 190-wide
        // heading is also spaced from the first pair.
        repeat(4) {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.bz_space_4)))
            SkeletonLoader(
                Parameters(
                    variant = Variant.BODY,
                    height = 12f,
                    width = 95f
                )
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.bz_space_1)))
            SkeletonLoader(
                Parameters(
                    variant = Variant.BODY,
                    height = 24f,
                    width = 342f
                )
            )
        }
    }
}

/**
 * Renders the skeleton with the default Modifier on a plain background.
 */
@Preview(showBackground = true)
@Composable
fun ProductDetailsSkeletonComponentPreview() {
    ProductDetailsSkeletonComponent()
}
