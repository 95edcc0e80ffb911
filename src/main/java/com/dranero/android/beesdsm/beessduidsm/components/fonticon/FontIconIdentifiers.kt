/*
 * Holds an integer code paired with a name, with data-class value equality.
 */
package com.dranero.android.beesdsm.beessduidsm.components.fonticon

data class FontIconIdentifiers(val code: Int, val name: String)
