package com.dranero.android.rewards.ui.enrollDynamic.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dranero.android.rewards.base.extensions.testTag
import com.dranero.android.rewards.data.domain.model.RewardsErrorType
import com.dranero.android.rewards.ui.error.ErrorViewComponent
import com.dranero.android.rewards.view_models.EnrollState
import unnamed.ErrorViewAttributesFactory.buildErrorAttributes

/**
 * View composable que muestra el error del Enroll según el [EnrollState] recibido.
 *
 * @param viewState - [EnrollState] view state del Screen Enroll.
 * @param loadDataAction - función ejecutada en un error de GetEnroll sin conexión de red.
 * @param backAction - función ejecutada en los demás errores de GetEnroll.
 * @param showScreenAction - función ejecutada en un error de PostEnroll.
 * */

@Composable
@Suppress("LongMethod")
fun EnrollError(
    viewState: EnrollState,
    loadDataAction: () -> Unit = {},
    backAction: () -> Unit = {},
    showScreenAction: () -> Unit = {}
) {
    // Only GetEnrollError and PostEnrollError produce attributes. Any other state gives null, so
    // nothing is drawn, not even the tagged Box.
    val errorViewAttributes = when (viewState) {
        is EnrollState.GetEnrollError -> if (viewState.errorType == RewardsErrorType.NETWORK_UNAVAILABLE) {
            // When the network is unavailable on GetEnroll, the positive button retries loading
            // instead of leaving the screen.
            viewState.errorType.buildErrorAttributes(
                isChallengeAsOffer = false,
                buttonAction = { loadDataAction() }
            )
        } else {
            // Every other GetEnroll error type sends the user back.
            viewState.errorType.buildErrorAttributes(
                isChallengeAsOffer = false,
                buttonAction = { backAction() }
            )
        }

        is EnrollState.PostEnrollError -> viewState.errorType.buildErrorAttributes(
            isChallengeAsOffer = false,
            buttonAction = { showScreenAction() }
        )

        else -> null
    }
    errorViewAttributes?.let {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("enroll_error")
        ) {
            // The error page's one button is its only action.
            ErrorViewComponent(errorViewAttributes)
        }
    }
}
