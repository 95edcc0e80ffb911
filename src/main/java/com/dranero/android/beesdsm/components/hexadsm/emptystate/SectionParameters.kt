/*
 * Same null-to-default pattern as PageParameters, limited to type and description text, with
 * Type.DEFAULT and Description.ON as fallbacks.
 */
package com.dranero.android.beesdsm.components.hexadsm.emptystate

data class SectionParameters(
    private val type: Type? = null,
    private val description: Description? = null,
    val textDescription: String = ""
) {
    val typeVal: Type get() = type ?: Type.DEFAULT
    val descriptionVal: Description get() = description ?: Description.ON
}
