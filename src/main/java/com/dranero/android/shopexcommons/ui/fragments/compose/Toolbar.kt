/*
 * Draws a fixed-height top bar for a screen with a back button, a one-line title and a close
 * button, laid out left to right in a Row. A Box stacks that Row over a transparent Divider pushed
 * down by the bar's height, so only the divider's shadow shows below the bar. The close handler is
 * required, while the back handler runs only when backArrow is true. Test tags on the box and each
 * child let UI tests find them.
 */
package com.dranero.android.shopexcommons.ui.fragments.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as ParamsIconButton
import com.dranero.android.beesdsm.components.hexadsm.icon.Size as SizeIcon
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Elevation
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Parameters
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Size
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Variant
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.compose.IconButton
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.barlowSemiBold
import com.dranero.android.shopexcommons.R

/**
 * onClickBack defaults to null, so a caller can set backArrow without a handler; the button then
 * shows, but a tap does nothing.
 */
@Composable
internal fun Toolbar(
    title: String,
    backArrow: Boolean = false,
    onClickBack: (() -> Unit)? = null,
    onClickClose: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("Toolbar"),
    ) {
        // Read once and shared by the divider's top padding and the row's height, so the divider's
        // top edge lines up with the row's bottom edge and both move together if the dimension
        // changes.
        val toolbarHeight = dimensionResource(R.dimen.toolbar_height)

        // Divider placed under the toolbar to cast its shadow
        Divider(
            modifier = Modifier.padding(top = toolbarHeight).shadow(dimensionResource(R.dimen.toolbar_padding)),
            color = Color.Transparent,
        )

        // Declared after the Divider, so the Box draws it on top; its opaque background hides the
        // divider except for the shadow below it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(toolbarHeight)
                .background(colorResource(com.dranero.android.beesdsm.R.color.bz_color_neutral_0))
                .padding(horizontal = dimensionResource(R.dimen.toolbar_padding)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The back button is always laid out, even when hidden, so the title starts at the
            // same position whether or not backArrow is set.
            IconButton(
                parameters = Parameters(
                    variant = Variant.INHERIT,
                    size = Size.SMALL,
                    elevation = Elevation.FLAT,
                    icon = ParamsIconButton(
                        size = SizeIcon.LARGE,
                        name = Name.ARROW_LEFT,
                    ),
                ),
                onClick = {
                    if (backArrow) {
                        // Alpha 0 hides the button but still lets it receive taps, so this check
                        // keeps a hidden button from firing onClickBack.
                        onClickBack?.invoke()
                    }
                },
                modifier = Modifier
                    .alpha(alpha = if (backArrow) 1f else 0f)
                    .testTag("Toolbar Back"),
            )

            // weight(1f) gives the title all the width left over after both buttons, so a long
            // title is cut to one line with an ellipsis instead of pushing the close button out of
            // the row.
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(horizontal = dimensionResource(R.dimen.toolbar_title_padding))
                    .testTag("Toolbar Text"),
                color = colorResource(R.color.toolbar_title_color),
                fontSize = textSizeResource(R.dimen.toolbar_title_text_size),
                fontWeight = FontWeight(integerResource(R.integer.toolbar_title_font_weight)),
                fontFamily = FontFamily(barlowSemiBold),
                textAlign = TextAlign.Start,
                lineHeight = textSizeResource(com.dranero.android.beesdsm.R.dimen.bz_font_line_height_6),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // Unlike the back button, the close button is always visible, and each tap calls
            // onClickClose with no condition.
            IconButton(
                parameters = Parameters(
                    variant = Variant.TERTIARY,
                    size = Size.SMALL,
                    elevation = Elevation.FLAT,
                    icon = ParamsIconButton(
                        size = SizeIcon.MEDIUM,
                        name = Name.X,
                    ),
                ),
                onClick = {
                    onClickClose()
                },
                modifier = Modifier.testTag("Toolbar Close"),
            )
        }
    }
}
