/*
 * Hosts the redeem section Compose UI inside a classic View, so it can be built from XML with an
 * AttributeSet.
 */
package com.dranero.android.rewards.ui.redeem.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import unnamed.RedeemSection

internal class RedeemSectionComponent(
    context: Context,
    attributeSet: AttributeSet
) : AbstractComposeView(context, attributeSet) {

    /**
     * Backed by Compose state, so assigning from View code recomposes Content; it starts empty,
     * which renders nothing.
     */
    var state: RedeemSection by mutableStateOf<RedeemSection>(RedeemSection.EmptyRedeemSection)

    @Composable
    override fun Content() {
        RedeemSection(state = state)
    }
}
