/*
 * Renders a "sold by" vendor row in one of two layouts, chosen by SoldByProps.variant. The public
 * SoldBy dispatches to one private composable per variant and passes the caller's modifier
 * through. Each row pairs a leading visual with a label formatted from a string resource and the
 * vendor name. The thumbnail row also wraps that label in an AnnotatedString. Its single span,
 * built by getSpanStyles, recolors the vendor name where it appears inside the formatted label. A
 * test tag on each row lets UI tests tell the two layouts apart.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.soldby

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.DSMIcon
import com.dranero.android.beesdsm.components.hexadsm.image.EmptyStateParameters
import com.dranero.android.beesdsm.components.hexadsm.image.Fill
import com.dranero.android.beesdsm.components.hexadsm.image.Parameters
import com.dranero.android.beesdsm.components.hexadsm.image.SQUARE
import com.dranero.android.beesdsm.components.hexadsm.image.compose.DSMImage
import com.dranero.android.beesdsm.theme.workSansFontFamily
import com.dranero.android.beesdsm.beescustomerdsm.R as DesignSystem

/**
 * A composable that displays vendor information based on the specified variant.
 *
 * The component switches between two layouts:
 * - [SoldByVariant.ICON] - An icon next to the vendor label built from
 *   [SoldByIconProps.labelResourceId] and the vendor name.
 * - [SoldByVariant.THUMBNAIL_URL] - A vendor thumbnail image loaded from a URL,
 *   next to the vendor label, with the vendor name shown in a highlight color.
 *
 * Nothing is shown when the props for the selected variant are missing.
 *
 * @param modifier Layout modifier applied to the container (defaults to [Modifier]).
 * @param props The [SoldByProps] defining the variant and its associated data.
 */
@Composable
public fun SoldBy(
    modifier: Modifier = Modifier,
    props: SoldByProps,
) {
    // The when covers every SoldByVariant, so adding a variant forces a new branch here.
    when (props.variant) {
        SoldByVariant.ICON -> {
            // A null soldByIconProps emits nothing, even though the variant asks for the icon
            // layout.
            props.soldByIconProps?.let {
                SoldByIcon(
                    modifier = modifier,
                    props = it
                )
            }
        }

        SoldByVariant.THUMBNAIL_URL -> {
            props.soldByThumbnailUrlProps?.let {
                SoldByThumbnailUrl(
                    modifier = modifier,
                    props = it
                )
            }
        }
    }
}

/**
 * The caller's modifier goes only on the outer Row; the children build their own modifiers from
 * scratch.
 */
@Composable
private fun SoldByIcon(
    modifier: Modifier = Modifier,
    props: SoldByIconProps,
) {
    Row(
        modifier = modifier.testTag("SOLD_BY_ICON_TAG"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon receives the color resource id, while the Text below resolves the same resource
        // with colorResource.
        DSMIcon(
            parameters = IconParameters(
                size = Size.TINY,
                name = props.iconName,
                color = DesignSystem.color.surfaceInkPrimary,
            )
        )
        // The vendor name is passed as a format argument, so the resource at labelResourceId must
        // take one string placeholder.
        Text(
            modifier = Modifier.padding(start = dimensionResource(DesignSystem.dimen.label_padding)),
            text = stringResource(props.labelResourceId, props.vendorName),
            color = colorResource(DesignSystem.color.surfaceInkPrimary),
            fontSize = textSizeResource(DesignSystem.dimen.font_size_10),
            fontFamily = workSansFontFamily,
        )
    }
}

@Composable
private fun SoldByThumbnailUrl(
    modifier: Modifier = Modifier,
    props: SoldByThumbnailUrlProps,
) {
    // The one dimension serves as both the image size and the corner radius. A radius at least
    // half the side clips the image to a circle.
    val thumbnailSize = dimensionResource(DesignSystem.dimen.space_40)
    Row(
        modifier = modifier.testTag("SOLD_BY_THUMBNAIL_TAG"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // EmptyStateParameters sets the spacing used when the image has nothing to show, reusing
        // the label padding dimension.
        DSMImage(
            modifier = Modifier
                .size(thumbnailSize)
                .clip(RoundedCornerShape(thumbnailSize)),
            parameters = Parameters(
                image = props.vendorThumbnailUrl,
                emptyStateParameters = EmptyStateParameters(
                    minInnerSpacing = DesignSystem.dimen.label_padding
                ),
                aspectRatio = SQUARE,
                fill = Fill.FIT
            )
        )
        // The label is formatted once so that the text shown and the string searched for the
        // highlight are identical.
        val label = stringResource(props.labelResourceId, props.vendorName)
        Text(
            modifier = Modifier.padding(start = dimensionResource(DesignSystem.dimen.thumbnail_label_padding)),
            text = AnnotatedString(
                text = label,
                spanStyles = getSpanStyles(
                    text = label,
                    props = props,
                )
            ),
            color = colorResource(DesignSystem.color.surfaceInkPrimary),
            fontSize = textSizeResource(DesignSystem.dimen.font_size_8),
            fontFamily = workSansFontFamily,
        )
    }
}

// Highlights the first occurrence of the vendor name inside the label.
@Composable
private fun getSpanStyles(
    text: String,
    props: SoldByThumbnailUrlProps,
): List<AnnotatedString.Range<SpanStyle>> {
    // The span only lines up if the formatted label contains vendorName verbatim. For example, in
    // "Sold by Acme" the name "Acme" gives start 8 and end 12. Only the first occurrence is
    // highlighted.
    val startIndex = text.indexOf(props.vendorName)
    return listOf(
        AnnotatedString.Range(
            item = SpanStyle(
                color = colorResource(DesignSystem.color.surfaceSemanticSuccessDefault),
            ),
            start = startIndex,
            end = startIndex + props.vendorName.length
        )
    )
}
