/*
 * Shows a set of package variants as selectable items through the design system's OptionSelect,
 * each displaying its variant name with the enabled and selected flags taken straight from props.
 * The component holds no selection state of its own: a tap reports an index, which is mapped back
 * to the matching VariantOptionItemProps and handed to onItemClicked, so the caller must supply
 * new props for the highlighted item to change. A preview renders two sample variants.
 */
package com.dranero.android.rewards.compose.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.dranero.android.beesdatasource.datasource.browse.model.ItemPackageId
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.components.hexadsm.optionselect.OptionItem
import com.dranero.android.beesdsm.components.hexadsm.optionselect.OptionSelectParameters
import com.dranero.android.beesdsm.components.hexadsm.optionselect.compose.OptionSelect
import com.dranero.android.rewards.base.extensions.testTag
import com.dranero.android.rewards.data.domain.model.VariantOptionItemProps
import com.dranero.android.rewards.data.domain.model.VariantSelectorProps

import com.dranero.android.beesdsm.beescustomerdsm.extensions.TextStyles
import com.dranero.android.rewards.R

@Composable
fun VariantSelectorComponent(
    modifier: Modifier = Modifier,
    props: VariantSelectorProps,
    onItemClicked: (VariantOptionItemProps) -> Unit,
) {
    // The outer modifier is passed in by the caller, while every item gets the same top and end
    // spacing plus a shared test tag.
    OptionSelect(
        modifier = modifier.testTag("VARIANT_SELECTOR_COMPONENT"),
        itemModifier = Modifier
            .padding(
                top = dimensionResource(R.dimen.variantItemSpacing),
                end = dimensionResource(R.dimen.variantItemSpacing)
            )
            .testTag("VARIANT_SELECTOR_ITEM"),
        parameters = OptionSelectParameters(
            items = props.variants.map { variant ->
                OptionItem(
                    isEnabled = variant.isEnabled,
                    isSelected = variant.isSelected,
                    content = {
                        Text(
                            text = variant.variantName,
                            fontSize = textSizeResource(R.dimen.variantTextSize),
                            style = TextStyles.paragraphSecondary()
                        )
                    }
                )
            }
        ),
        onItemClicked = { index ->
            onItemClicked(props.variants[index])
        }
    )
}

@Preview
@Composable
fun VariantSelectorComponentPreview() {
    // Both samples are enabled and only Unit is selected; the no-op click handler means tapping in
    // the preview never moves the selection.
    val items = listOf(
        VariantOptionItemProps(
            variant = ItemPackageId.UNIT,
            variantName = "Unit",
            isEnabled = true,
            isSelected = true
        ),
        VariantOptionItemProps(
            variant = ItemPackageId.BOX,
            variantName = "Box",
            isEnabled = true,
            isSelected = false
        ),
    )

    val props = VariantSelectorProps(variants = items)

    VariantSelectorComponent(
        props = props,
        onItemClicked = {}
    )
}
