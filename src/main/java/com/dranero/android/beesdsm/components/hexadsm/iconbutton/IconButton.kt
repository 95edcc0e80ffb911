package com.dranero.android.beesdsm.components.hexadsm.iconbutton

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.compose.IconButton as IconButtonCompose

/** The View form of a design-system icon button: draws the compose icon button and runs [onClick] on a tap. */
@SuppressLint("ViewConstructor")
class IconButton(
    context: Context,
    val parameters: Parameters,
    private val onClick: () -> Unit = {}
) : AbstractComposeView(context) {

    @Composable
    override fun Content() {
        IconButtonCompose(parameters = parameters, onClick = onClick)
    }
}
