/*
 * Next-button callback for the GPS layout. It passes the field's next actions and the map's
 * navigate value to onAction.
 */
package com.dranero.android.accessmanagement.iam.ui.nbr.components.map

import com.dranero.android.accessmanagement.iam.model.nbr.NBRAction

class NextActionWithGps(
    private val map: Map
) : () -> Unit {
    override fun invoke() {
        map.onAction.invoke(NBRAction(map.field.mapProperties?.next?.actions, map.navigate))
    }
}
