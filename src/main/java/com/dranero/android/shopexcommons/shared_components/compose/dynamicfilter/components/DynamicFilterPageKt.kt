/*
 * Builds the filter screen: a toolbar, a loading indicator while the backend state is LOADING, a
 * scrollable filter list and an apply button. The list takes its rows from the view model in three
 * parts. Filter cards select a filter and then navigate to its options, switches toggle filters,
 * and a clear-all button appears only while filters are applied. Switch toggles and clear-all set
 * a shared remembered flag, and when a later composition sees the ERROR state with that flag set,
 * the last request is retried and the flag is cleared.
 */
package com.dranero.android.shopexcommons.shared_components.compose.dynamicfilter.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.shopexcommons.shared_components.compose.dynamicfilter.model.DynamicFilterState
import com.dranero.android.shopexcommons.ui.fragments.SwitchEnum
import com.dranero.android.shopexcommons.ui.fragments.compose.ApplyButton
import com.dranero.android.shopexcommons.ui.fragments.compose.Toolbar
import com.dranero.android.shopexcommons.ui.viewmodels.DynamicFilterViewModel

import unnamed.BeesToken
import unnamed.OneOf
import unnamed.R
import unnamed.ShopexFilter

/**
 * The caller owns enableApplyButton and backendCallState. This page only hands the first to
 * ApplyButton and branches on the second.
 */
@Composable
fun DynamicFilterPage(
    viewModel: DynamicFilterViewModel,
    enableApplyButton: MutableState<Boolean>,
    backendCallState: DynamicFilterState,
    onClickApply: () -> Unit,
    onClickClose: () -> Unit,
    navigateToFilterOption: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(BeesToken.color.h64))
            .testTag("Filter Options"),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Toolbar(
            title = stringResource(id = R.string.filter_toolbar_title),
            onClickClose = onClickClose
        )

        // The indicator is inserted between the toolbar and the spacer rather than replacing the
        // list, so the filters stay composed while LOADING.
        if (backendCallState == DynamicFilterState.LOADING) {
            GenericLoading()
        }

        Spacer(
            modifier = Modifier.height(dimensionResource(BeesToken.spacing.h4))
                .testTag("Filter Options Spacer")
        )

        // weight(1f) gives the list all the height left after the toolbar, any loading indicator,
        // the spacer and the apply button, which keeps the button at the bottom.
        Filters(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            viewModel,
            navigateToFilterOption = navigateToFilterOption,
            backendCallState
        )

        ApplyButton(
            buttonState = enableApplyButton,
            onClickApply = onClickApply
        )
    }
}

@Composable
private fun Filters(
    modifier: Modifier,
    viewModel: DynamicFilterViewModel,
    navigateToFilterOption: () -> Unit,
    backendCallState: DynamicFilterState
) {
    // The flag survives recomposition. Switch toggles and clear-all set it to true, and the retry
    // below clears it.
    val hasUpdated = remember { mutableStateOf(false) }
    // A request that failed after a user change is retried once.
    if (hasUpdated.value) {
        // This runs during composition. Clearing the flag right after the retry stops later
        // recompositions that still see ERROR from calling retryLastRequest again.
        if (backendCallState == DynamicFilterState.ERROR) {
            viewModel.retryLastRequest()
            hasUpdated.value = false
        }
    }

    val shopexFacets: ShopexFacets = viewModel.shopexFacets.value
    Box(modifier = modifier.testTag("Filter List")) {

        // The error view is the first child of the Box, so the LazyColumn is drawn on top of it.
        // Its callback asks the view model to return to its default state.
        if (backendCallState == DynamicFilterState.ERROR) {
            GenericError(viewModel::setStateToDefault)
        }

        LazyColumn(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val secondLevel = viewModel.filterOptions
            // Only items whose filterType is OneOf.First become cards. Any other item yields no
            // row but still consumes an index.
            itemsIndexed(secondLevel) { _, item ->
                (item.filterType() as? OneOf.First)?.value?.let { filterEnum ->
                    FilterCard(
                        title = item.translatedName,
                        onClick = {
                            viewModel.selectFilter(filterEnum)
                            navigateToFilterOption()
                        }
                    )
                }
            }

            item {
                HorizontalDivider()
            }

            val thirdLevel = viewModel.switchFilters
            // index is the item's position within switchFilters, not within the whole LazyColumn,
            // and it is passed on to updateFilterSelection.
            itemsIndexed(thirdLevel) { index, item ->
                Switch(
                    Modifier.padding(
                        vertical = dimensionResource(BeesToken.spacing.h2),
                        horizontal = dimensionResource(BeesToken.spacing.h4)
                    ),
                    title = item.translatedName,
                    checked = viewModel.isEnabled(item),
                    onCheckedChange = { handleFilterToggle(viewModel, item, index, hasUpdated) }
                )
            }

            item {
                SetupClearAll(viewModel, hasUpdated)
            }
        }
    }
}

/**
 * hasUpdated is the same flag that Filters remembers, so a clear-all counts as a user change for
 * the retry.
 */
@Composable
private fun SetupClearAll(
    viewModel: DynamicFilterViewModel,
    hasUpdated: MutableState<Boolean>,
) {
    // When hasAppliedFilters is false, this item composes to nothing.
    if (viewModel.hasAppliedFilters()) {
        Button(
            Parameters(
                text = stringResource(id = R.string.filter_clear_all),
                variant = ButtonVariant.SECONDARY
            ),
            {
                // Setting the flag after the fetch lets Filters retry it if the state then becomes
                // ERROR.
                viewModel.fetchFilters(true)
                hasUpdated.value = true
            },
            Modifier.run {
                padding(dimensionResource(BeesToken.spacing.h3))
            }
        )
    }
}

/**
 * Filters whose type is not OneOf.Second are ignored, so nothing is updated or fetched.
 */
private fun handleFilterToggle(
    model: DynamicFilterViewModel,
    filter: ShopexFilter,
    index: Int,
    hasStartedListening: MutableState<Boolean>
) {
    (filter.filterType() as? OneOf.Second)?.value?.let { switchEnum ->
        model.updateFilterSelection(
            OneOf.Second(switchEnum),
            index,
            !model.isSwitchEnabled(switchEnum)
        )
        // The new selection is the inverse of isSwitchEnabled for this switch. PROMOTIONS and
        // IN_STOCK are then applied through applySwitchFilters, and every other switch refetches
        // the filters.
        if (listOf(SwitchEnum.PROMOTIONS, SwitchEnum.IN_STOCK).contains(
                switchEnum
            )
        ) {
            model.applySwitchFilters()
        } else {
            model.fetchFilters()
        }
        // The flag is set only for OneOf.Second switches, which arms the retry in Filters.
        hasStartedListening.value = true
    }
}
