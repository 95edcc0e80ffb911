/*
 * Draws the top deals section header as a composable: a row with the section title and a view-all
 * text button, placed above a short left-aligned body paragraph. Its only input is the click
 * callback, which runs when the button is tapped. All text, sizes and colours come from resources
 * and design-system parameters, so the header keeps no state of its own.
 */
package com.dranero.android.deals.features.topdeals.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.components.hexadsm.textbutton.composev1.ButtonSize
import com.dranero.android.beesdsm.components.hexadsm.textbutton.composev1.IconPosition
import com.dranero.android.beesdsm.components.hexadsm.textbutton.composev1.Parameters
import com.dranero.android.beesdsm.components.hexadsm.textbutton.composev1.TextButton
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Alignment as ParagraphAlignment
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Color as ParagraphColor
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Parameters as ParagraphParameters
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Size as ParagraphSize
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Weight
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.compose.Paragraph
import com.dranero.android.beesdsm.theme.barlowSemiBold
import com.dranero.android.deals.R

@Composable
public fun TopDealsHeader(
    showAllOnClick: () -> Unit
) {
    Column {
        // The row takes the full width, with 24dp side insets and an 8dp gap below. SpaceBetween
        // puts the title at the start and the button at the end, and Top alignment lines up their
        // top edges.
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.dimen_24dp),
                    end = dimensionResource(R.dimen.dimen_24dp),
                    bottom = dimensionResource(R.dimen.dimen_8dp)
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // A Row measures unweighted children first, so the button gets its full width and the
            // title gets what is left. Setting fill = false lets a short title keep its natural
            // width instead of stretching. The -8dp offset changes only where the text is drawn,
            // not its measured size, so the title moves up without shifting the button.
            Text(
                modifier = Modifier
                    .offset(y = -dimensionResource(R.dimen.dimen_8dp))
                    .padding(end = dimensionResource(R.dimen.dimen_8dp))
                    .weight(1.0f, fill = false),
                fontSize = textSizeResource(R.dimen.top_deals_title_text_size),
                color = colorResource(R.color.bg_neutral_base),
                fontFamily = FontFamily(barlowSemiBold),
                text = stringResource(R.string.stringTopDealsTitle),
                style = LocalTextStyle.current.merge(
                    TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                )
            )
            // The lambda calls the callback when the button is clicked, and the chevron icon is
            // placed after the label.
            TextButton(
                onClick = { showAllOnClick() },
                parameters = Parameters(
                    buttonSize = ButtonSize.MEDIUM,
                    iconPosition = IconPosition.TRAILING,
                    text = stringResource(R.string.viewAllButton),
                    iconName = Name.CHEVRON_RIGHT,
                    iconSize = Size.MEDIUM
                )
            )
        }
        // There is no end padding, so the paragraph runs to the right edge, and 24dp is left
        // beneath the header.
        Paragraph(
            modifier = Modifier.fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.dimen_24dp),
                    bottom = dimensionResource(R.dimen.dimen_24dp)
                ),
            parameters = ParagraphParameters(
                text = stringResource(R.string.topDealsBodyTitle),
                size = ParagraphSize.SMALL,
                alignment = ParagraphAlignment.LEFT,
                weight = Weight.NORMAL,
                color = ParagraphColor.PRIMARY
            )
        )
    }
}
