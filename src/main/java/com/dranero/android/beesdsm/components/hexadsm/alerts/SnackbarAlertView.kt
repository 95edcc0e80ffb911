/*
 * Renders the Compose Alert as the content view of a bottom bar, with automatic dismiss turned on.
 * Parameters live in Compose state, so assigning them recomposes the alert. The class also acts as
 * the bar's ContentViewCallback, but its animation hooks do nothing.
 */
package com.dranero.android.beesdsm.components.hexadsm.alerts

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.Alert
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.Parameters
import com.google.android.material.snackbar.BaseTransientBottomBar.ContentViewCallback

class SnackbarAlertView
@JvmOverloads
constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle), ContentViewCallback {

    var parameters: Parameters by mutableStateOf(
        Parameters(
            text = "",
        ),
    )

    @Composable
    override fun Content() {
        Alert(
            parameters = parameters,
            useAutomaticDismiss = true,
        )
    }

    // Left empty, so this view runs no entry or exit animation of its own.
    override fun animateContentIn(delay: Int, duration: Int) {
    }

    override fun animateContentOut(delay: Int, duration: Int) {
    }
}
