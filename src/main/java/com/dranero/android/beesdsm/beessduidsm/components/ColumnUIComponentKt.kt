/*
 * Builds a ColumnScope weight modifier from an expanded node's flex and fills the share it gets.
 * For example, flex 2 beside a flex 1 sibling gets two thirds of the leftover height.
 */
@file:JvmName("ColumnUIComponentKt")

package com.dranero.android.beesdsm.beessduidsm.components

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier
import com.dranero.android.beesdsm.beessduidsm.models.ExpandedParameters

@SuppressLint("ModifierFactoryExtensionFunction")
fun ColumnScope.convertExpandedParameterIntoWeight(parameters: ExpandedParameters): Modifier =
    Modifier.weight(parameters.flex, fill = true)
