/*
 * Holds the settings for a dropdown button and hands most of them to the shared ParametersDropdown
 * base. Only the variant stays in this class, where it is resolved to a non-null value. Width
 * defaults to CONTAINED, and the layout and view ids are optional.
 */
package com.dranero.android.beesdsm.components.hexadsm.dropdown.dropdownbutton

import com.dranero.android.beesdsm.components.hexadsm.dropdown.DropdownWidth
import com.dranero.android.beesdsm.components.hexadsm.dropdown.ParametersDropdown
import com.dranero.android.beesdsm.components.hexadsm.dropdown.Size
import com.dranero.android.beesdsm.components.hexadsm.dropdown.State
import com.dranero.android.beesdsm.components.hexadsm.icon.Icon

public data class ParametersDropdownButton @JvmOverloads constructor(
    private val text: String?,
    private val textError: String?,
    private val size: Size?,
    private val variant: Variant?,
    private val state: State?,
    override val iconLeft: Icon? = null,
    override val iconRight: Icon? = null,
    override val iconError: Icon? = null,
    override val widthType: DropdownWidth = DropdownWidth.CONTAINED,
    val layoutDropdown: Int? = null,
    val dropdownButtonId: Int? = null,
    val textViewId: Int? = null,
    override val iconLeftId: Int? = null
) : ParametersDropdown(
    text, textError, size, state, iconLeft,
    iconRight, iconError, iconLeftId = iconLeftId
) {
    /**
     * A null variant falls back to Variant.TEXT, so readers of variantValue never get null.
     */
    val variantValue = variant ?: Variant.TEXT
}
