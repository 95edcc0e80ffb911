/*
 * Maps a server-driven spinner node onto the design-system LoadingSpinner: toEnum turns the size
 * and colour strings into enums, with MEDIUM and MONO passed as fallbacks, and the buzz flag
 * chooses between the BUZZ and OFF variants.
 */
package com.dranero.android.beesdsm.beessduidsm.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.dranero.android.beesdsm.beessduidsm.models.LoadingSpinnerParameters
import com.dranero.android.beesdsm.beessduidsm.models.toEnum
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Buzz
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Color
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Parameters
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Size
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.compose.LoadingSpinner

/**
 * Registered under the name "loadingSpinner", the same string this component uses as its test tag.
 */
@RegisterComponent(name = "loadingSpinner")
class LoadingSpinnerUIComponent(private val parameters: LoadingSpinnerParameters) : UIComponent<UIDelegate> {

    override val nodeId: String = parameters.nodeId

    @Composable
    override fun CreateView(delegate: UIDelegate) {
        // The component keeps no state; each recomposition builds the spinner parameters afresh
        // from the parsed node.
        LoadingSpinner(
            parameters = Parameters(
                size = parameters.size.toEnum(Size.MEDIUM),
                buzz = if (parameters.buzz) Buzz.BUZZ else Buzz.OFF,
                color = parameters.color.toEnum(Color.MONO),
            ),
            modifier = Modifier.testTag("loadingSpinner"),
        )
    }
}
