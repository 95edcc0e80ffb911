package com.dranero.android.beesdsm.beessduidsm.models

import com.dranero.android.beesdsm.beessduidsm.components.emptyState.getDescriptionValue
import com.dranero.android.beesdsm.components.hexadsm.emptystate.SectionParameters
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Type

/** A skeleton placeholder: body or image variant, image shape, and its size in [styleOverrides]. */
data class SkeletonLoaderParameters(
    val nodeId: String = "",
    val variant: String? = null,
    val imageShape: String? = null,
    val styleOverrides: SkeletonLoaderStyleOverrides? = null,
)

/** A skeleton's size in dp. */
data class SkeletonLoaderStyleOverrides(
    val height: Float? = null,
    val width: Float? = null,
)

/** A section-level empty state: its description text and the image of [styleOverrides]. */
data class SectionEmptyStateParameters(
    val nodeId: String = "",
    val text: String? = null,
    val styleOverrides: PageEmptyStateStyleOverride? = null,
) {
    /** Always the custom type; an empty text turns the description off. */
    fun toSectionEmptyStateParameters() = SectionParameters(
        type = Type.CUSTOM,
        description = getDescriptionValue(text),
        textDescription = text.orEmpty(),
    )
}
