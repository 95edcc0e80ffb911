/*
 * Provides two Compose modifiers. One exposes test tags to UI tests as resource IDs. The other
 * calls a callback when a component's whole bounds fit inside the screen size read from a
 * Configuration. For each use it keeps a remembered flag that layout callbacks write and
 * composition reads to launch the callback.
 */
package com.dranero.android.beesdsm.beescustomerdsm.extensions

import android.content.res.Configuration
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import unnamed.dpToPx

@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.idForTests(): Modifier = this.semantics {
    // Setting this flag lets UI Automator find nodes by their testTag, used as a resource ID.
    testTagsAsResourceId = true
}

fun Modifier.onFullyVisible(localConfiguration: Configuration, onComponentVisible: () -> Unit) =
        composed {
            var isItemVisible by remember {
                mutableStateOf(false)
            }
            if (isItemVisible)
                // Keyed on Unit, this effect fires once each time the flag turns true. It leaves
                // composition when the flag turns false, so a later return to true calls the
                // callback again.
                LaunchedEffect(Unit) { onComponentVisible() }

            Modifier.onGloballyPositioned { layoutCoords ->
                with (layoutCoords) {
                    val componentWidth = size.width
                    val componentHeight = size.height
                    val componentPosition = positionInRoot()
                    val componentPositionX = componentPosition.x
                    val componentPositionY = componentPosition.y
                    val screenWidthPx: Int = dpToPx(localConfiguration.screenWidthDp.toFloat())
                    val screenHeightPx: Int = dpToPx(localConfiguration.screenHeightDp.toFloat())
                    // Position is taken relative to the root layout. For example, with
                    // screenWidthPx 1080, a 200 px wide item at x 900 ends at 1100 and is not
                    // fully visible.
                    val isTotallyVisible = componentPositionX >= 0f &&
                            componentPositionY >= 0f &&
                            componentWidth + componentPositionX <= screenWidthPx &&
                            componentHeight + componentPositionY <= screenHeightPx
                    isItemVisible = isTotallyVisible
                }
            }
        }
