/*
 * Renders a pill-shaped search row with a leading search icon, a text field that fills the
 * remaining width, and a clear icon. Size, error border, filter padding and an optional click
 * handler come from SearchParameters and the nullable lambdas. The text is held by the caller:
 * edits and clearing go out through onValueChange, and the new text comes back in parameters. The
 * focus requester and keyboard controller are shared by the text field and the clear action so
 * that clearing can return focus to the field.
 */
package com.dranero.android.beesdsm.components.hexadsm.search.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.search.FilterButton
import com.dranero.android.beesdsm.components.hexadsm.search.SearchParameters
import com.dranero.android.beesdsm.components.hexadsm.search.SizeSearch
import com.dranero.android.beesdsm.extensions.compose.applyModifier
import com.dranero.android.beesdsm.extensions.compose.clickableNoRipple

@Composable
internal fun SearchInputText(
    parameters: SearchParameters,
    onValueChange: (String) -> Unit,
    onSearchedValue: () -> Unit,
    filter: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    // Recomputed from parameters.text on every recomposition, so the clear icon's visibility
    // follows the text the caller passes back in. Whitespace-only text counts as filled here
    // because this check uses isNotEmpty.
    var isFilled = parameters.text.isNotEmpty()
    // Only LARGE gives a 48dp height and bz_space_2 padding. Every other size gets 40dp and
    // bz_space_1.
    val hasLargeSize = parameters.sizeVal == SizeSearch.LARGE
    val spaceTwo = dimensionResource(id = R.dimen.bz_space_2)
    val spaceOne = dimensionResource(id = R.dimen.bz_space_1)
    Row(
        modifier = Modifier
            .background(
                color = colorResource(id = R.color.bz_color_interface_surface_primary),
                shape = RoundedCornerShape(
                    dimensionResource(
                        id = R.dimen.bz_radius_full
                    )
                )
            )
            .applyModifier(parameters.isError) {
                // Wrapped in composed so the composable dimensionResource and colorResource
                // lookups can run inside the modifier lambda. It is passed to applyModifier
                // together with parameters.isError.
                Modifier.composed {
                    border(
                        width = dimensionResource(id = R.dimen.bz_border_hairline),
                        color = colorResource(id = R.color.bz_color_semantic_error_text),
                        shape = RoundedCornerShape(
                            dimensionResource(id = R.dimen.bz_radius_full)
                        ),
                    )
                }
            }
            .height(if (hasLargeSize) 48.dp else 40.dp)
            .padding(
                end = if (hasLargeSize) spaceTwo else spaceOne,
                start = if (parameters.filterButtonVal == FilterButton.ON && filter != null) {
                    // Start padding is added only when the filter button is ON and a filter
                    // composable was supplied. Otherwise the row starts at 0dp. For example, LARGE
                    // with the filter ON gets bz_space_2 on both ends.
                    if (hasLargeSize) spaceTwo else spaceOne
                } else 0.dp
            )
            .applyModifier(onClick != null) {
                // The lambda captures the nullable onClick, so it is invoked with a safe call.
                Modifier.clickableNoRipple { onClick?.invoke() }
            }
            .testTag("rowInputText"),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        SearchIcon(
            enabled = parameters.enabled,
            isLarge = hasLargeSize,
            filterButton = parameters.filterButtonVal,
            isFilled = isFilled,
            filter = filter,
        )
        // weight(1f) gives the field all the width left after the two icons.
        Row(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
        ) {
            // The wrapped callback forwards the text and then sets isFilled from isNotBlank, which
            // differs from the isNotEmpty check used at the top.
            SearchBasicTextField(
                parameters = parameters,
                isLarge = hasLargeSize,
                focusRequester = focusRequester,
                keyboardController = keyboardController,
                onSearchedValue = onSearchedValue,
                onValueChange = {
                    onValueChange.invoke(it)
                    isFilled = it.isNotBlank()
                }
            )
        }

        // Clearing sends an empty string to the caller. With hasAutoFocus set, it then refocuses
        // the field and shows the keyboard. show is skipped when no keyboard controller is
        // available.
        DeleteSearchIcon(
            isVisible = isFilled,
            enabled = parameters.enabled,
            onDelete = {
                onValueChange.invoke("")
                isFilled = false
                if (parameters.hasAutoFocus) {
                    focusRequester.requestFocus()
                    keyboardController?.show()
                }
            }
        )
    }
}
