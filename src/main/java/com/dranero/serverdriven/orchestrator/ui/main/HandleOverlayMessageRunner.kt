/*
 * Routes an overlay message by its exact type string. A "banner" type goes to the banner LiveData
 * and a "dialog" type goes to the dialog LiveData. Any other type is turned into a display message
 * and handed to the snackbar handling.
 */
package com.dranero.serverdriven.orchestrator.ui.main

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.dranero.android.beesdatasource.datasource.serverdrivenui.model.OverlayMessage
import com.dranero.serverdriven.orchestrator.model.DisplayMessage

class HandleOverlayMessageRunner(
    private val overlayMessage : OverlayMessage,
    private val viewModel: ServerDrivenUiMainViewModel,
    private val context: FragmentActivity,
    private val navController: NavController
) {

    fun run(){
        when(overlayMessage.type) {
            "banner" -> {
                viewModel._banner.postValue(overlayMessage)
            }
            "dialog" -> {
                viewModel._dialog.postValue(overlayMessage)
            }
            else -> {
                // The conversion may yield null, and that null is passed on to
                // handleSnackBarMessage unchanged.
                val displayMessage: DisplayMessage? = viewModel.getDisplayMessageFromOverlayMessage(context, navController, overlayMessage)
                viewModel.handleSnackBarMessage(displayMessage)
            }
        }
    }

}
