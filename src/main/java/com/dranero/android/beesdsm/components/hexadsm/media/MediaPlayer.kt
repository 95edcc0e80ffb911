/*
 * Compose UI for a video player that fetches media through a view model and shows a loading,
 * playing or error state inside a box whose aspect ratio follows the video. MediaPlayer starts the
 * fetch when the media id changes and passes the collected state to Content, which picks Loading,
 * Player or Error. Player hosts an SDKMediaView through AndroidView and keeps position, autoplay
 * and completion in remembered state. The full screen result and the completion callback write
 * that state, and the view's update block applies it again. When playback ends, CallToAction
 * covers the player, and Error offers a retry that calls the same load function.
 */
package com.dranero.android.beesdsm.components.hexadsm.media

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.widget.FrameLayout

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.composev1.BadgeStatus
import com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.composev1.Color as BadgeStatusColor
import com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.composev1.Parameters as BadgeStatusParameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Elevation
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.IconType
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.dimmer.compose.Dimmer
import com.dranero.android.beesdsm.components.hexadsm.icon.Icon
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Size as IconSize
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.Icon as DsmIcon
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Parameters as LoadingSpinnerParameters
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.compose.LoadingSpinner
import com.dranero.android.beesdsm.components.hexadsm.media.attrs.CallToAction
import com.dranero.android.beesdsm.components.hexadsm.media.attrs.MediaPlayerParameters
import com.dranero.android.beesdsm.components.hexadsm.media.attrs.MediaType
import com.dranero.android.beesdsm.components.hexadsm.media.attrs.model.MediaState
import com.dranero.android.beesdsm.components.hexadsm.media.attrs.toSDKMediaType
import com.dranero.android.beesdsm.components.hexadsm.media.ui.FullScreenMediaPlayerActivity
import com.dranero.android.beesdsm.components.hexadsm.media.viewmodel.MediaPlayerViewModel
import com.dranero.android.sdk.media.ui.SDKMediaView
import com.brightcove.player.model.Video

import org.koin.core.context.GlobalContext

@Composable
fun MediaPlayer(
    parameters: MediaPlayerParameters,
    modifier: Modifier = Modifier
) {
    // The view model is taken from the global Koin container and remembered, so the lookup runs on
    // first composition only, not on every recomposition.
    val viewModel: MediaPlayerViewModel = remember { GlobalContext.get().get<MediaPlayerViewModel>() }

    // One lambda serves both the first load and the retry button on the error screen, so both
    // request the same account, policy key and media id.
    val loadVideo: () -> Unit = { viewModel.findMediaById(parameters.accountId, parameters.policyKey, parameters.mediaId) }

    // Keyed on mediaId alone: a new accountId or policyKey with the same mediaId does not start a
    // new load.
    LaunchedEffect(parameters.mediaId) {
        loadVideo()
    }

    // Each value the view model emits recomposes this function and hands the new state down to
    // Content.
    val state by viewModel.state.collectAsState()

    Content(
        state = state,
        mediaType = parameters.mediaType,
        callToAction = parameters.callToAction,
        loadVideo = loadVideo,
        modifier = modifier
    )
}

/**
 * Holds the box that all three states draw into. The box's size comes from an aspect ratio that
 * Player can change after the video reports its size.
 */
@Composable
fun Content(
    state: MediaPlayerViewModel.MediaPlayerState,
    mediaType: MediaType,
    callToAction: CallToAction?,
    loadVideo: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Starts at 16:9 until the SDK reports the real size. With fillMaxWidth, height is width
    // divided by the ratio, so a 360 dp wide box is 202.5 dp tall. A 4:3 video reports 1.333,
    // which makes the same box 270 dp tall.
    val aspectRatio = remember { mutableStateOf(16f / 9f) }
    val onAspectRatioChanged: (Float) -> Unit = { aspectRatio.value = it }
    Box(
        modifier = modifier
            .aspectRatio(aspectRatio.value)
            .fillMaxWidth()
            .testTag("MediaPlayer Box"),
        contentAlignment = Alignment.Center
    ) {
        // Any other state type falls to the empty else branch and leaves the box blank.
        when (state) {
            is MediaPlayerViewModel.MediaPlayerState.Loading -> Loading()
            is MediaPlayerViewModel.MediaPlayerState.Success -> {
                Player(
                    video = state.media,
                    mediaType = mediaType,
                    onAspectRatioChanged = onAspectRatioChanged,
                    callToAction = callToAction
                )
            }
            is MediaPlayerViewModel.MediaPlayerState.Error -> Error(loadVideo = loadVideo)
            else -> {}
        }
    }
}

