/*
 * Processes one server-driven UI action in a fixed order. It checks the required permissions,
 * applies any partial screen updates and fires analytics. It then asks the action handler what
 * kind of response the action yields, and either executes it or reloads the screen. All state
 * lives in the shared view model, and this runner only orders the calls on it.
 */
package com.dranero.serverdriven.orchestrator.ui.main

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.dranero.serverdriven.orchestrator.actions.responses.LoadingAction
import com.dranero.serverdriven.orchestrator.actions.responses.NormalAction
import com.dranero.serverdriven.orchestrator.actions.responses.ServerDrivenUIActionResponse
import com.dranero.serverdriven.orchestrator.enum_.permissions
import com.dranero.serverdriven.orchestrator.extensions.serverDrivenUIAction
import com.brisafen.sdk.renderui.ui.models.Action
import java.lang.ref.WeakReference

class HandleActionRunner(
    private val action: Action,
    private val viewModel: ServerDrivenUiMainViewModel,
    private val context: FragmentActivity,
    private val navController: NavController
) {

    suspend fun run(){
        val serverDrivenUIAction = action.serverDrivenUIAction
        val p = serverDrivenUIAction?.permissions
        // If any listed permission is missing, the action is posted for a permission request and
        // nothing further runs. Null or empty permissions skip the check.
        if (!p.isNullOrEmpty() && !viewModel.isAllPermissionsGranted(context, p)) {
            viewModel._requestPermissions.postValue(action)
            return
        }
        if(!action.partialUpdates.isNullOrEmpty()){
            viewModel.screenPartialUpdateUseCase.onPartialUpdate(action.partialUpdates)
        }
        viewModel.trackEventAction.triggerIfAnalyticsData(action.parameters)
        // The current route's processed URL is passed, or null when the view model has no route.
        val response : ServerDrivenUIActionResponse? = viewModel.actionHandler.checkActionType(action, viewModel.mRoute?.processedUrl)
        // Any other result, null included, does nothing.
        when(response){
            is NormalAction -> {
                viewModel.actionHandler.execute(
                    action,
                    WeakReference(context)
                ) { payloadAction ->
                    viewModel.setPayloadAction(payloadAction)
                }.let {
                    viewModel.handleActionResponse(
                        it,
                        context,
                        navController
                    )
                }
            }
            is LoadingAction -> {
                // Reloads with the response's own URL, method, parameters and skeleton flag, not
                // the current route's.
                viewModel.reload(
                    context,
                    response.url,
                    response.requestMethod,
                    response.parameters,
                    response.canLoadDefaultSkeleton
                )
            }
        }

    }

}
