/*
 * Builds the filter screen: a toolbar, a scrolling list of filter cells and on/off switches, and
 * an apply button, all driven by a FilterViewModel. Filters loads the base facets once into local
 * state. On every recomposition it rebuilds the cells from those base facets and the view model's
 * pending facets, and hides list cells whose facet has too few options. Tapping a list cell stores
 * FilterOptionsParams on the view model and then navigates to the options list route. Tapping a
 * switch sets or clears the matching pending facet and commits it, while closing resets the
 * pending facets and applying updates the filter text and notifies listeners before the caller's
 * callback.
 */
package com.dranero.android.shopexcommons.ui.fragments.compose

import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacetItem
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters as ButtonParameters
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.shopexcommons.extensions.capitalizeAll
import com.dranero.android.shopexcommons.shared_components.compose.dynamicfilter.components.FilterCard
import com.dranero.android.shopexcommons.shared_components.compose.dynamicfilter.components.Switch
import com.dranero.android.shopexcommons.ui.fragments.FilterEnum
import com.dranero.android.shopexcommons.ui.fragments.FilterEnum.ALCOHOL_PERCENTAGE
import com.dranero.android.shopexcommons.ui.fragments.FilterEnum.BRAND
import com.dranero.android.shopexcommons.ui.fragments.FilterEnum.CONTAINER_DESCRIPTIONS
import com.dranero.android.shopexcommons.ui.fragments.FilterEnum.CONTAINER_TYPE
import com.dranero.android.shopexcommons.ui.fragments.FilterEnum.COUNTRY_OF_ORIGIN
import com.dranero.android.shopexcommons.ui.fragments.FilterEnum.PACKAGES
import com.dranero.android.shopexcommons.ui.fragments.FilterEnum.PRODUCT_CATEGORY
import com.dranero.android.shopexcommons.ui.fragments.FilterEnum.PRODUCT_STYLE
import com.dranero.android.shopexcommons.ui.fragments.FilterEnum.SUPPLIER
import com.dranero.android.shopexcommons.ui.fragments.FilterEnum.VENDOR_DISPLAY_NAME
import com.dranero.android.shopexcommons.ui.viewmodels.FilterViewModel
import unnamed.CheckboxOption
import unnamed.FilterCellProps
import unnamed.FilterOptionsParams
import unnamed.LabelProps
import unnamed.SwitchProps
import unnamed.FacetItemFinder
import com.dranero.android.shopexcommons.R

@Composable
internal fun FilterOptions(
    navController: NavController,
    viewModel: FilterViewModel,
    onClickApply: () -> Unit,
    onClickClose: () -> Unit
) {
    // Resolved here during composition because the apply lambda runs outside composition, where
    // stringResource cannot be called.
    val filterTitleWithValues = stringResource(R.string.filter_title_with_values)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(R.color.filterBackground))
            .testTag("Filter Options"),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Closing calls resetPendingFacets before the caller's onClickClose, so the pending picks
        // are dropped before the screen is left.
        Toolbar(
            stringResource(id = R.string.filterOptionsTitle),
            onClickClose = {
                viewModel.resetPendingFacets()
                onClickClose.invoke()
            }
        )
        Spacer(
            modifier = Modifier
                .size(dimensionResource(id = R.dimen.filterSpacerSize))
                .testTag("Filter Options Spacer")
        )
        // weight(1f) gives the list all height left after the toolbar, spacer and button, which
        // keeps the apply button pinned at the bottom.
        Filters(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            navController = navController,
            viewModel = viewModel
        )
        // Apply runs in a fixed order: the filter text is updated, then the change is notified,
        // then the caller's onClickApply runs.
        ApplyButton(
            buttonState = viewModel.hasChangesState,
            onClickApply = {
                viewModel.updateFilterText(filterTitleWithValues)
                viewModel.notifyFiltersChanged()
                onClickApply()
            }
        )
    }
}

