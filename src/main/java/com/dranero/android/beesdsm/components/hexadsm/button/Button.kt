package com.dranero.android.beesdsm.components.hexadsm.button

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button as ButtonCompose

/**
 * The View form of a design-system button, for layouts: draws the compose button with its [text] and
 * state; a tap (in the states that take one) is the view's click.
 */
class Button @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private var parameters by mutableStateOf(Parameters())

    var text: String
        get() = parameters.text
        set(value) {
            parameters = parameters.copy(text = value)
        }

    fun setState(state: State) {
        parameters = parameters.copy(state = state)
    }

    @Composable
    override fun Content() {
        ButtonCompose(parameters = parameters, onClick = { performClick() })
    }
}
