/*
 * Wraps the view-based TextLink for use in Compose. The text, link type and size are packed into a
 * Parameters object that the view is built from, and the click lambda is attached as the view's
 * click listener.
 */
package com.dranero.android.browsecommons.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.dranero.android.beesdsm.components.hexadsm.textlink.Parameters
import com.dranero.android.beesdsm.components.hexadsm.textlink.Size
import com.dranero.android.beesdsm.components.hexadsm.textlink.TextLink
import com.dranero.android.beesdsm.components.hexadsm.textlink.composev1.TextLinkTypeEnum

/**
 * The defaults give a standalone, medium-size link, so callers only have to supply text and
 * onClick.
 */
@Composable
fun TextLinkComponent(
    modifier: Modifier = Modifier,
    text: String,
    textLinkType: TextLinkTypeEnum = TextLinkTypeEnum.STANDALONE,
    size: Size = Size.MEDIUM,
    onClick: () -> Unit
) {
    // This is rebuilt on every recomposition, but the factory reads it only when the key block
    // creates a new view.
    val currentParams = Parameters(
        size = size,
        text = text,
        textLinkType = textLinkType
    )

    // AndroidView calls the factory only when the view is first created, so the TextLink is
    // recreated when these parameters change, and update sets the current onClick.
    key(text, textLinkType, size) {
        AndroidView(
            modifier = modifier,
            factory = { context ->
                TextLink(context, attr = currentParams).apply {
                    setOnClickListener {
                        onClick.invoke()
                    }
                }
            },
            update = { view ->
                view.setOnClickListener {
                    onClick.invoke()
                }
            }
        )
    }
}
