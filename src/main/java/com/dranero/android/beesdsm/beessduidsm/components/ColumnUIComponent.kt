/*
 * Renders a "column" node by converting its parameters and drawing each child in list order inside
 * the Column content. Expanded children get special handling. Their modifier is replaced with a
 * weight built from their flex, and that needs the ColumnScope receiver. So the modifier is set
 * inside the content lambda, just before that child draws.
 */
package com.dranero.android.beesdsm.beessduidsm.components

import androidx.compose.runtime.Composable
import com.dranero.android.beesdsm.beessduidsm.models.ColumnParameters
import com.dranero.android.beesdsm.components.hexadsm.column.compose.Column
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate

/**
 * Lays out its children vertically; [ExpandedUIComponent] children get a weight modifier
 * from their flex value before they are drawn.
 */
@RegisterComponent(name = "column")
public class ColumnUIComponent(
    private val parameters: ColumnParameters
) :
    UIComponent<UIDelegate> {

    override val nodeId: String = parameters.columnNodeId

    @Composable
    override fun CreateView(delegate: UIDelegate) {
        Column(parameters = parameters.toParameter()) {
            // A null children list draws an empty column.
            parameters.columnChildren?.forEach { component ->
                when (component) {
                    is ExpandedUIComponent -> {
                        // This writes into the child's own parameters, so any modifier already set
                        // there is overwritten on each recomposition.
                        component.parameters.modifier =
                            convertExpandedParameterIntoWeight(parameters = component.parameters)
                        component.CreateView(delegate = delegate)
                    }
                    else -> component.CreateView(delegate)
                }
            }
        }
    }
}
