package com.dranero.android.beerrecommender.ui.components.compose.viewentireorder.multivendor

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The room below a vendor's list, under the floating add-all button (as the single list leaves it). */
@Composable
fun TooltipContainer() {
    Spacer(modifier = Modifier.size(20.dp))
}
