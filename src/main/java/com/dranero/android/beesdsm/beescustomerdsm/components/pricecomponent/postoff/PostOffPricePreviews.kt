/*
 * Supplies Android Studio previews of the post-off price through PriceComponent, one without and
 * one with a per-unit price. Each function carries two Preview annotations, so it renders once in
 * light and once in dark night mode. Both renders use the US English locale and share one preview
 * group.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.postoff

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PriceComponent
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PriceComponentProps
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PricePerComponentProps

import java.util.Locale

@Preview(
    name = "Light Mode",
    group = "Stop showing prices",
    locale = "en-rUS",
    uiMode = Configuration.UI_MODE_NIGHT_NO
)
@Preview(
    name = "Dark Mode",
    group = "Stop showing prices",
    locale = "en-rUS",
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
private fun PostOffPriceComponentPreview() {
    // These four values are positional, so they bind to the first four PostOffPrice constructor
    // parameters in declaration order.
    PriceComponent(
        props = PriceComponentProps.PostOffPrice(
            15.50,
            11.35,
            Locale.US,
            "2022-10-10"
        )
    )
}

@Preview(
    name = "Light Mode",
    group = "Stop showing prices",
    locale = "en-rUS",
    uiMode = Configuration.UI_MODE_NIGHT_NO
)
@Preview(
    name = "Dark Mode",
    group = "Stop showing prices",
    locale = "en-rUS",
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
private fun PostOffPriceWithPricePerSellableComponentPreview() {
    // The values match the first preview with a uom added, so the only visible difference is the
    // per-unit price in the row, 10.00 per kg formatted for the US locale.
    PriceComponent(
        props = PriceComponentProps.PostOffPrice(
            15.50,
            11.35,
            Locale.US,
            "2022-10-10",
            uom = PricePerComponentProps.UOM(
                price = 10.00,
                locale = Locale.US,
                uomValue = "kg"
            )
        )
    )
}
