/*
 * Shows a sort-options screen for a FilterViewModel. On first composition it fills the model's
 * filterItemsState, either from the remote sortOptionsItems or from a fixed list of five options,
 * and marks the current sort as selected. It then shows a toolbar, a title, a radio group and an
 * apply button. The local selectedIndex holds the tapped choice, while filterCountState holds the
 * index last applied. Apply copies one into the other, maps the chosen item back to a
 * ShopexSortBy, stores it with its label, notifies the model and calls onClickApply.
 */
package com.dranero.android.shopexcommons.ui.fragments.compose

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import com.dranero.android.beesdsm.components.hexadsm.radiogroup.Parameters
import com.dranero.android.beesdsm.components.hexadsm.radiogroup.compose.RadioGroup
import com.dranero.android.shopexcommons.ui.viewmodels.FilterViewModel
import unnamed.R
import unnamed.SortByOption

@Composable
fun SortOptions(
    viewModel: FilterViewModel,
    defaultSortText: String,
    onClickApply: () -> Unit,
    onClickClose: () -> Unit
) {

    // Starts from the last applied index. Both init functions below overwrite it with the position
    // of model.currentSortBy in the rebuilt list, when that sort is found there.
    val selectedIndex = remember { mutableStateOf(viewModel.filterCountState.value) }
    val applyButtonState = remember { mutableStateOf(false) }
    // Holds rendering back until the effect has rebuilt filterItemsState and the selection, so the
    // radio group is built from the new items and index.
    val showContent = remember { mutableStateOf(false) }
    val context = LocalContext.current

    // The Unit key runs this block once each time the composable enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit, block = {
        (viewModel.sortOptionsItems)?.let {
            initRemoteSortOptions(viewModel, context, selectedIndex)
        } ?: run {
            initDefaultSortOptions(viewModel, defaultSortText, selectedIndex, context.resources)
        }

        showContent.value = true
    })

    if (showContent.value) {

        Column(modifier = Modifier
            .fillMaxSize()
            .testTag("Sort Options"),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally) {

            Toolbar(
                title = stringResource(R.string.shopex_commons_sort_toolbar_title),
                onClickClose = { onClickClose() }
            )

            ListTitle(
                stringResource(R.string.shopex_commons_sort_list_title),
                "Sort Options Title"
            )

            Content(Modifier
                .fillMaxWidth()
                .weight(weight = 1f),
            viewModel,
            selectedIndex,
            applyButtonState)

            ApplyButton(applyButtonState) {

                // The local choice must be committed first, because the lookup below indexes
                // filterItemsState with filterCountState.
                viewModel.filterCountState.value = selectedIndex.value

                val selectedSortOption = viewModel.filterItemsState.value[viewModel.filterCountState.value]

                // first throws if no enum entry has the item's sortType. Items from both init
                // functions only carry types taken from ShopexSortBy entries, so a match is found
                // for those lists.
                ShopexSortBy.values().first {
                    it.type == selectedSortOption.sortType
                }.let { sortBy ->
                    val text = viewModel.getSortByOptions(context.resources, sortBy.type)
                    viewModel.setSortAndText(sortBy, text)
                    viewModel.notifySortChanged()
                    onClickApply()
                }

            }
        }

    }
}

/**
 * Wraps the radio group in horizontal padding. Item labels come from filterItemsState, in list
 * order.
 */
@Composable
private fun Content(
    modifier: Modifier,
    model: FilterViewModel,
    selectedIndex: MutableState<Int>,
    applyButtonState: MutableState<Boolean>) {
    Box(modifier = modifier.padding(horizontal = dimensionResource(R.dimen.sort_options_horizontal_padding))) {
        RadioGroup(
            parameters = Parameters(
                items = model.filterItemsState.value.map { it.text },
                initialSelectedItem = selectedIndex.value
            ),
            onClick = { index, _ ->
                selectedIndex.value = index
                applyButtonState.value = model.filterCountState.value != index
            }
        )
    }
}

/**
 * Each item's index equals its position in the list, so the indices set below address the matching
 * entry.
 */
