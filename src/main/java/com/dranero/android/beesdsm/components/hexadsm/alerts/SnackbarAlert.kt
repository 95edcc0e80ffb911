package com.dranero.android.beesdsm.components.hexadsm.alerts

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertType
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.SnackBarAlertParameters
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.findViewGroup
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.BaseTransientBottomBar.ContentViewCallback

/**
 * Represents a Snackbar Alert.
 *
 * This class provides functionality to create and display snackbar alerts with customizable parameters.
 */
class SnackbarAlert private constructor(
    parent: ViewGroup,
    content: SnackbarAlertView,
    contentViewCallback: ContentViewCallback,
) : BaseTransientBottomBar<SnackbarAlert>(parent, content, contentViewCallback) {

    companion object {
        /**
         * Creates a SnackbarAlert instance with the given parameters.
         *
         * @param context The context in which the snackbar alert is created.
         * @param view The view to which the snackbar will be attached.
         * @param parameters The parameters for configuring the snackbar.
         * @param anchorId Optional anchor view ID for positioning the snackbar.
         * @return The created SnackbarAlert instance.
         */
        fun make(
            context: Context,
            view: View,
            parameters: SnackBarAlertParameters,
            anchorId: Int? = null,
        ): SnackbarAlert {
            // Throws IllegalArgumentException when findViewGroup finds no parent to host the bar.
            val viewParent = view.findViewGroup()
                ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")

            val snackbarAlertView = SnackbarAlertView(context)
            // A snackbar is always USER_TRIGGERED and not dismissible, with no secondary action;
            // only text, time and primary action come from the caller.
            snackbarAlertView.parameters =
                Parameters(
                    type = AlertType.USER_TRIGGERED,
                    alertTime = parameters.alertTime,
                    text = parameters.text,
                    dismissible = false,
                    primaryAction = parameters.primaryAction,
                    secondaryAction = null,
                    onCloseClick = {},
                )

            // The same view is both the bar's content and its ContentViewCallback.
            return SnackbarAlert(viewParent, snackbarAlertView, snackbarAlertView).apply {
                // alertTime.time is truncated to Int for the bar's duration.
                duration = parameters.alertTime.time.toInt()
                // Transparent background and the zero padding below leave only the composable's
                // own drawing visible, without the default snackbar frame.
                this.view.setBackgroundColor(android.graphics.Color.TRANSPARENT)
                if (anchorId != null) {
                    this.setAnchorView(anchorId)
                }
                this.view.setPadding(0, 0, 0, 0)
            }
        }
    }
}
