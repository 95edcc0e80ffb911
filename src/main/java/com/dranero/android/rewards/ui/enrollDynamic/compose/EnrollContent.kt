/*
 * Renders the enroll screen from an EnrollState. Idle shows a centered large spinner. Done shows a
 * scaffold with the footer as its bottom bar and the header above the item list in a scrollable
 * column. Either enroll error shows one shared error view. Any other state draws nothing. No state
 * is held here: every callback is handed straight to the child composable that uses it.
 */
package com.dranero.android.rewards.ui.enrollDynamic.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Buzz
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Color
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Parameters
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Size
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.compose.LoadingSpinner
import com.dranero.android.rewards.base.extensions.testTag
import com.dranero.android.rewards.view_models.EnrollState
import androidx.compose.ui.graphics.Color as ComposeColor

@Composable
fun EnrollContent(
    viewState: EnrollState,
    showScreenAction: () -> Unit = {},
    loadDataAction: () -> Unit = {},
    backAction: () -> Unit = {},
    onTermsClick: () -> Unit = {},
    onApplyButtonClick: () -> Unit = {}
) {
    // Only four states are matched, and the empty else branch leaves the screen blank for any
    // other state.
    when (viewState) {
        is EnrollState.Idle -> {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("enroll_spinner"),
                contentAlignment = Alignment.Center
            ) {
                LoadingSpinner(Parameters(Size.LARGE, Buzz.BUZZ, Color.MONO))
            }
        }
        is EnrollState.Done -> {
            DoneStatus(
                viewState = viewState,
                onTermsClick = onTermsClick,
                onApplyButtonClick = { onApplyButtonClick() }
            )
        }

        is EnrollState.GetEnrollError, is EnrollState.PostEnrollError -> {
            // The get and post error states share this view and receive the whole state along with
            // the reload, back and show-screen callbacks.
            EnrollError(
                viewState,
                loadDataAction,
                backAction,
                showScreenAction
            )
        }

        else -> {}
    }
}

@Composable
private fun DoneStatus(
    viewState: EnrollState.Done,
    onTermsClick: () -> Unit,
    onApplyButtonClick: () -> Unit
) {
    // The footer is placed as the bottom bar, and the scaffold's InnerPadding applied to the
    // column keeps the scrolling content from being drawn under it.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = {
            EnrollFooter(
                viewState.footerVO,
                onTermsClick,
                onApplyButtonClick
            )
        }
    ) { InnerPadding ->
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(InnerPadding)
                .fillMaxSize()
                .background(color = ComposeColor(viewState.headerVO.bgColor)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            EnrollHeader(viewState.headerVO)
            EnrollList(viewState.listVO.enrollDynamicItemVOList)
        }
    }
}
