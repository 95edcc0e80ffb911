/*
 * Holds one text link's settings. Every field is optional, and a null text means nothing is drawn.
 */
package com.dranero.android.beesdsm.components.hexadsm.textlink.composev1

import com.dranero.android.beesdsm.components.hexadsm.textlink.Size

class Parameters(
    val size: Size? = null,
    val text: String? = null,
    val textLink: TextLinkTypeEnum? = null,
    val onTextLinkClicked: () -> Unit = {},
)
