package com.dranero.android.beesdsm.beessduidsm.models

/** A server-driven brand: its variant, size and colour by name. */
data class BrandParameters(
    val nodeId: String = "",
    val variant: String? = null,
    val size: String? = null,
    val color: String? = null,
)
