package com.dranero.android.beesdatasource.datasource.cart.repository

/** The variation an experiment decided ([variationKey], null when none) and whether it turns the feature on. */
data class ExperimentResult(
    val variationKey: String? = null,
    val isEnabled: Boolean = false
)