private fun initDefaultSortOptions(model: FilterViewModel, defaultSortOptionText: String, selectedIndex: MutableState<Int>, resources: Resources) {
    model.filterItemsState.value = listOf(
        SortByOption(
            index = 0,
            text = defaultSortOptionText,
            sortType = ShopexSortBy.DEFAULT.type
        ),
        SortByOption(
            index = 1,
            text = resources.getString(R.string.shopex_commons_sort_option_name_az),
            sortType = ShopexSortBy.PRODUCTNAME_ASC.type
        ),
        SortByOption(
            index = 2,
            text = resources.getString(R.string.shopex_commons_sort_option_name_za),
            sortType = ShopexSortBy.PRODUCTNAME_DESC.type
        ),
        SortByOption(
            index = 3,
            text = resources.getString(R.string.shopex_commons_sort_option_lowest_price),
            sortType = ShopexSortBy.PRICE_ASC.type
        ),
        SortByOption(
            index = 4,
            text = resources.getString(R.string.shopex_commons_sort_option_highest_price),
            sortType = ShopexSortBy.PRICE_DESC.type
        )
    )

    // DEFAULT and any type outside these four, such as RANK, select index 0.
    when(model.currentSortBy){
        ShopexSortBy.PRODUCTNAME_ASC -> {
            selectedIndex.value = 1
            model.filterCountState.value = 1
        }
        ShopexSortBy.PRODUCTNAME_DESC -> {
            selectedIndex.value = 2
            model.filterCountState.value = 2
        }
        ShopexSortBy.PRICE_ASC -> {
            selectedIndex.value = 3
            model.filterCountState.value = 3
        }
        ShopexSortBy.PRICE_DESC -> {
            selectedIndex.value = 4
            model.filterCountState.value = 4
        }
        else -> {
            selectedIndex.value = 0
            model.filterCountState.value = 0
        }
    }
}

private fun initRemoteSortOptions(model: FilterViewModel, context: Context, selectedIndex: MutableState<Int>) {
    // Remote options whose type is not in this list are dropped from the screen.
    val supportedOptions = listOf(
        ShopexSortBy.DEFAULT.type,
        ShopexSortBy.PRODUCTNAME_ASC.type,
        ShopexSortBy.PRODUCTNAME_DESC.type,
        ShopexSortBy.RANK.type,
        ShopexSortBy.RELEVANCE.type,
        ShopexSortBy.TITLE_ASC.type,
        ShopexSortBy.TITLE_DESC.type,
        ShopexSortBy.PRICE_ASC.type,
        ShopexSortBy.PRICE_DESC.type,
        ShopexSortBy.PACKAGE_SIZE_ASC.type,
        ShopexSortBy.CONTAINER_SIZE_ASC.type,
        ShopexSortBy.PACKAGE_SIZE_DESC.type,
        ShopexSortBy.CONTAINER_SIZE_DESC.type
    )

    // Filtering keeps the remote order, so the indices assigned below are positions in this
    // filtered list, not in the remote one.
    val filteredSupportedOptions = model.sortOptionsItems?.options?.filter { it in supportedOptions}

    val sortOptionsItems = model.sortOptionsItems

    if (filteredSupportedOptions != null && sortOptionsItems != null) {
        // Picks the enum whose type equals the remote defaultOption, but only if that option
        // survived filtering. Otherwise firstOrNull yields null, and baseSort falls back to
        // DEFAULT.
        var baseSort = ShopexSortBy.values().find {
            it.type == filteredSupportedOptions.firstOrNull {it == sortOptionsItems.defaultOption}
        }

        if (baseSort == null)
            baseSort = ShopexSortBy.DEFAULT

        if (model.baseSortBy != baseSort) {
            model.baseSortBy = baseSort
        }
    } else {
        model.baseSortBy = ShopexSortBy.DEFAULT
    }

    // When there are no remote options, the list is empty and no index is selected here.
    model.filterItemsState.value = filteredSupportedOptions?.mapIndexed { index, optionItem ->
            var type = model.getSortByOptions(context.resources, optionItem)

            val appendText = " " + context.resources.getString(R.string.shopex_commons_sort_default)
            // Only the base sort's label gets the localized default suffix, joined by a space.
            if (model.baseSortBy.type == optionItem) {
                type += appendText
            }

            // If currentSortBy is not among the filtered options, selectedIndex and
            // filterCountState keep their earlier values.
            if (optionItem == model.currentSortBy.type) {
                selectedIndex.value = index
                model.filterCountState.value = index
            }

            // A null label from getSortByOptions becomes an empty string.
            SortByOption(
                index = index,
                text = type ?: "",
                sortType = optionItem
            )
        } ?: emptyList()
}
