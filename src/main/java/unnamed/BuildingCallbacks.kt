/*
 * Listener for building selection and reset, with both methods defaulting to no-ops so
 * implementers override only what they need.
 */
package unnamed

interface BuildingCallbacks {
    fun onBuildingSelected(building: LifecycleOwner2) {}
    fun onReset() {}
}
