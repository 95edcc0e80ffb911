/*
 * Turns an Expanded flex into a filling RowScope weight, so flex 1 and flex 2 siblings split the
 * weighted width one third to two thirds.
 */
@file:JvmName("RowUIComponentKt")

package com.dranero.android.beesdsm.beessduidsm.components

import android.annotation.SuppressLint

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

import com.dranero.android.beesdsm.beessduidsm.models.ExpandedParameters

@SuppressLint("ModifierFactoryExtensionFunction")
fun RowScope.convertExpandedParameterIntoWeight(parameters: ExpandedParameters): Modifier {
    return Modifier.weight(weight = parameters.flex, fill = true)
}
