/*
 * Draws a full-width header row with a category name on the left and, optionally, a clickable
 * see-all label with a right chevron on the right. The name takes weight 1f, so it fills only the
 * space the action leaves and the action stays visible even for long names. A preview renders that
 * long-name case. The action is dropped entirely when showAllEnabled is false, and onClick fires
 * only from the action row, never from the name.
 */
package com.dranero.android.beesproductspage.ui.category.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.barlowFontFamily
import com.dranero.android.beesdsm.theme.barlowSemiBold
import com.dranero.android.beesdsm.theme.workSanMedium
import com.dranero.android.beesdsm.theme.workSansFontFamily

/**
 * Preview with a very long name, to check that the text wraps while the see-all action keeps its
 * space.
 */
@Composable
@Preview
fun PreviewShowAll2() {
    Column {
        ShowAllCellComponent(
            categoryName = "Extremely very long name sub-category with too much text example",
            onClick = {}
        )
    }
}

@Composable
internal fun ShowAllCellComponent(
    modifier: Modifier = Modifier,
    categoryName: String,
    showAllEnabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Weight 1f measures this text after the unweighted action row, so a long name wraps
        // instead of pushing the action off screen; the end padding keeps a gap before it.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(end = dimensionResource(id = R.dimen.bz_space_4)),
            text = categoryName,
            fontSize = textSizeResource(com.dranero.android.beesproductspage.R.dimen.bzFont2XL),
            fontFamily = barlowFontFamily,
            fontWeight = barlowSemiBold.weight,
        )
        // When false, the whole action, including its click target, is omitted, so onClick can
        // never be called.
        if (showAllEnabled) {
            // Clickable is applied to the label-and-chevron row so both share one bounded ripple
            // and one tap target; remembering the interaction source keeps it across
            // recompositions.
            Row(
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = true),
                        onClick = onClick
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = stringResource(
                        id = com.dranero.android.beesproductspage.R.string.bz_see_all,
                        ""
                    ),
                    fontSize = textSizeResource(com.dranero.android.beesproductspage.R.dimen.bzFontXXS),
                    fontFamily = workSansFontFamily,
                    fontWeight = workSanMedium.weight,
                )
                Icon(
                    painter = painterResource(id = com.dranero.android.beesproductspage.R.drawable.ic_chevron_right),
                    tint = Color.Black,
                    contentDescription = "Chevron Arrow"
                )
            }
        }
    }
}
