/*
 * Groups mutable-selection Item entries with variant, type, corner, elevation and selector
 * settings; every argument has defaults.
 */
package com.dranero.android.beesdsm.components.hexadsm.optionselect

class Parameters(
    val items: List<Item> = emptyList(),
    val variant: Variant = Variant.SINGLE_SELECTION,
    val type: Type = Type.DEFAULT,
    val corner: Corner = Corner.MEDIUM,
    val elevation: Boolean = false,
    val selector: Boolean = false
)