@Composable
private fun Filters(
    modifier: Modifier,
    navController: NavController,
    viewModel: FilterViewModel
) {
    val context = LocalContext.current
    // Starts as an empty ShopexFacets(), so any lists built before the effect below runs come from
    // that empty value.
    val facetsState = remember { mutableStateOf(ShopexFacets()) }
    val firstFiltersState = remember { mutableStateOf<List<FilterCellProps>>(emptyList()) }
    val secondFiltersState = remember { mutableStateOf<List<FilterCellProps>>(emptyList()) }
    val shouldDisplayClearAllState = remember { mutableStateOf(false) }

    // Keyed on Unit, so it runs once when Filters enters composition and not on later
    // recompositions.
    LaunchedEffect(Unit) {
        val lastResponseFacets = viewModel.lastResponseFacets
        // The last response's facets become the view model's baseFacets only when
        // hasSelectedFacets is true for them; otherwise the existing baseFacets are kept as they
        // are.
        val baseFacets = if (lastResponseFacets != null && viewModel.hasSelectedFacets(lastResponseFacets)) {
            viewModel.baseFacets = lastResponseFacets
            lastResponseFacets
        } else {
            viewModel.baseFacets
        }
        // The first entry applies the pending facets and clears the flag, so later entries only
        // recompute hasChanges.
        if (viewModel.isInitialState) {
            viewModel.applyPendingFacets()
            viewModel.isInitialState = false
        } else {
            viewModel.updateHasChanges()
        }
        // Both the local and the view-model state get the same facets; writing the local state
        // recomposes the lists with real data.
        facetsState.value = baseFacets
        viewModel.facetsState.value = baseFacets
    }

    // Reading the view model's facets here recomposes the list when they change
    val currentFacets = viewModel.facetsState.value

    // Rebuilt on every recomposition from the local base facets, so counts follow any change to
    // the pending facets.
    val filterItems = buildFilterItems(
        viewModel = viewModel,
        resources = context.resources,
        facets = facetsState.value
    )

    val switchItems = buildSwitchItems(
        viewModel = viewModel,
        resources = context.resources,
        facets = facetsState.value
    )

    val firstFilters by firstFiltersState
    // The state is overwritten with the freshly built list on each composition, so the delegate
    // above always reads the latest cells.
    firstFiltersState.value = filterItems

    val secondFilters by secondFiltersState
    secondFiltersState.value = switchItems

    // The Clear all button is shown only while hasPendingFacets is true.
    shouldDisplayClearAllState.value = viewModel.hasPendingFacets()

    val shouldDisplayClearAll by shouldDisplayClearAllState

    LazyColumn(
        modifier = modifier
            .testTag("Filter List"),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The click lambda reads facetsState.value when tapped, so the options screen gets the
        // facets current at that moment.
        itemsIndexed(firstFilters) { _, filterDescriptionState ->
            FilterCell(
                filterCellProps = filterDescriptionState,
                onClick = {
                    openFilterOptions(
                        navController,
                        viewModel,
                        filterDescriptionState,
                        facetsState.value,
                        context.resources
                    )
                }
            )
        }

        item {
            ComposableSingletonsFilterOptionsKt.filterListSpacer(this)
        }

        itemsIndexed(secondFilters) { _, filterDescriptionState ->
            SwitchCell(
                filterCellProps = filterDescriptionState,
                onClick = {
                    applySwitchFilter(viewModel, filterDescriptionState)
                }
            )
        }

        // Appended after the switches, as the last list item.
        if (shouldDisplayClearAll) {
            item {
                viewModel.ClearAll()
            }
        }
    }
}

/**
 * Turns the tapped cell's index into a FilterEnum and pairs that category's base options with its
 * pending picks. The when has no else branch, so it covers every FilterEnum entry. Container type,
 * alcohol percentage, packages and container descriptions pass false as the third argument, and
 * the others keep its default.
 */
