/*
 * Renders a server-driven tray: a clickable child that opens a bottom sheet with optional header
 * and body content. Opening and closing both report the configured event to the delegate and then
 * animate the sheet in a coroutine. Header and body content get a wrapping delegate that collapses
 * the sheet when they emit a close-modal or pop-screen action, then passes every action on. The
 * sheet can also open by itself after a delay when the parameters ask for it.
 */
package com.dranero.android.beesdsm.beessduidsm.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dranero.android.beesdsm.beessduidsm.extension.isCloseModal
import com.dranero.android.beesdsm.beessduidsm.extension.isPopScreenAction
import com.dranero.android.beesdsm.beessduidsm.models.TraysParameters
import com.dranero.android.beesdsm.beessduidsm.utils.TokenManager
import com.dranero.android.beesdsm.components.hexadsm.trays.compose.Trays
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.brisafen.sdk.renderui.ui.models.Action
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

@RegisterComponent(name = "tray")
class TraysUIComponent(val parameters: TraysParameters) : UIComponent<UIDelegate> {

    override val nodeId: String = parameters.nodeId
    private val tokenManager: TokenManager by KoinJavaComponent.inject(TokenManager::class.java)
    /**
     * Kept on the instance rather than in composition, so leaving and re-entering composition does
     * not auto-open the tray a second time.
     */
    private var firstTime = true

    @Composable
    override fun CreateView(delegate: UIDelegate) {
        val sheetState = rememberBottomSheetState()
        val scope = rememberCoroutineScope()

        // Sends the open event before the expand starts, because the expand runs asynchronously in
        // the composition's scope.
        val openTray = {
            delegate.onEvent(parameters.onOpen)
            scope.launch { sheetState.expand() }
        }

        val closeTray = {
            delegate.onEvent(parameters.onClose)
            scope.launch { sheetState.collapse() }
        }

        // Closes the tray when a child asks to close the modal or pop the screen
        val interceptedDelegate = object : UIDelegate {
            // Collapses the tray first, but still forwards every action, close and pop included,
            // so the outer delegate also handles them.
            override fun onEvent(action: Action?) {
                if (action.isCloseModal() || action.isPopScreenAction()) {
                    closeTray()
                }

                delegate.onEvent(action)
            }
        }

        Trays(
            state = sheetState,
            traysParameters = parameters.toTraysParameters(tokenManager),
            onClose = { closeTray() },
            headerContent = parameters.headerWidget?.let {
                {
                    it.CreateView(interceptedDelegate)
                }
            },
            trayContent = {
                parameters.content?.CreateView(interceptedDelegate)
            },
            content = {
                Box(
                    modifier = Modifier
                        .clickable(
                            enabled = parameters.disabled == false,
                            onClick = { openTray() }
                        )
                        .testTag("boxClickable"),
                    contentAlignment = Alignment.Center,
                ) {
                    // Uses the outer delegate, so the child's close or pop actions do not collapse
                    // the tray.
                    parameters.child?.CreateView(delegate)
                }
            }
        )

        LaunchedEffect(Unit) {
            // A null openOnLoad counts as false.
            if (parameters.openOnLoad == true && firstTime) {
                // With no delay given, the tray opens 300 ms after first composition.
                delay(parameters.openOnLoadDelay ?: 300L)
                openTray()
                firstTime = false
            }
        }
    }
}
