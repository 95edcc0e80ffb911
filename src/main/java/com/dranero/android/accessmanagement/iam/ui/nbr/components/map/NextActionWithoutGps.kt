/*
 * Next-button callback for the layout without GPS. It passes the field's next actions and navigate
 * to onAction.
 */
package com.dranero.android.accessmanagement.iam.ui.nbr.components.map

import com.dranero.android.accessmanagement.iam.model.nbr.NBRAction

class NextActionWithoutGps(
    private val map: Map
) : () -> Unit {
    override fun invoke() {
        map.onAction.invoke(NBRAction(map.field.mapProperties?.next?.actions, map.navigate))
    }
}
