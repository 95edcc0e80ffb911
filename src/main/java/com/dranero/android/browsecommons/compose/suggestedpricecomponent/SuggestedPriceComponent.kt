/*
 * Shows up to two lines of text, a suggested price and a profit margin, each drawn only when its
 * nullable value in the props is present; if both are null the column is empty. Both lines take
 * their text from pre-formatted props values and share the labelLarge style with the style's
 * textSize in sp, differing only in color.
 */
package com.dranero.android.browsecommons.compose.suggestedpricecomponent

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import unnamed.SuggestedPriceProps
import unnamed.SuggestedPriceStyle
import unnamed.WorkSansTextStyles
import com.dranero.android.browsecommons.R

@Composable
fun SuggestedPriceComponent(
    modifier: Modifier = Modifier,
    props: SuggestedPriceProps,
    style: SuggestedPriceStyle = SuggestedPriceStyle()
) {
    Column(modifier = modifier.testTag("suggested_price_component")) {
        // The let only checks for non-null. The displayed value comes from
        // props.formattedSuggestedPrice, not from the lambda argument.
        props.suggestedPrice?.let {
            Text(
                modifier = Modifier.testTag("suggested_price_text"),
                text = stringResource(
                    R.string.suggestedPriceText,
                    props.formattedSuggestedPrice,
                    props.unitOfMeasure,
                ),
                style = WorkSansTextStyles.labelLarge.copy(
                    color = colorResource(id = style.suggestedPriceColor),
                ),
                fontSize = style.textSize.sp,
            )
        }

        props.profitMargin?.let {
            // The string resource id for this line comes from props, so the props decide its
            // wording. It uses the neutral color rather than the suggested-price color.
            Text(
                modifier = Modifier.testTag("profit_margin_text"),
                text = stringResource(
                    props.profitMarginTextId,
                    props.formattedProfitMargin,
                    props.unitOfMeasure,
                ),
                style = WorkSansTextStyles.labelLarge.copy(
                    color = colorResource(id = style.neutralColor),
                ),
                fontSize = style.textSize.sp,
            )
        }
    }
}