private fun openFilterOptions(
    navController: NavController,
    model: FilterViewModel,
    cell: FilterCellProps,
    facets: ShopexFacets?,
    resources: Resources
) {
    val ab = when (FilterEnum.fromPosition(cell.index)) {
        BRAND -> FilterOptionsParams(
            cell,
            buildFacetOptions(facets?.brands?.options, model.pendingFacets.brands?.options)
        )
        VENDOR_DISPLAY_NAME -> FilterOptionsParams(
            cell,
            buildFacetOptions(
                facets?.vendorDisplayName?.options,
                model.pendingFacets.vendorDisplayName?.options
            )
        )
        SUPPLIER -> FilterOptionsParams(
            cell,
            buildFacetOptions(facets?.suppliers?.options, model.pendingFacets.suppliers?.options)
        )
        // Container options are sorted in natural string order before buildFacetOptions
        // capitalizes them.
        CONTAINER_TYPE -> FilterOptionsParams(
            cell,
            buildFacetOptions(
                facets?.containers?.options?.sorted(),
                model.pendingFacets.containers?.options
            ),
            false
        )
        // Sorted by numeric lower bound. For "5.0-10.0", substringBefore gives "5.0". For
        // ">=40.0", which has no "-", the fallback substringAfter(">=") gives "40.0". An option
        // yielding neither throws NumberFormatException. The pending options are formatted and
        // capitalized too, because buildFacetOptions matches the capitalized display text against
        // them.
        ALCOHOL_PERCENTAGE -> FilterOptionsParams(
            cell,
            buildFacetOptions(
                facets?.abv?.options
                    ?.sortedBy { it.substringBefore("-", it.substringAfter(">=")).toFloat() }
                    ?.map { formatAlcoholPercentage(resources, it) },
                model.pendingFacets.abv
                    ?.options
                    ?.map { formatAlcoholPercentage(resources, it) }
                    ?.map(String::capitalizeAll)
            ),
            false
        )
        COUNTRY_OF_ORIGIN -> FilterOptionsParams(
            cell,
            buildFacetOptions(
                facets?.countriesOfOrigin?.options,
                model.pendingFacets.countriesOfOrigin?.options
            )
        )
        PRODUCT_CATEGORY -> FilterOptionsParams(
            cell,
            buildFacetOptions(
                facets?.productCategory?.options,
                model.pendingFacets.productCategory?.options
            )
        )
        PRODUCT_STYLE -> FilterOptionsParams(
            cell,
            buildFacetOptions(facets?.productStyle?.options, model.pendingFacets.productStyle?.options)
        )
        PACKAGES -> FilterOptionsParams(
            cell,
            buildFacetOptions(
                facets?.packageNames?.options,
                model.pendingFacets.packageNames?.options
            ),
            false
        )
        CONTAINER_DESCRIPTIONS -> FilterOptionsParams(
            cell,
            buildFacetOptions(
                facets?.fullContainerDescriptions?.options,
                facetsOptions = model.pendingFacets.fullContainerDescriptions?.options
            ),
            false
        )
    }
    // Stored on the view model before navigating, so the options list screen can read it from
    // there.
    model.filterOptionsInternal = ab
    navController.navigate(
        route = FilterSortNavigation.FILTER_OPTIONS_LIST.route
    )
}

/**
 * Flips a switch: an unchecked cell sets its pending facet to ShopexFacetItem(option = true), and
 * a checked one sets it to null. Index 0 is promotion, 1 is in stock and 2 is regular. Any other
 * index changes nothing, but commitFacets still runs.
 */
private fun applySwitchFilter(
    model: FilterViewModel,
    cell: FilterCellProps
) {
    val item = if (!cell.switchProps.checked) {
        ShopexFacetItem(option = true)
    } else {
        null
    }

    when (cell.index) {
        0 -> model.pendingFacets.hasPromotion = item
        1 -> model.pendingFacets.inStock = item
        2 -> model.pendingFacets.regular = item
    }

    model.commitFacets()
}

/**
 * A count of -1 marks a cell to drop. Vendor display name is dropped when showSoldBy is false for
 * its base item; otherwise it shows its pending count, even 0. Any other filter is dropped when
 * its base facet is missing or has at most one option. For example, brands with 3 options and 2
 * picked give 2, while a single brand option hides the cell.
 */
