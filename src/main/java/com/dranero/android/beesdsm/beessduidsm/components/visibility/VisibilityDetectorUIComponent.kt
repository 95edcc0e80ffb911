/*
 * Renders the child inside a detector and turns visibility changes into delegate events: onAppear
 * when the child becomes visible, onDisappear when it stops. A remembered closure holds the last
 * reported visibility. Both the detector callback and the lazy-list notifier flow call that
 * closure, and the flow always reports the child as not visible.
 */
package com.dranero.android.beesdsm.beessduidsm.components.visibility

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.dranero.android.beesdsm.components.hexadsm.visibility.VisibilityDetector
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate

@RegisterComponent(name = VISIBILITY_DETECTOR_COMPONENT_NAME)
class VisibilityDetectorUIComponent(
    private val parameters: VisibilityDetectorParameters
) : UIComponent<UIDelegate> {

    override val nodeId: String? = parameters.nodeId

    @Composable
    override fun CreateView(delegate: UIDelegate) {

        // Without a child nothing renders and no events fire.
        if (parameters.child == null) return

        // Keyed on delegate, so a new delegate gets a fresh closure with its state reset to false.
        val notifyVisibilityChange = remember(delegate) {
            // Because this starts false, a first false report sends nothing and a first true
            // report sends onAppear.
            var previousVisibility = false
            l@{ isVisible: Boolean ->
                if (isVisible == previousVisibility) return@l // Visibility not changed
                val action = if (isVisible) parameters.onAppear else parameters.onDisappear
                previousVisibility = isVisible
                if (action != null) {
                    delegate.onEvent(action)
                }
            }
        }

        val notVisibleEvent = LocalLazyListItemNotVisibleNotifier.current
        // Restarts collection whenever a different notifier flow or visibility callback is provided.
        LaunchedEffect(notVisibleEvent, notifyVisibilityChange) {
            // Each notification marks the item as no longer visible
            notVisibleEvent.collect { notifyVisibilityChange(false) }
        }

        VisibilityDetector(
            notifyVisibilityChange
        ) {
            parameters.child.CreateView(delegate)
        }
    }

}
