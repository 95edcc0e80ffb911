/*
 * Lays out a row of quick order buttons, choosing between two layouts from the props flags. When
 * isDTaaS or isRegulars is true, only the secondary show-all button is drawn, at contained width
 * and aligned to the start. Otherwise a primary add-all button comes first, and both buttons get
 * the same custom width. That width comes from the row's pixel width, which the row writes into
 * remembered state after layout. Clicks call the nullable lambdas in the actions object and do
 * nothing when one is null.
 */
package com.dranero.android.beerrecommender.ui.components.compose.quickorderbuttons

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.dranero.android.beerrecommender.R
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonWidth
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun QuickOrderButtons(
    modifier: Modifier = Modifier,
    props: QuickOrderButtonsProps,
    actions: QuickOrderButtonsActions
){

    val isRegularsBannerVisible = props.isDTaaS || props.isRegulars

    // Starts at 0 until the first layout pass reports the row width in pixels; each update
    // triggers a recomposition with the new size.
    var rowSize by remember { mutableStateOf(0) }
    // Total spacing taken off the row width, set at three times bz_space_4 and converted to pixels
    // below.
    val spaceSize = dimensionResource(R.dimen.bz_space_4) * 3
    val density = LocalDensity.current
    // Each button gets half of the row width left after the spacing
    val sizeWidth = (rowSize - with(density) { spaceSize.toPx() }) / 2
    Row(
        modifier = modifier
            .fillMaxWidth()
            .onGloballyPositioned { layoutCoordinates ->
                rowSize = layoutCoordinates.size.width
            }
            .semantics { testTagsAsResourceId = true },
        horizontalArrangement = getArrangement(isRegularsBannerVisible),
        verticalAlignment = Alignment.CenterVertically
    ){
        // In this branch each button's pixel width is truncated to an Int before it becomes dp;
        // e.g. a 1000 px row with 48 px of spacing gives (1000 - 48) / 2 = 476 px per button.
        if(!isRegularsBannerVisible){
            Button(
                parameters = Parameters(
                    width = ButtonWidth.CUSTOM,
                    text = props.addAllButtonText.orEmpty(),
                    variant = ButtonVariant.PRIMARY,
                    buttonId = "hexa_algo_add_all_button",
                ),
                onClick = {
                    actions.addAllAction?.invoke()
                },
                modifier = Modifier.testTag("addAllButton").width(with(density) { sizeWidth.toInt().toDp() })
            )
        }
        // Shown in both layouts; it gets the computed width only when the add-all button is also
        // present.
        Button(
            parameters = Parameters(
                width = getButtonWidth(isRegularsBannerVisible),
                text = props.showAllButtonText.orEmpty(),
                variant = ButtonVariant.SECONDARY,
                buttonId = "hexa_algo_show_all_button",
            ),
            onClick = {
                actions.showAllAction?.invoke()
            },
            modifier = Modifier.testTag("showAllButton")
                .let { if (isRegularsBannerVisible) it else it.width(with(density) { sizeWidth.toInt().toDp() }) }
        )
    }
}
