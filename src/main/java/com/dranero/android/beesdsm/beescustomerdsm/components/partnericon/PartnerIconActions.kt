/*
 * Holds the callback that PartnerIcon runs each time its tile is tapped.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.partnericon

data class PartnerIconActions(
    val onPartnerClick: () -> Unit
)
