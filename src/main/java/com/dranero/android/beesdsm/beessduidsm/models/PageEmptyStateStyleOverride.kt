package com.dranero.android.beesdsm.beessduidsm.models

/** Look overrides of a page-level empty state: the image to show in place of the default one. */
data class PageEmptyStateStyleOverride(
    val imagePath: String? = null,
)
