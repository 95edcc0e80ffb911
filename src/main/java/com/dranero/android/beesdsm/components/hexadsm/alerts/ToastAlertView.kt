/*
 * Hosts the Compose Alert inside a classic View so that it can join a stack of views. Nothing is
 * drawn until show() is called, the alert then dismisses itself on its timer, and once it hides
 * the view removes itself from its parent.
 */
package com.dranero.android.beesdsm.components.hexadsm.alerts

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.Alert
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.Parameters

/** One toast of the toast stack: the alert, gone from its parent once it hides. */
class ToastAlertView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

    var parameters: Parameters by mutableStateOf(Parameters(text = ""))

    private var shown by mutableStateOf(false)

    fun show() {
        shown = true
    }

    @Composable
    override fun Content() {
        if (shown) {
            // The removal is posted, so it runs after the hide callback has returned and not while
            // Compose is still inside it.
            Alert(
                parameters = parameters,
                useAutomaticDismiss = true,
                onHideCallback = { post { (parent as? ViewGroup)?.removeView(this) } },
            )
        }
    }
}
