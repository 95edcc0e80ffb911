/*
 * Wraps the map fragment as a business-register form component of the given type. Callers register
 * two callbacks, one for whether the map is being moved and one for new coordinates. bindView then
 * supplies the root view and context and starts the map. When the camera starts moving, the
 * marker's toast card is hidden and the interaction callback gets true. When the camera stops, the
 * card is shown again, the callback gets false, and the camera target becomes the current
 * position, which is reported to the coordinate callback. setCurrentLocation only stores
 * coordinates, so it affects the first camera position only if called before the map is ready.
 */
package com.dranero.android.tapwiser.businessregister

import android.content.Context
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranero.android.accessmanagement.iam.ui.newbusinessregister.base.BaseComponentType
import com.dranero.android.accessmanagement.iam.ui.newbusinessregister.base.BaseMapComponent
import com.dranero.android.accessmanagement.iam.ui.newbusinessregister.base.BaseValidate
import com.dranero.android.tapwiser.argentina.R
import com.google.android.gms.maps.model.LatLng

class CustomMapView(override val type: BaseComponentType) : CustomGoogleMap(), BaseMapComponent {

    // listener when the address is changed
    private var currentLatLongListener: (Double, Double) -> Unit = { _, _ -> }

    // listener when the user starts or stops moving the map
    private var userIterationLister: (Boolean) -> Unit = {}

    /**
     * if the position is changed, we will get the new position and then update the latitude and longitude
     */
    private fun setNewCurrentPosition(lng: LatLng) {
        // Updated before the listener runs, so a listener that reads currentLat or currentLong
        // sees the new values.
        currentLat = lng.latitude
        currentLong = lng.longitude
        currentLatLongListener.invoke(currentLat, currentLong)
    }

    /**
     * Replaces any earlier listener, so only the last one registered is called.
     */
    override fun getIterationWithMap(action: (Boolean) -> Unit) {
        userIterationLister = action
    }

    override fun getLatLongPosition(action: (Double, Double) -> Unit) {
        currentLatLongListener = action
    }

    /**
     * Only stores the point; the camera moves to it only if this runs before onMapReady.
     */
    override fun setCurrentLocation(latitude: Double, longitude: Double) {
        currentLat = latitude
        currentLong = longitude
    }

    override fun getLayout(): Int {
        return R.layout.custom_map_view
    }

    /**
     * Nothing is stored, so values assigned here are discarded.
     */
    override var value: String
        get() = ""
        set(_) {}

    /**
     * The view must be the inflated custom_map_view layout, since initView looks up the map inside
     * it.
     */
    override fun bindView(view: View?, context: Context) {
        currentContext = context
        currentView = view
        initView()
    }

    override fun onCameraStartMove() {
        currentView?.findViewById<ConstraintLayout>(R.id.clMarker)
            ?.findViewById<CardView>(R.id.cvToastMarker)?.visibility = View.INVISIBLE
        userIterationLister.invoke(true)
    }

    override fun onCameraStopMove(latLong: LatLng) {
        currentView?.findViewById<ConstraintLayout>(R.id.clMarker)
            ?.findViewById<CardView>(R.id.cvToastMarker)?.visibility = View.VISIBLE
        // The stop of interaction is reported before the new coordinates are delivered.
        userIterationLister.invoke(false)
        setNewCurrentPosition(latLong)
    }

    override fun validate(): BaseValidate {
        return BaseValidate(false)
    }
}