@Composable
private fun Loading() {
    LoadingSpinner(
        parameters = LoadingSpinnerParameters(null, null, null),
        modifier = Modifier.testTag("MediaPlayer LoadingSpinner")
    )
}

/**
 * Keeps a snapshot of playback (position, whether to autoplay, whether finished). The player
 * callbacks and the full screen result write this snapshot, and the AndroidView update block
 * applies it.
 */
@Composable
private fun Player(
    video: Video,
    mediaType: MediaType,
    onAspectRatioChanged: (Float) -> Unit,
    callToAction: CallToAction?
) {
    // Position in the SDK's time unit; the AndroidView update block seeks here.
    val positionState = remember { mutableStateOf(0L) }
    val autoPlayState = remember { mutableStateOf(false) }
    // When true, the view is configured as completed and the call-to-action overlay is drawn.
    val isCompletedState = remember { mutableStateOf(false) }

    // A single setter, so the three values always change together. Each write is a state change,
    // so AndroidView runs update again with the new values.
    val updateState: (Long, Boolean, Boolean) -> Unit = { position, autoPlay, isCompleted ->
        positionState.value = position
        autoPlayState.value = autoPlay
        isCompletedState.value = isCompleted
    }

    // Restores the playback state returned by the full screen player
    val launcher: ActivityResultLauncher<Intent> = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Android 13 (TIRAMISU) and later use the typed getSerializableExtra. Older
                // versions use the untyped call with a safe cast, which yields null for a missing
                // extra or a wrong type. If there is no result data or no valid state, the
                // playback state is left unchanged.
                val mediaState = result.data?.run {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        getSerializableExtra("FULL_SCREEN_MEDIA_STATE", MediaState::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        getSerializableExtra("FULL_SCREEN_MEDIA_STATE") as? MediaState
                    }
                }
                mediaState?.run {
                    // Copies the full screen player's position, playing flag and completion flag
                    // back, so the inline view resumes where full screen stopped.
                    updateState(position, isPlaying, isCompleted)
                }
            }
        }
    )

    // factory builds the SDK view once. update runs after that and again whenever one of the three
    // state values it reads changes.
    AndroidView(
        modifier = Modifier
            .fillMaxSize()
            .testTag("Media Player"),
        factory = { context ->
            SDKMediaView(context).apply {
                layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

                // The video is handed to the view only here, when the view is first created.
                add(video)

                setListener(
                    object : SDKMediaView.Listener {
                        override fun onVideoSizeKnown(aspectRatio: Float) {
                            // Sends the reported ratio to Content's state, which resizes the
                            // surrounding Box.
                            onAspectRatioChanged(aspectRatio)
                        }

                        override fun onEnterFullScreen(media: Video, position: Long, playing: Boolean) {
                            // The state always leaves with isCompleted false. It travels under the
                            // same extra key that onResult reads back.
                            val state = MediaState(media, position, playing, false)
                            val intent = Intent(context, FullScreenMediaPlayerActivity::class.java).apply {
                                putExtra("FULL_SCREEN_MEDIA_STATE", state)
                            }
                            launcher.launch(intent)
                        }

                        override fun onMediaCompleted() {
                            // Rewinds to 0, turns off autoplay and marks the video finished. The
                            // view is then configured as completed and the overlay below appears.
                            updateState(0L, false, true)
                        }
                    }
                )
            }
        },
        update = { view ->
            view.configure(isCompletedState.value, mediaType.toSDKMediaType())
            view.seekTo(positionState.value)

            if (autoPlayState.value) {
                // Playback starts only when autoplay is set. For example, coming back from full
                // screen while playing at position 42000 seeks there and resumes. Coming back
                // paused seeks and stays paused.
                view.start()
            }
        }
    )

    // Drawn after the AndroidView in the same Box, so the overlay sits on top of the video.
    if (isCompletedState.value) {
        CallToAction(
            onWatchAgainClicked = { updateState(0L, true, false) },
            callToAction = callToAction
        )
    }
}

