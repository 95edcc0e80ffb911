/*
 * Renders the rewards filter screen as a Scaffold with a titled toolbar, a bottom apply button and
 * a body that switches on FilterListState. In the ShowItems state the body lists the filters and
 * can add a clear-all button. In the ShowOptions state it lists the options of one filter. Every
 * tap is forwarded to a FilterContentActions callback and nothing is stored here, so the caller
 * must recompose with new button values and a new filtersState after each action.
 */
package com.dranero.android.rewards.compose.components.filter

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.dranero.android.beesdsm.beescustomerdsm.components.toolbar.Toolbar
import com.dranero.android.beesdsm.beescustomerdsm.components.toolbar.attrs.ToolbarParameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.theme.barlowFontFamily
import com.dranero.android.rewards.R
import com.dranero.android.rewards.base.custom_views.filter.FilterListState
import com.dranero.android.rewards.base.extensions.testTag
import com.dranero.android.rewards.data.domain.model.ApplyButtonVO

@Composable
fun FilterContent(
    applyButtonState: ApplyButtonVO,
    clearAllButtonState: Boolean,
    filtersState: FilterListState,
    filterContentActions: FilterContentActions
) {
    // The content lambda applies the paddingValues that Scaffold supplies, which keeps the body
    // clear of the toolbar and the bottom bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            Toolbar(
                parameters = ToolbarParameters(
                    text = stringResource(R.string.drawerFilterCta),
                    fontFamily = barlowFontFamily,
                    fontSize = 20.sp,
                    id = "filter_toolbar"
                )
            ) {
                // The trailing lambda captures the filtersState of this composition, so its action
                // follows whichever list is currently shown.
                dispatchFilterAction(filtersState, filterContentActions)
            }
        },
        bottomBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(id = R.dimen.regular_padding)),
                contentAlignment = Alignment.Center
            ) {
                // The bottom bar does not read filtersState, so the apply button stays visible in
                // both states. Its label comes from ApplyButtonVO, and isEnabled maps to DEFAULT
                // when true and DISABLED when false. Whether a DISABLED button still fires onClick
                // depends on Button itself.
                Button(
                    modifier = Modifier
                        .testTag("filter_apply_button"),
                    parameters = Parameters(
                        text = applyButtonState.label.asString(),
                        size = Size.LARGE,
                        variant = ButtonVariant.PRIMARY,
                        state = if (applyButtonState.isEnabled) State.DEFAULT else State.DISABLED
                    ),
                    onClick = {
                        filterContentActions.applyButtonAction()
                    }
                )
            }
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
        ) {
            Row(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.medium_padding))
            ) {
                // A subtype other than ShowItems or ShowOptions falls into the else branch. That
                // leaves an empty body while the toolbar and the apply button are still drawn.
                when (filtersState) {
                    is FilterListState.ShowItems -> {
                        Column {
                            Row {
                                FilterItems(
                                    filterList = filtersState.filterList,
                                    onItemClicked = { filter ->
                                        filterContentActions.showFilterOptionsAction(filter)
                                    }
                                )
                            }
                            // The clear-all button needs two conditions at once: the ShowItems
                            // state and a true clearAllButtonState. In ShowOptions the flag is
                            // ignored.
                            if (clearAllButtonState) {
                                Row {
                                    ClearAllFiltersButton(
                                        clearAllAction = {
                                            filterContentActions.clearAllAction()
                                        }
                                    )
                                }
                            }
                        }
                    }
                    is FilterListState.ShowOptions -> {
                        // The item and its new checked value are passed straight through. The
                        // options are not changed here, so a checkbox only shows its new state
                        // once the caller supplies updated filterOptions.
                        FilterOptions(
                            filterTitle = filtersState.filterTitle,
                            filterOptions = filtersState.filterOptions,
                            checkItemAction = { filterItem, isChecked ->
                                filterContentActions.checkItemAction(filterItem, isChecked)
                            }
                        )
                    }
                    else -> {}
                }
            }
        }
    }
}

// Toolbar back navigation: leaves the filter screen from the item list, or returns to the list from the options.
private fun dispatchFilterAction(filtersState: FilterListState, filterContentActions: FilterContentActions) {
    // The item list and the options list map to different callbacks. A state that matches neither
    // case makes the toolbar action do nothing.
    when (filtersState) {
        is FilterListState.ShowItems -> filterContentActions.backAction()
        is FilterListState.ShowOptions -> filterContentActions.showFilterItemsAction()
    }
}

/**
 * Unlike the apply button, this button is always DEFAULT, MEDIUM and SECONDARY. It is centred in a
 * full-width box with medium padding, and it forwards its click through unchanged.
 */
@Composable
private fun ClearAllFiltersButton(
    clearAllAction: () -> Unit,
) {
    Box(
        modifier = Modifier
            .padding(dimensionResource(id = R.dimen.medium_padding))
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Button(
            modifier = Modifier
                .testTag("filter_clear_button"),
            parameters = Parameters(
                text = stringResource(R.string.clearAllFilters),
                size = Size.MEDIUM,
                variant = ButtonVariant.SECONDARY,
                state = State.DEFAULT
            ),
            onClick = {
                clearAllAction()
            }
        )
    }
}
