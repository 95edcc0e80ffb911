package com.dranero.android.beesdsm.components.hexadsm.alerts

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.findViewGroup

/**
 * Represents a toast alert.
 *
 * This class extends the functionality of a toast message by allowing customization
 * and providing additional features such as an anchor view and displaying actions.
 */
class ToastAlert private constructor(
    parent: ViewGroup,
    content: ToastAlertView,
) {
    /**
     * Assigned in make before the instance is returned.
     */
    private lateinit var toastAlertView: ToastAlertView

    /**
     * Show the toast alert.
     *
     * @return The ToastAlert instance.
     */
    fun show(): ToastAlert {
        toastAlertView.show()
        return this
    }

    companion object {
        /**
         * Creates a ToastAlert instance with the given parameters.
         *
         * @param context The context in which the toast alert is created.
         * @param view The view to which the toast will be attached.
         * @param parameters The parameters for configuring the toast.
         * @param anchorIdRes Optional anchor view ID for positioning the toast.
         * @return The created ToastAlert instance.
         */
        fun make(
            context: Context,
            view: View,
            parameters: Parameters,
            @IdRes anchorIdRes: Int? = null,
        ): ToastAlert {
            val viewParent = view.findViewGroup()
                ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
            // Reuses a coordinator already added to this parent, so toasts stack in one list. Only
            // a newly created coordinator gets the anchor; on reuse anchorIdRes is ignored.
            val toastCoordinator =
                viewParent.findViewById<View>(R.id.alert_toast_coordinator) ?: ToastAlertCoordinator(
                    context,
                )
                    .also { coordinator ->
                        if (anchorIdRes != null) {
                            // Throws IllegalArgumentException when anchorIdRes is not found inside
                            // the parent.
                            coordinator.setAnchor(
                                viewParent.findViewById(anchorIdRes)
                                    ?: throw IllegalArgumentException("Cannot find the anchorIdRes view. Please provide a valid view."),
                            )
                        }
                        viewParent.addView(coordinator)
                    }

            val toastAlertView = ToastAlertView(context).apply {
                this.parameters = parameters
            }

            // The casts throw ClassCastException if another kind of view carries the
            // alert_toast_coordinator id. Each new view is appended, so toasts appear in creation
            // order, top to bottom.
            return ToastAlert(toastCoordinator as ViewGroup, toastAlertView).apply {
                this.toastAlertView = toastAlertView
                (toastCoordinator as ToastAlertCoordinator).linearLayout.addView(toastAlertView)
            }
        }
    }
}
