/*
 * Holds optional map bounds, center and zoom limits, each null until set and settable only inside
 * the class.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

class MapBoundsState {
    var bounds: LatLngBounds? = null
        private set
    var center: LatLng? = null
        private set
    var minZoom: Float? = null
        private set
    var maxZoom: Float? = null
        private set

    companion object
}
