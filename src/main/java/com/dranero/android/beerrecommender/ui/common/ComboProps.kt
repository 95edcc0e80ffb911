/*
 * Holds optional daily and monthly limit messages, both null by default.
 */
package com.dranero.android.beerrecommender.ui.common

data class ComboProps(
    val dailyLimitMessage: String? = null,
    val monthlyLimitMessage: String? = null
)
