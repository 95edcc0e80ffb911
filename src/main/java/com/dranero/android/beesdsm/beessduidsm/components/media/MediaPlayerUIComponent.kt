package com.dranero.android.beesdsm.beessduidsm.components.media

import androidx.compose.runtime.Composable
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.brisafen.sdk.renderui.ui.models.Action
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.media.MediaPlayer
import com.dranero.android.beesdsm.components.hexadsm.media.attrs.CallToAction
import com.dranero.android.beesdsm.components.hexadsm.media.attrs.MediaPlayerParameters
import com.dranero.android.beesdsm.components.hexadsm.media.attrs.MediaType

/** The button offered when the media ends: its text, icon name and the action it sends. */
data class MediaPlayerCallToActionParameters(
    val text: String = "",
    val iconName: String? = null,
    val action: Action? = null,
)

/** A server-driven media player: the catalogue's account, policy and media id, its type and call to action. */
data class MediaPlayerUIParameters(
    val nodeId: String = "",
    val accountId: String = "",
    val policyKey: String = "",
    val mediaId: String = "",
    val mediaType: String? = null,
    val callToAction: MediaPlayerCallToActionParameters? = null,
) {
    /** An unknown media type plays video; an unknown icon name shows the arrow right. */
    fun toParameters(delegate: UIDelegate) = MediaPlayerParameters(
        accountId = accountId,
        policyKey = policyKey,
        mediaId = mediaId,
        mediaType = MediaType.entries.firstOrNull { it.name.equals(mediaType, ignoreCase = true) } ?: MediaType.VIDEO,
        callToAction = callToAction?.let { cta ->
            CallToAction(
                text = cta.text,
                iconName = Name.entries.firstOrNull { it.name.equals(cta.iconName?.replace('-', '_'), ignoreCase = true) } ?: Name.ARROW_RIGHT,
                onAction = { delegate.onEvent(cta.action) },
            )
        },
    )
}

@RegisterComponent("mediaPlayer")
class MediaPlayerUIComponent(private val parameters: MediaPlayerUIParameters) : UIComponent<UIDelegate> {
    override val nodeId: String = parameters.nodeId

    @Composable
    override fun CreateView(delegate: UIDelegate) {
        MediaPlayer(parameters = parameters.toParameters(delegate))
    }
}
