/*
 * Renders a price for a product sold per container unit. The props are turned into simple-price
 * props, and SimplePrice receives a trailing lambda that draws a per-sellable price from the
 * container-unit data. SimplePrice passes a Modifier into that lambda, so SimplePrice controls
 * where the nested price is placed.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.containerunit

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PriceComponentProps
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PriceComponentStyle
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.sellable.PricePerSellable
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.simple.SimplePrice
import com.dranero.android.beesdsm.beescustomerdsm.extensions.idForTests
import com.dranero.android.beesdsm.beescustomerdsm.extensions.toContainerUnitProps

@Composable
internal fun PricePerContainerUnit(modifier: Modifier = Modifier, props: PriceComponentProps.PerContainerUnit, style: PriceComponentStyle) {
    // The Column carries the test id and the tag that tests use to find the whole component.
    Column(
        modifier = modifier
            .idForTests()
            .testTag("price_per_container_unit_component"),
    ) {
        SimplePrice(
            props = props.toSimplePrice(),
            style = style,
        ) {
            // `it` is the Modifier that SimplePrice supplies. Passing it on lets SimplePrice
            // position this nested price.
            PricePerSellable(
                modifier = it,
                props = props.containerUnit.toContainerUnitProps(),
                style = style,
            )
        }
    }
}