/**
 * Dims the player and centres the buttons in a column. The watch-again button is always shown. The
 * primary action button appears only when a CallToAction is supplied.
 */
@Composable
fun CallToAction(
    onWatchAgainClicked: () -> Unit,
    callToAction: CallToAction?
) {
    Dimmer(
        modifier = Modifier.fillMaxSize()
    )
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This button gets only a content description from the string resource; no label text is
        // passed.
        Button(
            modifier = Modifier
                .testTag("CallToAction Secondary"),
            parameters = Parameters(
                elevation = Elevation.FLAT,
                size = Size.SMALL,
                variant = ButtonVariant.SECONDARY,
                contentDescription = LocalContext.current.getString(R.string.dsm_video_player_watch_again)
            ),
            onClick = { onWatchAgainClicked() }
        )
        // When present, the primary button is separated from the watch-again button by the
        // bz_space_4 spacer. Its icon is built from callToAction.iconName at medium size, and
        // clicking it calls the caller's onAction.
        callToAction?.let {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.bz_space_4)))
            Button(
                modifier = Modifier
                    .testTag("CallToAction Primary"),
                parameters = Parameters(
                    elevation = Elevation.FLAT,
                    size = Size.SMALL,
                    variant = ButtonVariant.PRIMARY,
                    icon = Icon(LocalContext.current, IconParameters(IconSize.MEDIUM, callToAction.iconName)),
                    iconType = IconType.LEADING,
                    contentDescription = callToAction.text
                ),
                onClick = { callToAction.onAction() }
            )
        }
    }
}

/**
 * Shows a dimmer, a full-size error image, a red status badge and a retry button stacked over the
 * player area. Retrying calls loadVideo, which asks the view model to fetch again.
 */
@Composable
private fun Error(
    loadVideo: () -> Unit
) {
    Dimmer(
        modifier = Modifier
            .fillMaxSize()
            .testTag("Error Dimmer")
    )

    // FillBounds stretches the image to the box without keeping its proportions.
    Image(
        modifier = Modifier
            .fillMaxSize()
            .testTag("Error Image"),
        painter = painterResource(R.drawable.media_background_error),
        contentDescription = LocalContext.current.getString(R.string.dsm_video_player_error_image_content_description),
        contentScale = ContentScale.FillBounds
    )

    // Children of a Box overlap rather than stack, so the spacer does not push the column down.
    // The badge sits at the top with 24 dp padding while the column centres the button over the
    // whole area.
    Box(
        contentAlignment = Alignment.TopCenter
    ) {
        BadgeStatus(
            parameters = BadgeStatusParameters(
                BadgeStatusColor.RED,
                LocalContext.current.getString(R.string.dsm_video_player_error_message)
            ),
            modifier = Modifier
                .padding(top = 24.dp)
                .testTag("Badge Error Status")
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.bz_space_4)))
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SetOutlinedButton(loadVideo)
        }
    }
}

/**
 * The ripple is turned off by providing null, so the only press feedback is the colour swap.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun SetOutlinedButton(
    loadVideo: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // While pressed, both the border and the icon switch from the neutral colour to the favourite
    // icon colour. They read the same value, so they always match.
    val outlinedButtonContentColor = if (isPressed) colorResource(id = R.color.color_icon_favorite) else colorResource(id = R.color.bz_color_neutral_0)
    CompositionLocalProvider(
        LocalRippleConfiguration provides null
    ) {
        // A fixed 64 dp size with CircleShape makes a round button. Its background uses a fixed
        // neutral colour in both pressed and unpressed states.
        OutlinedButton(
            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = colorResource(id = R.color.bz_color_neutral_60),
                contentColor = outlinedButtonContentColor
            ),
            border = BorderStroke(2.dp, outlinedButtonContentColor),
            modifier = Modifier
                .size(64.dp)
                .testTag("Outlined Button"),
            onClick = { loadVideo() },
            interactionSource = interactionSource,
            shape = CircleShape,
            content = {
                // Mirrored horizontally
                DsmIcon(
                    IconSize.LARGE,
                    Name.ROTATE_CW,
                    Modifier.scale(scaleX = -1f, scaleY = 1f),
                    outlinedButtonContentColor.toArgb()
                )
            }
        )
    }
}
