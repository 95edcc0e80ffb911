/*
 * Stacks two string resources in a column, the title above the detail, and lets the style choose
 * how each line is drawn.
 */
package com.dranero.android.cartcheckout.commons.utilities.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import unnamed.DeliveryTextStyle

/** A title over its detail, in the given delivery text style. */
@Composable
fun TextComposables(
    @StringRes title: Int,
    @StringRes detail: Int,
    style: DeliveryTextStyle,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        when (style) {
            DeliveryTextStyle.DEFAULT -> {
                Text(text = stringResource(title), style = TextStyles.titleStyle)
                // Unspecified makes Text fall back to the surrounding content colour, so the
                // detail follows its container.
                Text(text = stringResource(detail), style = TextStyles.descriptionStyle(Color.Unspecified))
            }
        }
    }
}
