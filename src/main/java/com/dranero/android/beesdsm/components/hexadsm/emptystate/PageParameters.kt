/*
 * Holds the settings for a page-level empty state. Each optional enum field stays private, and its
 * public Val getter substitutes a fixed default when it is null.
 */
package com.dranero.android.beesdsm.components.hexadsm.emptystate

data class PageParameters(
    private val type: Type? = null,
    private val description: Description? = null,
    private val header: Header? = null,
    private val callToAction: CallToAction? = null,
    val textHeader: String = "",
    val textDescription: String = ""
) {
    /**
     * Defaults are resolved on every read, so a null passed to the constructor is never exposed to
     * callers.
     */
    val typeVal: Type get() = type ?: Type.DEFAULT
    val descriptionVal: Description get() = description ?: Description.ON
    val headerVal: Header get() = header ?: Header.ON
    val callToActionVal: CallToAction get() = callToAction ?: CallToAction.SINGLE
}
