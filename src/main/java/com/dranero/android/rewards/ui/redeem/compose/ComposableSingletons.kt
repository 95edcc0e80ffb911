package com.dranero.android.rewards.ui.redeem.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.dranero.android.rewards.R

/**
 * Kept in an object so every caller shares one lambda instance.
 */
object ComposableSingletons {
    // Ignores the given text and shows the returnable icon with a start padding.
    val returnableIcon: @Composable (String) -> Unit = { _ ->
        RedeemReturnableIcon(
            Modifier.padding(start = dimensionResource(R.dimen.iconStartPadding))
        )
    }
}
