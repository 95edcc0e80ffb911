package com.dranero.android.cartcheckout.commons.utilities.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A card of the cart's and checkout's sections, its content padded inside. */
@Composable
fun CartCheckoutCard(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Card(modifier = modifier) {
        androidx.compose.foundation.layout.Box(Modifier.padding(16.dp)) { content() }
    }
}
