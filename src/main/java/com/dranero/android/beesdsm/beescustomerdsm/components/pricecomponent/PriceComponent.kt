/*
 * Chooses one price layout by props subtype and gives it the same modifier, props and style. Each
 * branch calls a composable from its own package. Adding a price kind means adding a props subtype
 * and a branch here. Any subtype without a branch renders nothing.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.containerunit.PricePerContainerUnit
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.discountranges.DiscountRanges
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.postoff.PostOffPrice
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.simple.SimplePrice
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.uom.PricePerUOM

/**
 * Style defaults to PriceComponentStyle(), so callers pass it only to change sizes or colors.
 */
@Composable
fun PriceComponent(
    modifier: Modifier = Modifier,
    props: PriceComponentProps,
    style: PriceComponentStyle = PriceComponentStyle()
) {
    // Props are smart-cast by type, so each branch receives the narrowed subtype.
    when (props) {
        is PriceComponentProps.SimplePrice -> SimplePrice(modifier, props, style)
        is PriceComponentProps.PostOffPrice -> PostOffPrice(modifier, props, style)
        is PriceComponentProps.PerUOM -> PricePerUOM(modifier, props, style)
        is PriceComponentProps.PerContainerUnit -> PricePerContainerUnit(modifier, props, style)
        is PriceComponentProps.DiscountRanges -> DiscountRanges(modifier, props, style)
        else -> {}
    }
}