private fun buildFilterItems(
    viewModel: FilterViewModel,
    resources: Resources,
    facets: ShopexFacets
): List<FilterCellProps> = viewModel.getFilterEnumTriples(resources)
    .map { FilterCellProps(
        it.first,
        labelProps = LabelProps(it.second),
        switchProps = SwitchProps(),
        amountSelected =
            if (it.third == VENDOR_DISPLAY_NAME && !viewModel.showSoldBy(FacetItemFinder.findFilterItem(it.third, facets)))
                -1
            else if (it.third == VENDOR_DISPLAY_NAME)
                FacetItemFinder.findFilterItem(it.third, viewModel.pendingFacets)?.options?.size ?: 0
            else if (FacetItemFinder.findFilterItem(it.third, facets) == null)
                -1
            else
                if ((FacetItemFinder.findFilterItem(it.third, facets)?.options?.size ?: 0) > 1)
                    FacetItemFinder.findFilterItem(it.third, viewModel.pendingFacets)?.options?.size ?: 0
                else -1
    )
    }.filter { it.amountSelected != -1 }

/**
 * A switch is kept only when its base facet has a non-null option, and it is checked from the
 * pending facet, defaulting to false when that is missing.
 */
private fun buildSwitchItems(
    viewModel: FilterViewModel,
    resources: Resources,
    facets: ShopexFacets
): List<FilterCellProps> = viewModel.getSwitchEnumTriples(resources)
    .map {
        FilterCellProps(
            it.first,
            LabelProps(it.second),
            switchProps = SwitchProps(
                visible = FacetItemFinder.findSwitchItem(it.third, facets)?.option != null,
                checked = FacetItemFinder.findSwitchItem(it.third, viewModel.pendingFacets)?.option ?: false
            )
        )
    }.filter { it.switchProps.visible }

/**
 * Each base option is capitalized, and it is checked when the pending list holds that exact
 * capitalized text, so pending values must be stored capitalized. A null base list gives an empty
 * list, and a null pending list leaves every option unchecked.
 */
internal fun buildFacetOptions(
    currentFacetOptions: List<String>?,
    facetsOptions: List<String>?
) = currentFacetOptions?.map { option ->
    val facetOption = option.capitalizeAll()
    CheckboxOption(
        text = facetOption,
        checked = facetsOptions?.contains(facetOption) ?: false
    )
}.orEmpty()

/**
 * Traced examples: "0.0-0.0" gives the no-alcohol string, "40.0-50.0" gives the "or more" string
 * with "40%", and "5.0-10.0" gives "5.0% - 10.0%".
 */
private fun formatAlcoholPercentage(resources: Resources, value: String): String {
    return when (value) {
        "0.0-0.0" -> resources.getString(R.string.filter_abv_no_alcohol)
        else -> if (value.startsWith("40.0"))
                resources.getString(R.string.filter_abv_or_more, "40%")
            else "${value.replace("-", "% - ")}%"
    }
}

/** A filter of the list: its name (with how many of its options are picked), opening its options when tapped. */
@Composable
private fun FilterCell(filterCellProps: FilterCellProps, onClick: () -> Unit) {
    val title = filterCellProps.labelProps.text.orEmpty()
    // With 2 picked, "Brand" reads "Brand (2)"; a count of 0 shows the bare title.
    FilterCard(if (filterCellProps.amountSelected > 0) "$title (${filterCellProps.amountSelected})" else title, onClick)
}

/** An on/off filter of the list: its name and its switch, which [onClick] turns over. */
@Composable
private fun SwitchCell(filterCellProps: FilterCellProps, onClick: () -> Unit) {
    Switch(
        Modifier.padding(horizontal = dimensionResource(R.dimen.horizontal_padding)),
        filterCellProps.labelProps.text.orEmpty(),
        filterCellProps.switchProps.checked
    ) { onClick() }
}

/** Clears the pending picks of every filter. */
@Composable
private fun FilterViewModel.ClearAll() {
    // As an extension, the click calls resetPendingFacets on the receiving view model; Filters
    // shows this button only while pending facets exist.
    Button(
        ButtonParameters(text = stringResource(R.string.filter_clear_all), variant = ButtonVariant.SECONDARY),
        { resetPendingFacets() },
        Modifier.padding(dimensionResource(R.dimen.horizontal_padding)).testTag("Filter Clear All")
    )
}
