/*
 * Holds the settings for a home top navigation bar, together with optional composable slots,
 * icons, buttons and a header callback.
 */
package com.dranero.android.beesdsm.components.hexadsm.topnavigation.home

import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Persistent

import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Type

import androidx.compose.runtime.Composable

import com.dranero.android.beesdsm.components.hexadsm.brand.Brand
import com.dranero.android.beesdsm.components.hexadsm.icon.Icon
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.IconButton

/**
 * The settings are private and nullable because callers such as parse pass null explicitly, and
 * that bypasses these constructor defaults.
 */
data class Parameters(
    private val type: Type? = Type.SIMPLE,
    private val brand: Boolean? = true,
    private val selector: Boolean? = true,
    private val toolbar: Boolean? = true,
    private val persistent: Persistent? = Persistent.ON,
    private val headerText: String? = "",
    val mainView: (@Composable () -> Unit)? = null,
    val internalView: (@Composable () -> Unit)? = null,
    val selectorIcon: Icon? = null,
    val brandImage: Brand? = null,
    val iconButtons: List<IconButton>? = null,
    val headerAction: (() -> Unit)? = null
) {
    /**
     * Each public value reapplies the default when null, so readers get SIMPLE, true, ON or an
     * empty string, never null.
     */
    val typeValue = type ?: Type.SIMPLE
    val brandValue = brand ?: true
    val selectorValue = selector ?: true
    val toolbarValue = toolbar ?: true
    val persistentValue = persistent ?: Persistent.ON
    val headerTextValue = headerText ?: ""

}
