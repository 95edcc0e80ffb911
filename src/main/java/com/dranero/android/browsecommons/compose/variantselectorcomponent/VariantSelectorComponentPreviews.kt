/*
 * Shows the variant selector in the IDE preview with two package variants and wires the click
 * action to local state, so tapping an option moves the selection. The remembered props are
 * replaced on each click, which recomposes the component with the new flags.
 */
package com.dranero.android.browsecommons.compose.variantselectorcomponent

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdatasource.datasource.browse.model.ItemPackageId
import unnamed.VariantItem
import unnamed.VariantSelectorProps

@Preview(showBackground = true)
@Composable
fun VariantSelectorPreview() {
    // Remembered so the props survive recomposition; it starts with Unit selected and Box not.
    var props by remember { mutableStateOf(
        VariantSelectorProps(
            variants = listOf(
                VariantItem(
                    id = ItemPackageId.UNIT,
                    label = "Unit",
                    isSelected = true
                ),
                VariantItem(
                    id = ItemPackageId.BOX,
                    label = "Box",
                    isSelected = false
                )

            )
        )
    ) }

    // Each click rebuilds every variant and selects only those whose id equals the clicked one.
    // Tapping Box gives Unit false and Box true, while tapping the already selected Unit leaves
    // the selection unchanged.
    VariantSelectorComponent(
        modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp),
        itemModifier = Modifier.padding(bottom = 8.dp),
        props = props,
        actions = VariantSelectorActions(
            onVariantClicked = { clickedVariant ->
                val updatedVariants = props.variants.map { variant ->
                    variant.copy(
                        isSelected = clickedVariant.id == variant.id,
                    )
                }
                props = props.copy(variants = updatedVariants)
            },
        ),
    )
}
