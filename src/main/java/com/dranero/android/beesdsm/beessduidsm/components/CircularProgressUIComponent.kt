/*
 * Renders a "circularProgressHexa" node as a wrap-content CircularProgress, tagged for UI tests,
 * with the optional child drawn inside it. Its parameters are converted using the render delegate
 * and a TokenManager injected through Koin, so Koin must be able to supply a TokenManager before
 * this view is drawn.
 */
package com.dranero.android.beesdsm.beessduidsm.components

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dranero.android.beesdsm.beessduidsm.models.CircularProgressBarParameters
import com.dranero.android.beesdsm.beessduidsm.utils.TokenManager
import com.dranero.android.beesdsm.components.hexadsm.circularprogress.compose.CircularProgress
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * CircularProgressHexa
 */
@RegisterComponent(name = "circularProgressHexa")
public class CircularProgressUIComponent(public val parameters: CircularProgressBarParameters) : UIComponent<UIDelegate>, KoinComponent {

    override val nodeId: String = parameters.nodeId

    /**
     * Koin resolves this lazily on first access, which happens during CreateView when the
     * parameters are converted.
     */
    private val tokenManager: TokenManager by inject()

    @Composable
    override fun CreateView(delegate: UIDelegate) {
        CircularProgress(
            Modifier
                .testTag("circularProgressHexa")
                .wrapContentSize(),
            parameters.toParameters(tokenManager, delegate)
        ) {
            // Nothing is drawn inside the progress indicator when no child is set.
            parameters.child?.CreateView(delegate)
        }
    }
}
