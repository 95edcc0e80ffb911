/*
 * Shows Compose previews of the chip with sample dates and day counts, one for each of the YELLOW,
 * ORANGE and RED colours.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.advanceddatechip

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun AdvancedDateChipYellowPreview() {
    // The chip shows daysLeft as given and never derives it from expirationDate, so these sample
    // pairs need not agree.
    AdvancedDateChip(
        props = AdvancedDateChipProps(
            expirationDate = "2022-02-19",
            daysLeft = 16,
            color = AdvancedDateChipColorEnum.YELLOW
        )
    )
}

@Preview
@Composable
fun AdvancedDateChipOrangePreview() {
    AdvancedDateChip(
        props = AdvancedDateChipProps(
            expirationDate = "2022-02-04",
            daysLeft = 31,
            color = AdvancedDateChipColorEnum.ORANGE
        )
    )
}

@Preview
@Composable
fun AdvancedDateChipRedPreview() {
    AdvancedDateChip(
        props = AdvancedDateChipProps(
            expirationDate = "2022-02-25",
            daysLeft = 10,
            color = AdvancedDateChipColorEnum.RED
        )
    )
}
