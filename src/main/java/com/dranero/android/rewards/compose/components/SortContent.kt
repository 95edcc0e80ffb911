/*
 * Renders a sort-selection screen: a toolbar with a back action, a title, a radio group of the
 * view model's sort options, and an apply button held at the bottom. Selection flows one way:
 * tapping a radio item passes the option at that index to the view model's select, and the view
 * model's hasChanged LiveData decides whether the apply button is enabled. The radio group's
 * starting selection comes from getSelectedIndex, and both the labels and the click lookup index
 * the same sortOptions list, so their order has to match. Going back and applying are left to the
 * caller's callbacks.
 */
package com.dranero.android.rewards.compose.components

import android.annotation.SuppressLint

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.dranero.android.beesdsm.beescustomerdsm.components.toolbar.Toolbar
import com.dranero.android.beesdsm.beescustomerdsm.components.toolbar.attrs.ToolbarParameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.radiogroup.Parameters
import com.dranero.android.beesdsm.components.hexadsm.radiogroup.compose.RadioGroup
import com.dranero.android.rewards.base.extensions.testTag

import com.dranero.android.rewards.R.string as ColorTokens
import unnamed.SortOptionViewModel
import com.dranero.android.beesdsm.beescustomerdsm.extensions.TextStyles
import com.dranero.android.rewards.R

/**
 * The suppression is needed because the Scaffold content lambda ignores the padding value it is
 * given; the Column sets its own padding instead.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun SortContent(
    sortViewModel: SortOptionViewModel,
    onBackPressed: () -> Unit,
    onApplyButtonClick: () -> Unit
) {
    // Until hasChanged emits, observeAsState reports false, so the apply button starts disabled;
    // each later emission recomposes the screen and updates the button.
    val buttonIsEnabled: Boolean by sortViewModel.hasChanged.observeAsState(false)

    Scaffold(
        topBar =  {
            Toolbar(
                parameters = ToolbarParameters(
                    text = stringResource(ColorTokens.sortToolbarTitle),
                    id = "sort_toolbar"
                ),
                onBackPressed = { onBackPressed() }
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(dimensionResource(R.dimen.sortContentSpacing)),

                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    modifier = Modifier.testTag("sort_title"),
                    text = stringResource(ColorTokens.sortTitle),
                    style = TextStyles.paragraphPrimary()
                )

                Spacer(modifier = Modifier.size(dimensionResource(R.dimen.sortContentSpacing)))

                // Labels are mapped in list order, which is what lets a radio index be turned back
                // into sortOptions[index] in the click handler below.
                val optionList = sortViewModel.sortViewData.sortOptions.map { it.label.asString() }

                RadioGroup(
                    parameters = Parameters(
                        optionList,
                        sortViewModel.getSelectedIndex(),
                        null,
                        true
                    ),
                    onClick = { index: Int, _: String ->
                        sortViewModel.select(sortViewModel.sortViewData.sortOptions[index])
                    }
                )

                // The weighted spacer fills the Column's leftover height, pushing the button row
                // to the bottom of the screen.
                Spacer(modifier = Modifier.weight(1f))

                Row(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(dimensionResource(R.dimen.sortContentSpacing)),
                    horizontalArrangement = Arrangement.Start
                ) {
                    Button(
                        modifier = Modifier.testTag("sort_apply_button"),
                        parameters = com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters(
                            text = stringResource(ColorTokens.sortApplyButtonText),
                            variant = ButtonVariant.PRIMARY,
                            size = Size.LARGE,
                            state = if (buttonIsEnabled)
                                State.DEFAULT
                            else
                                State.DISABLED
                        ),
                        onClick = onApplyButtonClick
                    )
                }
            }
        }
    )
}
