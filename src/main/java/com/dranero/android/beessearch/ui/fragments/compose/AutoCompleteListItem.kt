/*
 * Draws one autocomplete suggestion row: an optional leading icon or image, the suggestion text
 * with one matched part styled, an optional trailing icon button, and an optional divider below.
 * AutoCompleteListItem lays out the row and hands the two ends to Leading and Trailing. It asks
 * getSpanStyles for the styled ranges of the text. Both click callbacks receive parameters.text,
 * so the caller always gets the full suggestion string, whichever part was tapped. Each piece
 * carries a test tag so UI tests can find it.
 */
package com.dranero.android.beessearch.ui.fragments.compose

import androidx.annotation.RestrictTo
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Size as IconSize
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.Icon
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Elevation
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Parameters
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Size
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Variant
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.compose.IconButton
import com.dranero.android.beesdsm.components.hexadsm.listitem.LeadingVariant
import com.dranero.android.beesdsm.extensions.compose.clickableNoRipple
import com.dranero.android.beesdsm.theme.workSansFontFamily as WorkSansFontFamily
import com.dranero.android.browsecommons.compose.ImageComposeComponent

import unnamed.AutoCompleteParameters
import unnamed.ImageContent

/**
 * Clicks are reported through the two callbacks only. If onTrailingClicked is left null, a
 * trailing icon can still be shown, but tapping it does nothing.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
@Composable
fun AutoCompleteListItem(
    parameters: AutoCompleteParameters,
    onTextClicked: (String) -> Unit,
    onTrailingClicked: ((String) -> Unit)? = null
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("List Item")
    ) {
        // The row has a fixed height and vertically centres its children, so rows line up evenly
        // even when the text wraps up to parameters.maxLines.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.bz_space_12))
                .padding(horizontal = dimensionResource(R.dimen.bz_space_4)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Leading(
                parameters = parameters
            )

            // Weight 1f gives the text all the width left after the leading and trailing parts,
            // which keep their natural size. Only this text area, not the whole row, handles the
            // text click. When parameters.fontWeight is null, the normal weight resource is used.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .clickableNoRipple {
                        onTextClicked(parameters.text)
                    }
                    .testTag("Text"),
                text = AnnotatedString(
                    text = parameters.text,
                    spanStyles = getSpanStyles(parameters.highlight, parameters.text, parameters.highlightStyle)
                ),
                fontSize = textSizeResource(R.dimen.bz_font_size_3),
                fontFamily = WorkSansFontFamily,
                fontWeight = parameters.fontWeight
                    ?: FontWeight(integerResource(id = R.integer.bz_font_weight_normal)),
                color = colorResource(id = R.color.bz_color_interface_label_secondary),
                maxLines = parameters.maxLines,
                overflow = TextOverflow.Ellipsis
            )

            Trailing(
                parameters = parameters,
                onTrailingClicked = onTrailingClicked
            )
        }

        // The divider sits in the Column below the fixed-height Row, so it adds to the item's
        // total height rather than taking space from the row.
        if (parameters.hasDivider) {
            Divider(
                modifier = Modifier.testTag("Divider"),
                color = colorResource(id = R.color.bz_color_interface_surface_secondary)
            )
        }
    }
}

// Highlights the first case-insensitive occurrence of [highlight] in [text].
@RestrictTo(RestrictTo.Scope.LIBRARY)
@Composable
fun getSpanStyles(
    highlight: String? = null,
    text: String,
    highlightStyle: SpanStyle? = null
) = if (highlight != null && text.contains(highlight, ignoreCase = true)) {
    // The match is found case-insensitively, and the range length comes from highlight. For
    // example, text "Coca Cola" with highlight "cola" gives startIndex 5 and endIndex 9. The range
    // end is exclusive, so the styled part is "Cola".
    val startIndex = text.indexOf(highlight, ignoreCase = true)
    val endIndex = startIndex + highlight.length

    // A caller-supplied highlightStyle is used as given. Otherwise the span falls back to the
    // normal weight resource, which needs composition, so this function must be called from a
    // composable.
    highlightStyle?.let {
        listOf(AnnotatedString.Range(it, startIndex, endIndex))
    } ?: run {
        listOf(
            AnnotatedString.Range(
                SpanStyle(fontWeight = FontWeight(integerResource(id = R.integer.bz_font_weight_normal))),
                startIndex,
                endIndex
            )
        )
    }
} else {
    // With no highlight, or no match in the text, an empty list is returned and the text is drawn
    // without styled spans.
    listOf()
}

@RestrictTo(RestrictTo.Scope.LIBRARY)
@Composable
private fun Leading(
    parameters: AutoCompleteParameters
) {
    // A null leadingVariant draws nothing and reserves no space, so the text starts at the row's
    // padding. Any variant other than an icon or an image also falls through to nothing.
    parameters.leadingVariant?.let { leadingVariant ->
        when (leadingVariant) {
            is LeadingVariant.LeadingIcon -> {
                LeadingBox(testTag = "Leading Icon") {
                    Icon(
                        size = IconSize.LARGE,
                        name = leadingVariant.icon
                    )
                }
            }

            is LeadingVariant.LeadingImage -> {
                LeadingBox(testTag = "Leading Image") {
                    ImageComposeComponent(
                        props = ImageContent(
                            baseUrl = leadingVariant.image
                        )
                    )
                }
            }

            else -> {
                /* no-op */
            }
        }
    }
}

@RestrictTo(RestrictTo.Scope.LIBRARY)
@Composable
private fun LeadingBox(
    testTag: String,
    content: @Composable BoxScope.() -> Unit
) {
    // Icons and images share one fixed square with end padding, so the text starts at the same
    // offset whichever leading kind is shown.
    Box(
        modifier = Modifier
            .padding(end = dimensionResource(R.dimen.bz_space_2))
            .size(dimensionResource(id = R.dimen.bz_space_8))
            .testTag(testTag),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

@RestrictTo(RestrictTo.Scope.LIBRARY)
@Composable
private fun Trailing(
    parameters: AutoCompleteParameters,
    onTrailingClicked: ((String) -> Unit)?
) {
    // The button appears only when trailingName is non-null. Its click passes the row's full text
    // to onTrailingClicked.
    parameters.trailingName?.let { trailingName ->
        IconButton(
            modifier = Modifier
                .padding(start = dimensionResource(R.dimen.bz_space_2))
                .testTag("Trailing Icon"),
            parameters = Parameters(
                variant = Variant.INHERIT,
                size = Size.SMALL,
                elevation = Elevation.FLAT,
                icon = IconParameters(
                    size = IconSize.TINY,
                    name = trailingName
                )
            ),
            onClick = { onTrailingClicked?.invoke(parameters.text) }
        )
    }
}
