/*
 * Renders one option as a standalone toggle. It wraps the child component in the design system's
 * option item and keeps its own selected flag across recreation. Taps while enabled flip that flag
 * and pass the parameters' action to the delegate. The OptionSelectParameters it builds have an
 * empty item list and a fixed look (multiple selection, default type, medium corner, no elevation,
 * selector shown, grid display), since no group supplies these here.
 */
package com.dranero.android.beesdsm.beessduidsm.components.optionselect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.dranero.android.beesdsm.beessduidsm.models.OptionSelectItemUIParameters
import com.dranero.android.beesdsm.components.hexadsm.optionselect.Corner
import com.dranero.android.beesdsm.components.hexadsm.optionselect.Display
import com.dranero.android.beesdsm.components.hexadsm.optionselect.OptionSelectParameters
import com.dranero.android.beesdsm.components.hexadsm.optionselect.Type
import com.dranero.android.beesdsm.components.hexadsm.optionselect.Variant
import com.dranero.android.beesdsm.components.hexadsm.optionselect.compose.OptionSelectItem

/**
 * One option. Inside an option select the group draws it and keeps its selection; on its own it
 * is a toggle that sends its action on each tap.
 */
@RegisterComponent(name = "optionSelectItem")
class OptionSelectItemUIComponent(val parameters: OptionSelectItemUIParameters) : UIComponent<UIDelegate> {

    override val nodeId: String = parameters.nodeId

    @Composable
    override fun CreateView(delegate: UIDelegate) {
        // The flag survives recreation through rememberSaveable, and a null isSelected counts as
        // unselected. The initial value is read only on first composition, so a later change to
        // parameters.isSelected does not reset it.
        var selected by rememberSaveable { mutableStateOf(parameters.isSelected == true) }
        // A null disabled flag means the item is enabled.
        val enabled = parameters.disabled != true
        OptionSelectItem(
            parameters = OptionSelectParameters(
                items = emptyList(),
                variant = Variant.MULTIPLE_SELECTION,
                type = Type.DEFAULT,
                corner = Corner.MEDIUM,
                elevation = false,
                selector = true,
                display = Display.GRID,
            ),
            isItemEnabled = enabled,
            isItemSelected = selected,
            onItemClicked = {
                if (enabled) {
                    // The flag flips before the event is sent. The same action goes out on both
                    // select and deselect, so the handler cannot tell the direction from the
                    // action alone.
                    selected = !selected
                    delegate.onEvent(parameters.action)
                }
            },
            content = { parameters.child?.CreateView(delegate) },
        )
    }
}
