/*
 * Wraps a list of Combo entries in a single data class value.
 */
package com.dranero.android.rewards.data.domain.model

data class Combos(
    val comboList: List<Combo>
)
