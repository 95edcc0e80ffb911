/*
 * Renders a card-style collapsible section: a tappable header row sits above content that animates
 * in and out of view. The caller owns the expanded state. Tapping the header only reports the
 * toggled value through onExpanded, so the section changes only when the caller passes a new
 * expanded flag. Header picks its chevron from that same flag and can show a leading headset icon
 * and a trailing arrow. Test tags mark the header, label, content wrapper and divider for UI
 * tests.
 */
package com.dranero.android.beesdsm.components.hexadsm.expandablesection.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.divider.DividerParameters
import com.dranero.android.beesdsm.components.hexadsm.divider.Orientation
import com.dranero.android.beesdsm.components.hexadsm.divider.compose.DSMDivider
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.Icon
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.extensions.compose.clickableNoRipple

@Composable
public fun ExpandableSection(
    expanded: Boolean,
    header: String,
    modifier: Modifier = Modifier,
    hasDivider: Boolean = false,
    onExpanded: (Boolean) -> Unit,
    isGetHelpSection: Boolean = false,
    showArrow: Boolean = true,
    content: @Composable () -> Unit,
) {
    val backgroundColor = colorResource(R.color.bz_color_neutral_0)
    val elevation = dimensionResource(R.dimen.bz_elevation_1)
    // The corner radius comes from an elevation dimension resource. Shadow and background share
    // this one shape, so the shadow follows the rounded corners.
    val shape = RoundedCornerShape(dimensionResource(R.dimen.bz_elevation_4))
    val contentPaddings = dimensionResource(R.dimen.bz_space_4)
    val headerPaddingSize = dimensionResource(R.dimen.bz_space_2)
    // Modifier order matters here: the shadow is drawn first, then the background, and the padding
    // comes last so it insets the children inside the painted card. The card is fixed at 312dp
    // wide and is at least 52dp tall even when collapsed.
    Column(
        modifier = modifier
            .width(312.dp)
            .heightIn(min = 52.dp)
            .shadow(
                elevation = elevation,
                shape = shape,
            )
            .background(
                color = backgroundColor,
                shape = shape,
            )
            .padding(contentPaddings),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Header(
            label = header,
            expanded = expanded,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickableNoRipple { onExpanded(!expanded) }
                .testTag("header-tag"),
            isGetHelpSection = isGetHelpSection,
            showArrow = showArrow,
        )
        // When expanded turns false, the content plays its exit animation and then leaves
        // composition. clipToBounds keeps the growing or shrinking content from drawing outside
        // the wrapper while it animates.
        AnimatedVisibility(
            visible = expanded,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize()
                .clipToBounds()
                .testTag("content-wrapper-tag"),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The divider sits inside the animated block, so it appears only while expanded,
                // with contentPaddings of space above it separating it from the header.
                if (hasDivider) {
                    DSMDivider(
                        modifier = Modifier
                            .padding(top = contentPaddings)
                            .testTag("divider-tag"),
                        parameters = DividerParameters(
                            orientation = Orientation.HORIZONTAL,
                            color = colorResource(R.color.bz_color_neutral_20),
                        ),
                    )
                }
                // This spacer is added whether or not there is a divider, so content always starts
                // headerPaddingSize below the header or divider.
                Spacer(modifier = Modifier.height(headerPaddingSize))
                content()
            }
        }
    }
}

/**
 * Shows the collapsed state with empty content, so only the header row and down chevron render.
 */
@Preview
@Composable
public fun ExpandableSectionPreview() {
    ExpandableSection(
        expanded = false,
        header = "This is the header",
        onExpanded = {},
        content = {},
    )
}

@Composable
public fun Header(
    label: String,
    expanded: Boolean,
    modifier: Modifier,
    isGetHelpSection: Boolean,
    showArrow: Boolean = true,
) {
    // The chevron points up while expanded and down while collapsed, hinting at what a tap will
    // do.
    val icon = if (expanded) Name.CHEVRON_UP else Name.CHEVRON_DOWN
    // The color is converted to an ARGB integer before it is passed to Icon.
    val iconColorPrimary = colorResource(R.color.bz_color_semantic_info_text).toArgb()
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (isGetHelpSection) {
            Icon(
                name = Name.HEADSET_SHAPED,
                size = Size.LARGE,
            )
        }
        Text(
            text = label,
            modifier = if (isGetHelpSection) {
                Modifier
                    .weight(1f)
                    .padding(start = 8.dp)
                    .testTag("header-label-tag")
            } else {
                Modifier
                    .weight(1f, fill = false)
                    .testTag("header-label-tag")
            },
            fontWeight = FontWeight.Light,
            fontSize = textSizeResource(resource = R.dimen.bz_font_size_3),
            lineHeight = textSizeResource(resource = R.dimen.bz_font_line_height_5),
            color = colorResource(R.color.bz_color_interface_label_primary),
        )
        // When showArrow is false no chevron is drawn, so the expanded state has no visual cue in
        // the header.
        if (showArrow) {
        Icon(
            name = icon,
            color = iconColorPrimary,
            size = Size.MEDIUM,
        )
        }
    }
}
