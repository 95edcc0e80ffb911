/*
 * Holds the icon parameters and label text that make up an info card.
 */
package unnamed

import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters

data class InfoCardProps(
    val iconParameters: IconParameters,
    val text: LabelProps
)
