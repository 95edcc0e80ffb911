/*
 * Renders a text area input by passing converted parameters and a view factory to the compose
 * TextArea wrapper.
 */
package com.dranero.android.beesdsm.beessduidsm.components

import android.content.Context

import androidx.compose.runtime.Composable

import com.dranero.android.beesdsm.beessduidsm.models.TextAreaParameters
import com.dranero.android.beesdsm.components.hexadsm.inputtextarea.Parameters
import com.dranero.android.beesdsm.components.hexadsm.inputtextarea.TextArea
import com.dranero.android.beesdsm.components.hexadsm.inputtextarea.compose.TextArea
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate

/**
 * The viewFactory defaults to the TextArea view constructor, which takes a Context and Parameters.
 * It is marked transient, so it is left out of JVM serialization of this component.
 */
@RegisterComponent(name = "inputTextArea")
public class TextAreaUIComponent(
    private val parameters: TextAreaParameters,
    @Transient
    private val viewFactory: (Context, Parameters) -> TextArea = ::TextArea,
) : UIComponent<UIDelegate> {

    override val nodeId: String = parameters.nodeId

    @Composable
    override fun CreateView(
        delegate: UIDelegate
    ) {
        TextArea(
            parameters = parameters.toParameters(),
            viewFactory = viewFactory,
        )
    }
}
