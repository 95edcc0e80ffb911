/*
 * Draws a payment section heading as one Text in the shared title style with the title color,
 * padded by dimension resources and given a fixed test tag.
 */
package com.dranero.android.checkout.paymentselection.presentation.fragment.hexaDsm.paymentMethod

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.dranero.android.cartcheckout.commons.utilities.compose.TextStyles
import com.dranero.android.checkout.R

@Composable
fun PaymentMethodTitle(modifier: Modifier = Modifier, sectionTitle: String) {
    // The color is read from resources on each composition and fed into the shared title style.
    val textStyle = TextStyles.titleStyle(colorResource(R.color.title_text))
    // The caller's modifier comes before the padding, so a caller background also spans the padded
    // area.
    Text(
        text = sectionTitle,
        modifier = modifier
            .padding(
                horizontal = dimensionResource(R.dimen.title_horizontal_padding),
                vertical = dimensionResource(R.dimen.title_vertical_padding)
            )
            .testTag("textSelectYourPaymentMethod"),
        style = textStyle
    )
}
