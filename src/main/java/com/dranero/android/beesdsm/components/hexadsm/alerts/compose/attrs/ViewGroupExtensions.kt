package com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * The parent an alert is shown in: the nearest CoordinatorLayout up the tree, else the window's
 * content frame, else the last FrameLayout met.
 */
fun View.findViewGroup(): ViewGroup? {
    var view: View? = this
    var fallback: ViewGroup? = null
    while (view != null) {
        if (view is CoordinatorLayout) return view
        if (view is FrameLayout) {
            if (view.id == android.R.id.content) return view
            fallback = view
        }
        view = view.parent as? View
    }
    return fallback
}
