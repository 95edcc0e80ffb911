/*
 * Draws the given text centred in a box filled with a colour resource, with corners rounded by
 * 4dp.
 */
package com.dranero.android.rio.presentation.component.compose.quantitybox

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

/**
 * A quantity in a small coloured box (the PAR value, the quantity to add, the tray's total).
 */
@Composable
fun QuantityBox(modifier: Modifier = Modifier, quantity: String, @ColorRes color: Int) {
    // Background comes before padding in the chain, so the colour and rounded corners also cover
    // the 8dp by 4dp padding around the text.
    Box(
        modifier = modifier
            .background(colorResource(color), RoundedCornerShape(4.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text = quantity)
    }
}
