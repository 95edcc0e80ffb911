/*
 * Draws a full-screen panel for an API call's status, choosing a loading view or a
 * connection-error view from an ApiStatusState. Each branch first hands the state's data to the
 * view model, then draws a child component from the view model's resulting properties, so each
 * update call must come before the property it feeds is read. The view model comes from Koin
 * unless the caller passes one.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.apistatus

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.beescustomerdsm.components.stillloading.StillLoadingComponent
import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.compose.SkeletonPreview
import com.dranero.android.beesdsm.components.hexadsm.emptystate.compose.connectionError.ConnectionError
import com.dranero.android.sdk.commons.network.NetworkUnavailableException

import java.net.SocketTimeoutException

import org.koin.java.KoinJavaComponent

@Suppress("ModifierMissing")
@Composable
fun ApiStatusComponent(
    state: ApiStatusState,
    viewModel: ApiStatusViewModel = KoinJavaComponent.get(ApiStatusViewModel::class.java)
) {
    // The box fills the available space and paints the neutral background behind whichever branch
    // is drawn.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.bz_color_neutral_0))
    ) {
        when (state) {
            is ApiStatusState.Loading -> {
                // collectAsState turns the view model's isDelayed StateFlow into Compose state, so
                // the loading view recomposes whenever it changes.
                val isDelayed by viewModel.isDelayed.collectAsState()
                // The state's composable is null by default and is passed on as given; loadingType
                // is read only after this update.
                viewModel.updateLoadingType(state.composable)
                viewModel.startCountdown()
                StillLoadingComponent(
                    isDelayed,
                    viewModel.loadingType
                )
            }

            is ApiStatusState.Error -> {
                // The throwable is handed over before connectionErrorType is read, while onRetry
                // goes to ConnectionError unchanged.
                viewModel.updateConnectionErrorType(state.throwable)
                ConnectionError(
                    viewModel.connectionErrorType,
                    state.onRetry
                )
            }
        }
    }
}

/**
 * The previews build ApiStatusViewModel directly, which skips the Koin lookup in the default
 * argument.
 */
@Composable
fun ApiStatusComponentLoadingBeePreview() {
    ApiStatusComponent(
        state = ApiStatusState.Loading(),
        viewModel = ApiStatusViewModel(
            initialTime = 3
        )
    )
}

@Composable
fun ApiStatusComponentLoadingBeeDelayedPreview() {
    ApiStatusComponent(
        state = ApiStatusState.Loading(),
        viewModel = ApiStatusViewModel(
            initialTime = 0
        )
    )
}

/**
 * Only this loading preview supplies a composable, a skeleton, to Loading.
 */
@Composable
fun ApiStatusComponentLoadingSkeletonPreview() {
    ApiStatusComponent(
        state = ApiStatusState.Loading(
            composable = { SkeletonPreview() }
        ),
        viewModel = ApiStatusViewModel(
            initialTime = 0
        )
    )
}

/**
 * The three error previews differ only in throwable type, each with a no-op retry.
 */
@Composable
fun ApiStatusComponentConnectionErrorPreview() {
    ApiStatusComponent(
        state = ApiStatusState.Error(
            throwable = NetworkUnavailableException(),
            onRetry = {}
        ),
        viewModel = ApiStatusViewModel(
            initialTime = 3
        )
    )
}

@Composable
fun ApiStatusComponentTimeoutErrorPreview() {
    ApiStatusComponent(
        state = ApiStatusState.Error(
            throwable = SocketTimeoutException(),
            onRetry = {}
        ),
        viewModel = ApiStatusViewModel(
            initialTime = 3
        )
    )
}

@Composable
fun ApiStatusComponentGenericErrorPreview() {
    ApiStatusComponent(
        state = ApiStatusState.Error(
            throwable = Exception(),
            onRetry = {}
        ),
        viewModel = ApiStatusViewModel(
            initialTime = 3
        )
    )
}
