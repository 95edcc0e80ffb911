/*
 * Shows a main price together with a price per unit of measure. The PerUOM props are turned into
 * plain price props for SimplePrice, and their uom part is turned into view props for
 * PricePerSellable, which fills the slot. The whole block sits in a Column tagged for UI tests,
 * and the same style object is passed down to both children.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.uom

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PriceComponentProps
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PriceComponentStyle
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.sellable.PricePerSellable
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.simple.SimplePrice
import com.dranero.android.beesdsm.beescustomerdsm.extensions.idForTests
import com.dranero.android.beesdsm.beescustomerdsm.extensions.toUOMViewProps

@Composable
fun PricePerUOM(
    modifier: Modifier = Modifier,
    props: PriceComponentProps.PerUOM,
    style: PriceComponentStyle,
) {
    // The fixed tag "price_per_uom_component" lets UI tests find this column. It is added to the
    // caller's modifier chain after idForTests.
    val modifierWithTestTag = modifier.idForTests().testTag("price_per_uom_component")
    Column(
        modifier = modifierWithTestTag,
    ) {
        // The per-unit price is rendered inside the simple price's content slot
        SimplePrice(
            props = props.toSimplePrice(),
            style = style,
        ) {
            // `it` is the modifier that SimplePrice hands to its slot, so SimplePrice decides how
            // the per-unit part is laid out.
            PricePerSellable(modifier = it, props = props.uom.toUOMViewProps(), style = style)
        }
    }
}
