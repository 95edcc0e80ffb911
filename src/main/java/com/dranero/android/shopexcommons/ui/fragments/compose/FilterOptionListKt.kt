/*
 * Shows the options of one product filter as checkboxes and records each toggle as a pending facet
 * selection on FilterViewModel. FilterOptionList reads viewModel.filterOptionsInternal. When it is
 * null, the screen navigates up; otherwise it stacks a toolbar, a scrolling option list and an
 * apply button. Content chooses a letter-sectioned list or a plain list, and both are built
 * through ListItems, which puts a title row first. Each toggle maps the filter index to a
 * FilterEnum, rebuilds the matching pendingFacets field, then calls commitFacets; apply writes the
 * filter text, notifies listeners and calls onClickApply.
 */
package com.dranero.android.shopexcommons.ui.fragments.compose

import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavController
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacetItem
import com.dranero.android.beesdsm.components.hexadsm.checkbox.DSMCheckBoxOption
import com.dranero.android.beesdsm.components.hexadsm.checkbox.DSMCheckBoxState
import com.dranero.android.beesdsm.components.hexadsm.checkbox.Variant
import com.dranero.android.beesdsm.components.hexadsm.checkbox.compose.DSMCheckbox
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.workSansFontFamily as WorkSansFontFamily
import com.dranero.android.shopexcommons.extensions.cleanUp
import com.dranero.android.shopexcommons.ui.fragments.FilterEnum
import com.dranero.android.shopexcommons.ui.viewmodels.FilterViewModel
import unnamed.CheckboxOption
import unnamed.FilterOptionsParams as FilterOptionsInternal
import com.dranero.android.shopexcommons.R

/**
 * Screen entry point; the filter index in filterOptionsInternal selects the toolbar title, the
 * list title and which pendingFacets field a toggle edits.
 */
@Composable
fun FilterOptionList(
    navController: NavController,
    viewModel: FilterViewModel,
    onClickClose: () -> Unit,
    onClickApply: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag("Filter Options List"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Read once into a local so the null check below smart-casts it for the whole else branch.
        val filterOptionsInternal = viewModel.filterOptionsInternal
        if (filterOptionsInternal == null) {
            // The effect runs once when this branch enters composition, not on each recomposition
            // while the options remain null.
            LaunchedEffect(Unit) {
                navController.navigateUp()
            }
        } else {
            // Toolbar title comes from the string array entry of the current filter
            Toolbar(
                stringArrayResource(R.array.filter_toolbar_titles)[filterOptionsInternal.filter.index],
                true,
                { navController.navigateUp() },
                {
                    // Pending facets are reset before onClickClose, so closing drops unapplied
                    // toggles, while the back action only navigates up.
                    viewModel.resetPendingFacets()
                    onClickClose()
                }
            )

            // weight(1f) gives the list the height left between toolbar and button, keeping the
            // button pinned at the bottom.
            Content(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                viewModel = viewModel,
                filterOptionsInternal = filterOptionsInternal
            )

            // Resolved during composition because stringResource is composable and cannot be
            // called inside the click lambda.
            val filterTitleWithValues = stringResource(R.string.filter_title_with_values)
            // Inside the click, the filter text is updated before listeners are notified, and the
            // caller's onClickApply runs last.
            ApplyButton(viewModel.hasChangesState) {
                viewModel.updateFilterText(filterTitleWithValues)
                viewModel.notifyFiltersChanged()
                onClickApply()
            }
        }
    }
}

@Composable
private fun Content(
    modifier: Modifier,
    viewModel: FilterViewModel,
    filterOptionsInternal: FilterOptionsInternal
) {
    // isAlphabetic alone chooses the layout; PACKAGES and CONTAINER_DESCRIPTIONS have handlers in
    // both lists, and the one that runs depends on this flag.
    if (filterOptionsInternal.isAlphabetic) {
        AlphabeticList(
            modifier = modifier,
            viewModel = viewModel,
            filterOptionsInternal = filterOptionsInternal
        )
    } else {
        RegularList(
            modifier = modifier,
            viewModel = viewModel,
            filterOptionsInternal = filterOptionsInternal
        )
    }
}

/**
 * Sorting before groupBy keeps sections in letter order, because groupBy preserves encounter
 * order: "Beer", "Ale", "Amber" become ('A', [Ale, Amber]) and ('B', [Beer]). Sorting is
 * case-sensitive, so "ale" and "Ale" land in separate sections, and first() throws on an option
 * with empty text.
 */
