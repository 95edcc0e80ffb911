/*
 * Draws a full-width filter-and-sort bar: a white row with up to two dropdown buttons, above a
 * transparent divider whose shadow shows under the row. The Boolean RenderComponent helper decides
 * what appears at two levels: the whole bar needs props.hasEnabledFilterOrSort(), and each button
 * needs its own enabled flag. The local DropdownButton wrapper fixes the styling of both buttons.
 * A touch first reports the click through FilterSortActions, then calls openFilter or openSort
 * with the props.
 */
package com.dranero.android.shopexcommons.shared_components.compose.filtersort

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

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

import unnamed.FilterSortProps
import androidx.compose.ui.graphics.Color
import com.dranero.android.shopexcommons.R

/**
 * Nothing is composed when hasEnabledFilterOrSort() is false, and modifier applies only to the
 * outer Box, not to the row or buttons.
 */
@Composable
public fun FilterSortComponent(
    modifier: Modifier = Modifier,
    props: FilterSortProps,
    actions: FilterSortActions,
) {
    props.hasEnabledFilterOrSort().RenderComponent {
        Box(modifier = modifier.testTag("filter_sort_tag").fillMaxWidth()) {
            val barHeight = dimensionResource(id = R.dimen.bar_height)
            // The top padding of barHeight puts the divider at the row's bottom edge. Because the
            // divider is transparent, only its bar_spacing shadow is visible.
            Divider(
                modifier = Modifier
                    .padding(top = barHeight)
                    .shadow(elevation = dimensionResource(id = R.dimen.bar_spacing)),
                color = Color.Transparent
            )
            // The receiver scope exposes the selected filter and sort texts and the option items. props is
            // still passed whole to openFilter and openSort.
            with(props) {
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .height(barHeight)
                    .background(Color.White)
                    .padding(horizontal = dimensionResource(id = R.dimen.bar_spacing)),
                    verticalAlignment = Alignment.CenterVertically) {
                    // If filterFirebaseInfo or enabled is null, the call is skipped, so the button
                    // is hidden just as when enabled is false.
                    filterFirebaseInfo?.enabled?.RenderComponent {
                        DropdownButton(
                            text = selectedFilterText ?: stringResource(id = R.string.filter_label),
                            icon = Name.FILTER_ICON,
                            tag = "filter_dropdown_button_tag",
                            onTouch = {
                                actions.filterClicked()
                                actions.openFilter(props)
                            }
                        )
                        // The weighted spacer takes the remaining width and pushes the sort button
                        // to the right end. It exists only with the filter button, so a sort
                        // button shown alone sits at the left.
                        Spacer(modifier = Modifier.weight(1f))
                    }

                    sortFirebaseInfo?.enabled?.RenderComponent {
                        // stringResource is composable and cannot run inside the onTouch lambda,
                        // so both strings are read during composition and captured.
                        val sortBy = stringResource(id = R.string.sort_label)
                        val buttonName = stringResource(id = R.string.sort_button_name)
                        DropdownButton(
                            text = selectedSortByText ?: sortBy,
                            icon = Name.SORT,
                            tag = "sort_dropdown_button_tag",
                            onTouch = {
                                // The selected sort option is reported, falling back to the default label
                                actions.sortClicked(selectedSortByText ?: sortBy, buttonName)
                                actions.openSort(props)
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Wraps the design-system DropdownButton with small size, the text-and-icon variant, the default
 * state and a medium icon. The inner call resolves to the library overload that takes
 * ParametersDropdownButton.
 */
@Composable
fun DropdownButton(
    text: String,
    icon: Name,
    tag: String,
    onTouch: () -> Unit,
) {
    // Touches reach onTouch through clickableNoRipple on the modifier, and tag becomes the node's
    // test tag.
    DropdownButton(
        ParametersDropdownButton(
            text,
            null,
            Size.SMALL,
            Variant.TEXT_ICON,
            State.DEFAULT,
            Icon(LocalContext.current, Parameters(IconSize.MEDIUM, icon))
        ),
        modifier = Modifier
            .testTag(tag)
            .clickableNoRipple(onTouch)
    )
}

/** Renders [slot] only when the receiver is true. */
@Composable
fun Boolean.RenderComponent(slot: @Composable () -> Unit) {
    if (this) {
        slot()
    }
}
