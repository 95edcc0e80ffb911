/*
 * Renders a group of options through the design system's OptionSelect. Children are turned into
 * item parameters once, at construction. A saveable list holds one selected flag per item, in the
 * same order, and each composition builds an OptionItem from the item and flag at the same index.
 * The click callback receives that index, updates the flags by the group's variant and sends the
 * item's action to the delegate. Look fields (variant, type, corner, elevation, selector, display)
 * come from the group's parameters.
 */
package com.dranero.android.beesdsm.beessduidsm.components.optionselect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.dranero.android.beesdsm.beessduidsm.models.OptionSelectItemUIParameters
import com.dranero.android.beesdsm.beessduidsm.models.OptionSelectUIParameters
import com.dranero.android.beesdsm.components.hexadsm.optionselect.OptionItem
import com.dranero.android.beesdsm.components.hexadsm.optionselect.OptionSelectParameters
import com.dranero.android.beesdsm.components.hexadsm.optionselect.Variant
import com.dranero.android.beesdsm.components.hexadsm.optionselect.compose.OptionSelect

/**
 * A group of options. A tap selects the option (single selection: only it; multiple: it is
 * toggled) and sends that option's action; disabled options take no taps.
 */
@RegisterComponent(name = "optionSelect")
class OptionSelectUIComponent(private val parameters: OptionSelectUIParameters) : UIComponent<UIDelegate> {

    override val nodeId: String = parameters.nodeId

    /**
     * A child that is an OptionSelectItemUIComponent gives its own parameters. Any other child
     * becomes an item with default fields that wraps it, so it is enabled, unselected and has no
     * action. A null children list gives no items.
     */
    private val items: List<OptionSelectItemUIParameters> =
        parameters.children.orEmpty().map { child ->
            (child as? OptionSelectItemUIComponent)?.parameters ?: OptionSelectItemUIParameters(child = child)
        }

    @Composable
    override fun CreateView(delegate: UIDelegate) {
        // Holds one flag per item, seeded from isSelected, where null counts as false. It is saved
        // as a plain List<Boolean> and restored as a snapshot list, so writes to it recompose the
        // group.
        val selected = rememberSaveable(saver = listSaver(), init = {
            items.map { it.isSelected == true }.toMutableStateList()
        })
        OptionSelect(
            modifier = Modifier.testTag("optionSelect"),
            parameters = OptionSelectParameters(
                items = items.mapIndexed { index, item ->
                    OptionItem(
                        isEnabled = item.disabled != true,
                        isSelected = selected[index],
                        content = { item.child?.CreateView(delegate) },
                    )
                },
                variant = parameters.variantValue,
                type = parameters.typeValue,
                corner = parameters.cornerValue,
                elevation = parameters.elevation,
                selector = parameters.selector,
                display = parameters.displayValue,
            ),
            onItemClicked = { index ->
                val item = items[index]
                if (item.disabled != true) {
                    if (parameters.variantValue == Variant.SINGLE_SELECTION) {
                        // With three items, tapping index 1 gives [false, true, false]. Tapping an
                        // item that is already selected keeps it selected.
                        selected.indices.forEach { selected[it] = it == index }
                    } else {
                        // Multiple selection toggles only the tapped item; the other flags stay as
                        // they were.
                        selected[index] = !selected[index]
                    }
                    // The action is sent on every enabled tap, including a repeat tap in single
                    // selection that changes nothing.
                    delegate.onEvent(item.action)
                }
            },
        )
    }

    /**
     * Lets rememberSaveable store the snapshot list by copying it out to a list and back in.
     */
    private fun listSaver() = androidx.compose.runtime.saveable.listSaver<androidx.compose.runtime.snapshots.SnapshotStateList<Boolean>, Boolean>(
        save = { it.toList() },
        restore = { it.toMutableStateList() },
    )
}