@Composable
private fun AlphabeticList(
    modifier: Modifier,
    viewModel: FilterViewModel,
    filterOptionsInternal: FilterOptionsInternal
) {
    // Options sorted by text and grouped by their first letter
    val sortedList = filterOptionsInternal.options
        .sortedBy { it.text }
        .groupBy { option -> option.text.first() }
        .map { Pair(it.key, it.value) }

    ListItems(modifier, filterOptionsInternal) {
        // Each letter section is one lazy item holding its header row and all of its checkboxes,
        // so a section is composed as a whole.
        items(sortedList) { section ->
            // Section letter label
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.horizontal_padding))
                    .testTag("Section"),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = section.first.toString(),
                    fontSize = textSizeResource(R.dimen.section_text_size),
                    fontFamily = WorkSansFontFamily,
                    fontWeight = FontWeight(integerResource(R.integer.section_font_weight)),
                    color = colorResource(R.color.section_text_color),
                    modifier = Modifier.testTag("Section Text")
                )
                Spacer(
                    modifier = Modifier
                        .padding(start = dimensionResource(R.dimen.horizontal_padding))
                )
                Divider()
            }
            // Options list
            section.second.forEach { option ->
                DSMCheckbox(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.horizontal_padding)),
                    DSMCheckBoxState(Variant.DEFAULT, option.checked),
                    DSMCheckBoxOption(filterOptionsInternal.filter.index.toString(), option.text)
                ) { _, isChecked ->
                    val filterTargetEnum = FilterEnum.fromPosition(filterOptionsInternal.filter.index)
                    // Only these eight filters are handled here; any other enum leaves
                    // pendingFacets unchanged, though commitFacets below still runs.
                    when (filterTargetEnum) {
                        FilterEnum.BRAND -> {
                            // toMutableList copies the current options, so the existing facet's
                            // list is never mutated in place; the field is replaced with the
                            // rebuilt item, or null when empty.
                            viewModel.pendingFacets.brands = toggleFacetOption(
                                viewModel.pendingFacets.brands?.options?.toMutableList(),
                                isChecked, option.text
                            )
                        }
                        FilterEnum.SUPPLIER -> {
                            viewModel.pendingFacets.suppliers = toggleFacetOption(
                                viewModel.pendingFacets.suppliers?.options?.toMutableList(),
                                isChecked, option.text
                            )
                        }
                        FilterEnum.VENDOR_DISPLAY_NAME -> {
                            viewModel.pendingFacets.vendorDisplayName = toggleFacetOption(
                                viewModel.pendingFacets.vendorDisplayName?.options?.toMutableList(),
                                isChecked, option.text
                            )
                        }
                        FilterEnum.COUNTRY_OF_ORIGIN -> {
                            viewModel.pendingFacets.countriesOfOrigin =
                                toggleFacetOption(
                                    viewModel.pendingFacets.countriesOfOrigin?.options
                                        ?.toMutableList(),
                                    isChecked, option.text
                                )
                        }
                        FilterEnum.PRODUCT_STYLE -> {
                            viewModel.pendingFacets.productStyle = toggleFacetOption(
                                viewModel.pendingFacets.productStyle?.options
                                    ?.toMutableList(),
                                isChecked, option.text
                            )
                        }
                        FilterEnum.PRODUCT_CATEGORY -> {
                            viewModel.pendingFacets.productCategory = toggleFacetOption(
                                viewModel.pendingFacets.productCategory?.options
                                    ?.toMutableList(),
                                isChecked, option.text
                            )
                        }
                        FilterEnum.PACKAGES -> {
                            viewModel.pendingFacets.packageNames = toggleFacetOption(
                                viewModel.pendingFacets.packageNames?.options
                                    ?.toMutableList(),
                                isChecked, option.text
                            )
                        }
                        // The elvis fallback gives the same result as passing null, since
                        // toggleFacetOption substitutes an empty list itself.
                        FilterEnum.CONTAINER_DESCRIPTIONS -> {
                            viewModel.pendingFacets.fullContainerDescriptions =
                                toggleFacetOption(
                                    viewModel.pendingFacets.fullContainerDescriptions?.options
                                        ?.toMutableList() ?: mutableListOf(),
                                    isChecked, option.text
                                )
                        }
                        else -> {
                        }
                    }
                    // Runs after every toggle, whether or not a facet field was changed.
                    viewModel.commitFacets()
                }
            }
        }
    }
}

@Composable
private fun RegularList(
    modifier: Modifier,
    viewModel: FilterViewModel,
    filterOptionsInternal: FilterOptionsInternal
) {
    // Captured during composition because LocalContext.current cannot be read inside the checkbox
    // callback, which needs resources for label conversion.
    val context = LocalContext.current
    ListItems(modifier, filterOptionsInternal) {
        items(filterOptionsInternal.options) { item: CheckboxOption ->
            DSMCheckbox(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.horizontal_padding)),
                DSMCheckBoxState(Variant.DEFAULT, item.checked),
                DSMCheckBoxOption(filterOptionsInternal.filter.index.toString(), item.text)
            ) { _, isChecked ->
                when (FilterEnum.fromPosition(filterOptionsInternal.filter.index)) {
                    // Only this branch sets isAbv, so stored alcohol values are range strings
                    // rather than labels.
                    FilterEnum.ALCOHOL_PERCENTAGE -> {
                        viewModel.pendingFacets.abv = toggleFacetOptionWithResources(
                            viewModel.pendingFacets.abv?.options?.toMutableList(),
                            isChecked,
                            item.text,
                            context.resources,
                            isAbv = true
                        )
                    }
                    // The same pendingFacets field is also edited by the alphabetic list, but this
                    // path uses toggleFacetOptionWithResources with isAbv false, which stores
                    // labels unchanged.
                    FilterEnum.PACKAGES -> {
                        viewModel.pendingFacets.packageNames = toggleFacetOptionWithResources(
                            viewModel.pendingFacets.packageNames?.options?.toMutableList(),
                            isChecked,
                            item.text,
                            context.resources
                        )
                    }
                    FilterEnum.CONTAINER_DESCRIPTIONS -> {
                        viewModel.pendingFacets.fullContainerDescriptions = toggleFacetOptionWithResources(
                            viewModel.pendingFacets.fullContainerDescriptions?.options
                                ?.toMutableList(),
                            isChecked,
                            item.text,
                            context.resources
                        )
                    }
                    FilterEnum.CONTAINER_TYPE -> {
                        viewModel.pendingFacets.containers = toggleFacetOptionWithResources(
                            viewModel.pendingFacets.containers?.options?.toMutableList(),
                            isChecked,
                            item.text,
                            context.resources
                        )
                    }
                    else -> {}
                }
                // Called after every toggle, including filters that fall through the else branch.
                viewModel.commitFacets()
            }
        }
    }
}

