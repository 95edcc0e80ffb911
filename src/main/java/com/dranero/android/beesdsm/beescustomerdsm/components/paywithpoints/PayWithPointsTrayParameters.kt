/*
 * Title text and ordered instruction lines rendered by PayWithPointsTray.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.paywithpoints

data class PayWithPointsTrayParameters(
    val titleText: String,
    val instructionsList: List<String>
)
