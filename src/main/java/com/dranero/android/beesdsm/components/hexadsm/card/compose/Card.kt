/*
 * Hosts the view-based Card inside Compose: the factory builds a FrameLayout holding a Card, and
 * the Card holds a ComposeView that renders the given content. The update block turns off child
 * and padding clipping on the FrameLayout's parent and reapplies the style values from parameters.
 * It then hands the Card to the caller's update callback. The width reported by onSizeChanged is
 * kept in saveable state.
 */
package com.dranero.android.beesdsm.components.hexadsm.card.compose

import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.NoOpUpdate

import com.dranero.android.beesdsm.components.hexadsm.card.Card
import com.dranero.android.beesdsm.components.hexadsm.card.Parameters

@Composable
fun Card(
    modifier: Modifier = Modifier,
    parameters: Parameters? = null,
    update: (Card) -> Unit = NoOpUpdate,
    content: @Composable () -> Unit
) {
    val cardWidth = rememberSaveable { mutableStateOf(0) }
    AndroidView(
        factory = { context ->
            FrameLayout(context).apply {
                addView(
                    Card(context, parameters).apply {
                        addView(
                            ComposeView(context).apply {
                                setContent(content)
                            }
                        )
                    }
                )
            }
        },
        modifier = modifier.onSizeChanged { cardWidth.value = it.width },
        update = { composeView ->
            (composeView.parent as? ViewGroup)?.clipChildren = false
            (composeView.parent as? ViewGroup)?.clipToPadding = false
            val view = (composeView.getChildAt(0) as Card)
                .apply {
                    setBorder(parameters?.borderVal)
                    setCornerRadius(parameters?.cornerRadiusVal)
                    setElevation(parameters?.elevationVal)
                    // Content padding is only reset when parameters opt in. With null parameters
                    // this step is skipped, and the three setters above receive null.
                    if (parameters?.isContentPaddingByWidth == true && cardWidth.value >= 0) {
                        setContentPadding()
                    }
                }
            update(view)
        },
    )
}
