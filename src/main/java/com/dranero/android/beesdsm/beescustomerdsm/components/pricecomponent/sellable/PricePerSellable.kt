/*
 * Renders a single line of price text whose content depends on which props variant is passed. For
 * container props, it shows the per-unit price with a unit label, but only when the container
 * values allow it. For unit-of-measure props, it always shows the preformatted string. Both
 * branches use the same body text style and the style's original price color. The props classes
 * build the wording; this function only chooses the branch and the look.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.sellable

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import com.dranero.android.beesdsm.beescustomerdsm.R
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PriceComponentStyle
import com.dranero.android.beesdsm.beescustomerdsm.extensions.TextStyles
import com.dranero.android.beesdsm.beescustomerdsm.extensions.idForTests

@Composable
fun PricePerSellable(
    modifier: Modifier = Modifier,
    props: PricePerSellableProps,
    style: PriceComponentStyle
) {
    when (props) {
        is PricePerSellableProps.ContainerUnitPropsSellable -> {
            // When shouldShowPricePerUnit returns false, no Text is emitted at all, so the
            // container branch adds nothing to the layout.
            if (props.containerValues.shouldShowPricePerUnit()) {
                Text(
                    modifier = modifier.idForTests().testTag("per_sellable_container_unit_text"),
                    text = stringResource(
                        id = R.string.unit_count_format,
                        props.currentPricePerUnitCount,
                        props.containerValues.getUnitOfMeasure() ?: stringResource(id = R.string.unit_of_measure_default)
                    ),
                    style = TextStyles.workSansBodyMedium,
                    color = colorResource(id = style.originalPriceColor)
                )
            }
        }
        is PricePerSellableProps.UOMSellableProps -> {
            // The string arrives with or without its "/unit" suffix already decided by
            // formattedPricePerUOM.
            Text(
                text = props.formattedPricePerUOM,
                modifier = modifier.idForTests().testTag("per_sellable_uom_text"),
                style = TextStyles.workSansBodyMedium,
                color = colorResource(id = style.originalPriceColor)
            )
        }
        null -> { }
    }
}
