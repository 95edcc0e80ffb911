/*
 * Compose modifiers: one reports when the on-screen share of a node's area passes a threshold, the
 * others set test tags that also appear as resource ids.
 */
package com.dranero.android.rewards.base.extensions

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId

fun Modifier.onVisibleAtLeast(
    thresholdToBeVisible: Double = 0.5,
    thresholdToBeNotVisible: Double = 0.0,
    onVisible: () -> Unit
) = composed {
    var isVisible by remember { mutableStateOf(false) }
    // Once the node is visible, the bar drops to thresholdToBeNotVisible, so with the defaults it
    // stays visible until none of it lies within the root bounds.
    val threshold = if (isVisible) {
        thresholdToBeNotVisible
    } else {
        thresholdToBeVisible
    }

    // The effect leaves composition when isVisible is false, so onVisible runs again each time it
    // turns true.
    if (isVisible) {
        LaunchedEffect(key1 = Unit) {
            onVisible()
        }
    }

    Modifier.onGloballyPositioned { coordinate ->
        val visibleAreaPx = with(coordinate.boundsInRoot()) {
            height * width
        }
        val totalAreaPx = coordinate.size.width * coordinate.size.height
        // Example: a 100x100 node with 40 rows on screen gives 4000 / 10000 = 0.4, not above 0.5,
        // so it is not yet visible.
        isVisible = (totalAreaPx != 0) && (visibleAreaPx / totalAreaPx) > threshold
    }
}

@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.testTag(tag: String): Modifier {
    return semantics {
        testTag = tag
        testTagsAsResourceId = true
    }
}

/** The rewards carousels' tag: the same as [testTag], seen by tests and as a resource id. */
fun Modifier.withTestTag(tag: String): Modifier = testTag(tag)
