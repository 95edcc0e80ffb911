/*
 * Draws a fixed-height white bar with a filter dropdown button on the left and a sort dropdown
 * button on the right, and passes the screen's filter and sort setup to the shared
 * FilterViewModel. The setup is written to the view model once, when the component first enters
 * composition. Both button labels are read from view model state, so the bar redraws when that
 * state changes. When there is no state value, each label falls back to a string resource. Each
 * button runs its click callback first and then navigates. Both buttons go to the same fragment,
 * and the only difference is the route argument sent with it.
 */
package com.dranero.android.shopexcommons.shared_components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.core.os.bundleOf
import androidx.navigation.NavController

import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import com.dranero.android.beesdsm.components.hexadsm.dropdown.Size
import com.dranero.android.beesdsm.components.hexadsm.dropdown.State
import com.dranero.android.beesdsm.components.hexadsm.dropdown.dropdownbutton.ParametersDropdownButton
import com.dranero.android.beesdsm.components.hexadsm.dropdown.dropdownbutton.Variant
import com.dranero.android.beesdsm.components.hexadsm.dropdown.dropdownbutton.compose.DropdownButton
import com.dranero.android.beesdsm.components.hexadsm.icon.Icon
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Size as IconSize
import com.dranero.android.beesdsm.extensions.compose.clickableNoRipple
import com.dranero.android.shopexcommons.ui.fragments.compose.FilterSortNavigation
import com.dranero.android.shopexcommons.ui.viewmodels.FilterViewModel

import unnamed.FilterSortProperties
import androidx.compose.ui.graphics.Color
import com.dranero.android.shopexcommons.R

/**
 * The click callbacks are for the caller's side effects, such as tracking, and they run before
 * navigation. The optional goToFilter and goToSortBy callbacks receive a ready-made navigation
 * action, so the host can open the filter or sort screens from outside the bar.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun FilterSortComponent(
    navController: NavController,
    viewModel: FilterViewModel,
    filterSortProperties: FilterSortProperties?,
    filterClicked: () -> Unit,
    sortClicked: (selectedSortName: String, dropDownTitle: String) -> Unit,
    onChanged: (shopexFilters: ShopexFilters?, shopexSortBy: ShopexSortBy?) -> Unit,
    goToFilter: ((onClick: () -> Unit) -> Unit)? = null,
    goToSortBy: ((onClick: () -> Unit) -> Unit)? = null,
    showingProductsFromAllStores: Boolean = false,
) {
    // Hands the initial filter/sort state to the view model once.
    LaunchedEffect(Unit) {
        // LaunchedEffect keyed on Unit runs only on the first composition. If filterSortProperties
        // or onChanged change later, the new values are not copied into the view model. A null
        // filterSortProperties writes null into all three option fields.
        viewModel.lastResponseFacets = filterSortProperties?.facets
        viewModel.sortOptionsItems = filterSortProperties?.sortOptionsItems
        viewModel.filterOptionsItems = filterSortProperties?.filterOptionsItems
        // Stores the caller's callback so the view model can report new ShopexFilters and
        // ShopexSortBy values.
        viewModel.onFilterChanged = onChanged
        viewModel.setFilterOpen(showingProductsFromAllStores)
        // Each host hook is given a lambda that navigates when called. If the hook is null,
        // nothing is invoked.
        goToFilter?.invoke { navigateToFilterOptions(navController) }
        goToSortBy?.invoke { navigateToSortOptions(navController) }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .semantics { testTagsAsResourceId = true }
            .testTag("Filter Sort Component")
    ) {
        // The Divider is placed barHeight down inside the Box, so its transparent line and its
        // shadow sit just under the Row.
        val barHeight = dimensionResource(R.dimen.bar_height)
        Divider(
            modifier = Modifier
                .padding(top = barHeight)
                .shadow(dimensionResource(R.dimen.bar_spacing)),
            color = Color.Transparent,
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(barHeight)
                .background(Color.White)
                .padding(horizontal = dimensionResource(R.dimen.bar_spacing)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Shows formattedFilterTextState while it is non-null and the generic filter label
            // otherwise.
            FilterSortDropdownButton(
                text = (viewModel.formattedFilterTextState.value ?: stringResource(R.string.filter_label)),
                icon = Name.FILTER_ICON,
                tag = "Filter Dropdown Button",
                layoutId = R.id.filterDropdownLayout,
                componentId = R.id.filterDropdownComponent,
                textViewId = R.id.filterDropdownText,
                iconId = R.id.filterDropdownIcon,
            ) {
                filterClicked()
                navigateToFilterOptions(navController)
            }
            // This weighted Spacer takes up all the free width in the Row, which pushes the sort
            // button to the end.
            Spacer(modifier = Modifier.weight(1.0f))
            val sortBy = stringResource(R.string.sort_label)
            val buttonName = stringResource(R.string.sort_button_name)
            FilterSortDropdownButton(
                text = (viewModel.filterTextState.value ?: sortBy),
                icon = Name.SORT,
                tag = "Sort Dropdown Button",
                layoutId = R.id.sortDropdownLayout,
                componentId = R.id.sortDropdownComponent,
                textViewId = R.id.sortDropdownText,
                iconId = R.id.sortDropdownIcon,
            ) {
                // Reports the current sort text, or the generic sort label when filterText is
                // null, together with the button name used as the dropdown title.
                sortClicked(viewModel.filterText ?: sortBy, buttonName)
                navigateToSortOptions(navController)
            }
        }
    }
}

/**
 * Builds a small text-and-icon DropdownButton whose tap calls navigate with no ripple. The view id
 * arguments are optional and are passed to the button parameters unchanged.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun FilterSortDropdownButton(
    text: String,
    icon: Name,
    tag: String,
    layoutId: Int? = null,
    componentId: Int? = null,
    textViewId: Int? = null,
    iconId: Int? = null,
    navigate: () -> Unit,
) {
    DropdownButton(
        parameters = ParametersDropdownButton(
            text,
            null,
            Size.SMALL,
            Variant.TEXT_ICON,
            State.DEFAULT,
            Icon(LocalContext.current, Parameters(IconSize.MEDIUM, icon)),
            layoutDropdown = layoutId,
            dropdownButtonId = componentId,
            textViewId = textViewId,
            iconLeftId = iconId,
        ),
        modifier = Modifier
            .clickableNoRipple { navigate() }
            .testTag(tag)
            .semantics {
                // Exposes the test tag as a resource id for UI tests, and uses the visible label
                // as the accessibility description.
                testTagsAsResourceId = true
                contentDescription = text
            },
    )
}

fun navigateToFilterOptions(navController: NavController) {
    navController.openFilterOptions()
}

fun navigateToSortOptions(navController: NavController) {
    navController.openSortOptions()
}

/**
 * The filter and sort screens use the same destination, filterSortFragment. The screen shown is
 * chosen by the value stored under the "Route" key.
 */
fun NavController.navigateToRoute(route: String) {
    navigate(R.id.filterSortFragment, bundleOf("Route" to route))
}

/**
 * Sends the FILTER_OPTIONS route. openSortOptions below sends SORT_OPTIONS in the same way.
 */
fun NavController.openFilterOptions() {
    navigateToRoute(FilterSortNavigation.FILTER_OPTIONS.route)
}

fun NavController.openSortOptions() {
    navigateToRoute(FilterSortNavigation.SORT_OPTIONS.route)
}
