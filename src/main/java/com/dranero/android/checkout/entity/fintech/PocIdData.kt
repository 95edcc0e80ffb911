/*
 * Holds two string lists, benefits and institutional, both defaulting empty.
 */
package com.dranero.android.checkout.entity.fintech

data class PocIdData(
    val benefits: List<String> = emptyList(),
    val institutional: List<String> = emptyList()
)
