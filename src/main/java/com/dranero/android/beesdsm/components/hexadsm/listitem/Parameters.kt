/*
 * Holds list item settings; variant and padding may be null and resolve to defaults through
 * variantVal and paddingVal.
 */
package com.dranero.android.beesdsm.components.hexadsm.listitem

import com.dranero.android.beesdsm.components.hexadsm.icon.Icon
import com.dranero.android.beesdsm.components.hexadsm.image.DSMImage

public data class Parameters(
    private val variant: Variant?,
    private val padding: Padding?,
    val icon: Icon? = null,
    val image: DSMImage? = null,
    val text: String = " "
) {
    /**
     * Data class equality still compares the raw constructor values, so a null variant and
     * Variant.DEFAULT make unequal objects.
     */
    public val variantVal: Variant = variant ?: Variant.DEFAULT
    public val paddingVal: Padding = padding ?: Padding.PADDING_16
}
