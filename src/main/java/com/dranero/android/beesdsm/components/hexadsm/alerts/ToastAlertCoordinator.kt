package com.dranero.android.beesdsm.components.hexadsm.alerts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.dranero.android.beesdsm.R

/**
 * A custom CoordinatorLayout for Toast View Alerts.
 *
 * @property context The context in which the ToastAlertCoordinator is created.
 * @property attrs Optional parameter for setting attributes.
 * @property defStyle Optional parameter for setting a default style.
 */
internal class ToastAlertCoordinator
    @JvmOverloads
    constructor (
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
    ) :
    CoordinatorLayout(context, attrs, defStyle) {

        /**
         * The internal LinearLayout containing all the Toast Alerts.
         */
        val linearLayout =
            LinearLayout(context, attrs, defStyle).apply {
                id = R.id.alert_toast_coordinator_linear_layout
                orientation = LinearLayout.VERTICAL
            }

        init {
            // A fixed id lets ToastAlert.make find and reuse this coordinator in the parent.
            id = R.id.alert_toast_coordinator
            // Full width, with height wrapping the stacked toasts.
            addView(linearLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }

        /**
         * Sets the anchor view for the Toast Alerts.
         *
         * @param anchorView The view to anchor the Toast Alerts to.
         */
        fun setAnchor(anchorView: View) {
            // Top padding is the anchor's screen y plus its height, so toasts begin below its
            // bottom edge; e.g. top 200 px and height 56 give 256. It is measured once, at call
            // time.
            val location = IntArray(2)
            anchorView.getLocationOnScreen(location)
            val y = location[1] + anchorView.height
            linearLayout.setPadding(0, y, 0, 0)
        }
    }