@Composable
private fun ListItems(
    modifier: Modifier,
    filterOptionsInternal: FilterOptionsInternal,
    content: LazyListScope.() -> Unit
) {
    // The title is always the first lazy item, ahead of any content the caller adds.
    LazyColumn(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        item {
            // The title comes from a string array indexed by filter index, the same index used for
            // the toolbar title.
            ListTitle(
                stringArrayResource(R.array.filter_list_titles)[filterOptionsInternal.filter.index],
                "Filter Options List Title"
            )
        }
        content()
    }
}

/**
 * Returns the facet after adding or removing optionName, or null once no option remains, which
 * clears that facet.
 */
private fun toggleFacetOption(
    options: MutableList<String>?,
    checked: Boolean,
    optionName: String
): ShopexFacetItem? {
    // A null list means nothing is selected yet, so toggling starts from empty.
    val list = options ?: mutableListOf()
    if (checked) {
        // add appends without checking, so checking an option already present stores it twice.
        list.add(optionName)
    } else {
        // remove drops only the first match, and does nothing when optionName is absent.
        list.remove(optionName)
    }
    // Example: options ["Ale"] with "Ale" unchecked leaves [], so null is returned instead of an
    // empty facet.
    return when {
        list.isNotEmpty() -> ShopexFacetItem(options = list.toList())
        else -> null
    }
}

/**
 * @param isAbv if true, converts option names to range values (e.g. "0.0-0.0")
 */
private fun toggleFacetOptionWithResources(
    options: MutableList<String>?,
    checked: Boolean,
    optionName: String,
    resources: Resources,
    isAbv: Boolean = false
): ShopexFacetItem? {
    // Same toggle as toggleFacetOption, except abv entries are compared and stored as range
    // values.
    val list = options ?: mutableListOf()
    if (checked) {
        // The raw label is added here and converted with the rest of the list below.
        list.add(optionName)
    } else {
        // Stored abv options are range values, so the label is converted before removal
        val valueToRemove = if (isAbv) toRangeValue(resources, optionName) else optionName
        // For abv, unchecking "40% - 50%" removes "40-50", the form the value was stored in.
        list.remove(valueToRemove)
    }
    return if (list.isNotEmpty()) {
        val values = list.toList()
        // Convert to range values only for abv
        val rangeValues = if (isAbv) {
            // Entries already in range form pass through unchanged, since they contain no "% - "
            // or trailing "%": stored ["0.0-0.0"] plus checked "40% - 50%" becomes ["0.0-0.0",
            // "40-50"].
            values.map { toRangeValue(resources, it) }
        } else {
            values
        }
        // The facet holds an immutable copy, so later edits to list do not reach it.
        ShopexFacetItem(options = rangeValues)
    } else {
        // An empty list clears the facet rather than storing an empty item.
        null
    }
}

/**
 * Converts an abv option label to its "min-max" range value:
 * the no-alcohol label becomes "0.0-0.0", the "or more" label becomes "40.0-100.0",
 * and "a% - b%" becomes "a-b".
 */
private fun toRangeValue(resources: Resources, value: String): String {
    // The no-alcohol label must match the resource string exactly to map to the zero range.
    if (value == resources.getString(R.string.filter_abv_no_alcohol)) {
        return "0.0-0.0"
    }
    // The "or more" label is a format string, so the "%s" placeholder is stripped before the
    // containment test.
    val abvOrMoreLabel = resources.getString(R.string.filter_abv_or_more)

    return when {
        // This check comes before the generic conversion, so any value containing the cleaned "or
        // more" text maps to the fixed "40.0-100.0" whatever number it shows.
        value.contains(abvOrMoreLabel.replace("%s", "").cleanUp()) -> "40.0-100.0"
        else -> value
            // "40% - 50%" -> "40-50%"
            .replace("% - ", "-")
            // "40-50%" -> "40-50"
            .removeSuffix("%")
    }
}
