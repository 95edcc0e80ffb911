package com.dranero.android.accessmanagement.iam.ui.newbusinessregister.base

import android.content.Context
import android.view.View

/**
 * A business-register step component showing a map: the user drags the map to the shop's place
 * and the step reads the latitude and longitude under the marker.
 */
interface BaseMapComponent {
    val type: BaseComponentType
    var value: String

    fun getLayout(): Int
    fun bindView(view: View?, context: Context)
    fun validate(): BaseValidate

    /** [action] hears true when the user starts moving the map and false when it stops. */
    fun getIterationWithMap(action: (Boolean) -> Unit)

    /** [action] hears the latitude and longitude each time the map stops on a new place. */
    fun getLatLongPosition(action: (Double, Double) -> Unit)

    fun setCurrentLocation(latitude: Double, longitude: Double)
}
