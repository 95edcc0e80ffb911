/*
 * Supplies a design-time preview of the info card with a large tag-splash icon and a sample
 * promotional label. The card is shown at full width with basis-spacing padding and the default
 * style.
 */
package com.dranero.android.browsecommons.compose.infocardcomponent

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size

import unnamed.LabelProps
import unnamed.InfoCardProps
import unnamed.InfoCardStyle
import androidx.compose.ui.res.dimensionResource

@Composable
@Preview
private fun InfoCardComponentPreview() {
    // GIVEN
    val icon = IconParameters(
        name = Name.TAG_SPLASH,
        size = Size.XLARGE
    )

    // The sample string is wrapped in LabelProps, and the card reads it back through
    // props.text.value.
    val infoCardProps = InfoCardProps(
        iconParameters = icon,
        text = LabelProps("Spend $70.00, get free product.")
    )

    // WHEN
    InfoCardComponent(
        modifier = Modifier.fillMaxWidth().padding(dimensionResource(id = R.dimen.size_space_basis)),
        props = infoCardProps,
        style = InfoCardStyle(),
    )
}
