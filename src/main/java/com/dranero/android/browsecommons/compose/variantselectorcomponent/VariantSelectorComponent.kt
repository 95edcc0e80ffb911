/*
 * Renders a list of variants as a single-selection grid of options and reports taps back as
 * variant objects. Each variant becomes an option item whose enabled and selected flags come
 * straight from the props. A tapped position is mapped back to the variant at that position before
 * the action callback runs. The function keeps no selection state of its own, so a caller must
 * pass new props for the shown selection to change.
 */
package com.dranero.android.browsecommons.compose.variantselectorcomponent

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.components.hexadsm.optionselect.Display
import com.dranero.android.beesdsm.components.hexadsm.optionselect.OptionItem
import com.dranero.android.beesdsm.components.hexadsm.optionselect.OptionSelectParameters
import com.dranero.android.beesdsm.components.hexadsm.optionselect.Type
import com.dranero.android.beesdsm.components.hexadsm.optionselect.Variant
import com.dranero.android.beesdsm.components.hexadsm.optionselect.compose.OptionSelect
import com.dranero.android.browsecommons.R.dimen as BackgroundColors
import unnamed.VariantSelectorProps
import unnamed.WorkSansTextStyles

@Composable
fun VariantSelectorComponent(
    modifier: Modifier = Modifier,
    itemModifier: Modifier = Modifier,
    props: VariantSelectorProps,
    actions: VariantSelectorActions,
) {
    // Built with map, so option index i always matches props.variants[i], and the click handler
    // below relies on that order. An empty variant list yields an empty grid.
    val options = props.variants.map {
        OptionItem(
            isEnabled = !it.isDisabled,
            isSelected = it.isSelected,
            content = {
                Text(
                    text = it.label,
                    fontSize = textSizeResource(BackgroundColors.variantLabelTextSize),
                    style = WorkSansTextStyles.bodyLarge
                )
            }
        )
    }

    // Test tags are chained onto the caller's modifiers. Taps arrive as an index, and getOrNull
    // turns an index outside the variant list into a no-op instead of an exception. For example,
    // index 1 over Unit and Box yields Box.
    OptionSelect(
        modifier = modifier.testTag("VARIANT_SELECTOR_COMPONENT"),
        itemModifier = itemModifier.testTag("VARIANT_SELECTOR_ITEM"),
        parameters = OptionSelectParameters(
            items = options,
            variant = Variant.SINGLE_SELECTION,
            type = Type.DEFAULT,
            display = Display.GRID,
        ),
        onItemClicked = { index ->
            props.variants.getOrNull(index)?.let { actions.onVariantClicked(it) } },
    )
}
