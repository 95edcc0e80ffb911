/*
 * Lays out a Compose column whose padding, width and child placement all come from one Parameters
 * value. Column hands the enum-held arrangement and alignment straight to the foundation Column
 * and builds its modifier from the caller's modifier, the converted parameters and a test tag.
 */
package com.dranero.android.beesdsm.components.hexadsm.column.compose

import android.annotation.SuppressLint

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.components.hexadsm.column.MainAxisSize
import com.dranero.android.beesdsm.components.hexadsm.column.Parameters

@Composable
fun Column(
    parameters: Parameters = Parameters(),
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // The caller's modifier comes first, so it sits outside the padding and width set from the
    // parameters.
    androidx.compose.foundation.layout.Column(
        modifier = modifier.convertParameterIntoModifier(parameters).testTag("column"),
        verticalArrangement = parameters.verticalArrangement.value,
        horizontalAlignment = parameters.horizontalAlignment.value,
        content = content
    )
}

@SuppressLint("UnnecessaryComposedModifier")
fun Modifier.convertParameterIntoModifier(parameters: Parameters): Modifier {
    // For example, padding = 8 with paddingTop = 4 gives 8dp on every side, and paddingLeft and
    // paddingRight map to start and end, so they swap in right-to-left layouts.
    return composed {
        // A uniform padding takes precedence over the per-side paddings
        val paddingModifier = parameters.padding?.let { padding(it.dp) }
            ?: padding(
                start = parameters.paddingLeft.dp,
                top = parameters.paddingTop.dp,
                end = parameters.paddingRight.dp,
                bottom = parameters.paddingBottom.dp
            )
        then(paddingModifier)
            .then(
                if (parameters.mainAxisSize == MainAxisSize.MAX) {
                    // The padding is applied first, so the column fills the width left inside the
                    // padded area.
                    fillMaxWidth()
                } else {
                    // Any mainAxisSize other than MAX sizes the width to the content.
                    wrapContentWidth()
                }
            )
    }
}
