/*
 * Hosts a MapView inside a fragment, centres it on stored coordinates once the map is ready, and
 * turns camera movement into overridable hooks. A subclass sets currentView, and optionally
 * currentLat and currentLong, and then calls initView. initView drives the MapView's lifecycle by
 * hand and asks for the GoogleMap asynchronously. onMapReady keeps the map, moves the camera to
 * the stored point, and only then registers the camera listeners, after that first camera move.
 * The fragment's resume, pause and destroy-view callbacks are passed on to the MapView.
 */
package com.dranero.android.tapwiser.businessregister

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.dranero.android.tapwiser.argentina.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
abstract class CustomGoogleMap : Fragment(), OnMapReadyCallback, GoogleMap.OnCameraIdleListener,
    GoogleMap.OnCameraMoveStartedListener {

    /**
     * setLocation reads these only once, in onMapReady, so they must be set before the map is
     * ready; changing them later does not move the camera.
     */
    var currentLat = 0.0
    var currentLong = 0.0
    /**
     * Must hold a view containing R.id.mapFragment before initView runs, because the MapView is
     * looked up in it.
     */
    var currentView: View? = null
    var currentContext: Context? = null

    private var mapView: MapView? = null
    /**
     * Stays null until onMapReady, so the safe calls on it do nothing before then.
     */
    private var mMap: GoogleMap? = null

    private fun initListener() {
        mMap?.setOnCameraIdleListener(this)
        mMap?.setOnCameraMoveStartedListener(this)
    }

    private fun setLocation() {

        val cameraPosition = CameraPosition.Builder()
            .target(LatLng(currentLat, currentLong))
            .zoom(18.0f)
            .build()

        mMap?.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    open fun initView() {

        // Nothing is restored from a saved state, because a fresh empty Bundle is passed to
        // onCreate.
        mapView = currentView?.findViewById<View>(R.id.mapFragment) as MapView

        mapView?.onCreate(Bundle())
        // Resumed straight away so the map renders without waiting for the fragment's next
        // onResume.
        mapView?.onResume();
        mapView?.getMapAsync(this)
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        mapView?.onDestroy()
        // Cleared so that a later onResume or onPause does not reach the destroyed MapView.
        mapView = null
        super.onDestroyView()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        setLocation()
        initListener()
    }

    override fun onCameraIdle() {
        val latLong = mMap?.cameraPosition?.target
        onCameraStopMove(latLong!!)
    }

    /**
     * The reason code is ignored, so every kind of camera start, by gesture or by code, fires the
     * hook.
     */
    override fun onCameraMoveStarted(reason: Int) {
        onCameraStartMove()
    }

    /**
     * Empty by default, so subclasses override only the hooks they need.
     */
    open fun onCameraStartMove() {}

    open fun onCameraStopMove(latLong: LatLng) {}
}
