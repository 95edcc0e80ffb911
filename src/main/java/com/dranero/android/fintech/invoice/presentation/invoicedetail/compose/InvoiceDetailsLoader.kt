/*
 * Draws a placeholder skeleton of an invoice detail screen. InvoiceDetailsLoader stacks three
 * sections in a full-height column with equal weights, so they share the height left after the
 * gaps. SummaryLoader and ListLoader each hold one tall body skeleton. TotalSummaryLoader lays out
 * seven rows of short bars built by BuildSkeleton. All spacing and the background color come from
 * resources through resourceDimension and resourceColor, and two previews render the loader, with
 * and without BeesTheme.
 */
package com.dranero.android.fintech.invoice.presentation.invoicedetail.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.Parameters
import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.Variant
import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.compose.SkeletonLoader
import com.dranero.android.fintech.invoice.utils.BeesTheme

import unnamed.resourceColor
import unnamed.resourceDimension
import com.dranero.android.fintech.invoice.R

@Composable
public fun InvoiceDetailsLoader(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxHeight()
            .padding(top = resourceDimension(R.dimen.spacingMedium)),
        verticalArrangement = Arrangement.spacedBy(resourceDimension(R.dimen.spacingMedium))
    ) {
        // Weights are relative, so three weights of 0.3 split the space into equal thirds even
        // though they do not sum to 1. Changing one weight to 0.6 would give that section half of
        // the space.
        SummaryLoader(Modifier.weight(0.3f))
        ListLoader(Modifier.weight(0.3f))
        TotalSummaryLoader(Modifier.weight(0.3f))
    }
}

@Composable
public fun SummaryLoader(modifier: Modifier) {
    Column(
        modifier = modifier.padding(horizontal = resourceDimension(R.dimen.spacingMedium))
    ) {
        // The 1000f height exceeds what the weighted slot usually offers. The section's on-screen
        // size is therefore set by the weight the caller passes, not by this number.
        SkeletonLoader(Parameters(variant = Variant.BODY, height = 1000f))
    }
}

@Composable
public fun ListLoader(modifier: Modifier) {
    Column(
        modifier = modifier.padding(horizontal = resourceDimension(R.dimen.spacingMedium))
    ) {
        // Same skeleton and padding as SummaryLoader. Only its position in InvoiceDetailsLoader
        // tells the two apart.
        SkeletonLoader(Parameters(variant = Variant.BODY, height = 1000f))
    }
}

@Composable
public fun TotalSummaryLoader(modifier: Modifier) {
    // Unlike the other two sections, this one has no horizontal padding on the column itself. The
    // background fills the full width, and each row adds its own insets.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(resourceColor(R.color.background)),
        verticalArrangement = Arrangement.SpaceEvenly
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = resourceDimension(R.dimen.spacingMedium),
                    end = resourceDimension(R.dimen.spacingMedium)
                ),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            BuildSkeleton(108f)
            BuildSkeleton(54f)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = resourceDimension(R.dimen.spacingMedium),
                    end = resourceDimension(R.dimen.spacingMedium)
                ),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            BuildSkeleton(46f)
        }
        // A start padding of spacingLarge instead of spacingMedium indents this row's first bar
        // relative to the rows above and below. The end padding stays spacingMedium, so the
        // right-hand bars still line up.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = resourceDimension(R.dimen.spacingLarge),
                    end = resourceDimension(R.dimen.spacingMedium)
                ),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            BuildSkeleton(36f)
            BuildSkeleton(54f)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = resourceDimension(R.dimen.spacingMedium),
                    end = resourceDimension(R.dimen.spacingMedium)
                ),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            BuildSkeleton(36f)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = resourceDimension(R.dimen.spacingLarge),
                    end = resourceDimension(R.dimen.spacingMedium)
                ),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            BuildSkeleton(46f)
            BuildSkeleton(54f)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = resourceDimension(R.dimen.spacingMedium),
                    end = resourceDimension(R.dimen.spacingMedium)
                ),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            BuildSkeleton(74f)
            BuildSkeleton(68f)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = resourceDimension(R.dimen.spacingMedium),
                    end = resourceDimension(R.dimen.spacingMedium)
                ),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            BuildSkeleton(46f)
            BuildSkeleton(82f)
        }
    }
}

// Single skeleton line with a fixed height and the given width.
@Composable
private fun BuildSkeleton(width: Float) {
    // Every bar shares the 12f height, so rows differ only in bar widths, which range here from
    // 36f to 108f.
    SkeletonLoader(Parameters(variant = Variant.BODY, height = 12f, width = width))
}

@Preview
@Composable
public fun PreviewLoader() {
    BeesTheme {
        InvoiceDetailsLoader()
    }
}

@Preview
@Composable
public fun PreviewLoaderSmall() {
    // Renders without the BeesTheme wrapper, so it shows the loader outside that theme.
    InvoiceDetailsLoader()
}
