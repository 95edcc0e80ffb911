/*
 * Models every outcome handleAction can return as a sealed hierarchy, with one sealed interface
 * per orchestrator action. Data classes carry an intent, a destination or a message, and objects
 * stand for outcomes with nothing to carry. Because each level is sealed, a when over a response
 * can be checked for exhaustiveness.
 */
package com.dranero.serverdriven.orchestrator.actions.responses

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavDirections

/** What the page on display does after the orchestrator carried out an action. */
sealed interface ServerDrivenUIActionResponse

/**
 * Both outcomes carry a message taken from the action's parameters, empty when none was given.
 */
sealed interface AddToCalendarActionResponse : ServerDrivenUIActionResponse
data class AddToCalendarSuccess(val successMessage: String) : AddToCalendarActionResponse
data class AddToCalendarError(val errorMessage: String) : AddToCalendarActionResponse

sealed interface ClosePageActionResponse : ServerDrivenUIActionResponse
object ClosePageActionSuccess : ClosePageActionResponse

/**
 * Chosen by scheme: http and https give the intent variant, and any other address gives the
 * navigation variant.
 */
sealed interface LaunchURLActionResponse : ServerDrivenUIActionResponse
/** An address of the app itself, opened by the navigation graph's deep links. */
data class LaunchURLNaviDirectionAction(val destination: Uri) : LaunchURLActionResponse
data class LaunchURLIntentAction(val intent: Intent) : LaunchURLActionResponse

/**
 * With a journey, the reload variant carries it along with the optional type and the remaining
 * parameters. Without one, the object asks for the previous data call again.
 */
sealed interface OpenOAuthActionResponse : ServerDrivenUIActionResponse
data class OpenOAuthReloadResponse(
    val journey: String,
    val type: String?,
    val parameters: Map<String, String>
) : OpenOAuthActionResponse
object OpenOAuthReloadPreviousGetDataCallResponse : OpenOAuthActionResponse

/**
 * The error object is returned when the path parameter is absent or blank.
 */
sealed interface OpenPageActionResponse : ServerDrivenUIActionResponse
data class OpenPageActionSuccess(val destination: NavDirections) : OpenPageActionResponse
object OpenPageActionError : OpenPageActionResponse

sealed interface OpenStoreActionResponse : ServerDrivenUIActionResponse
data class OpenStoreSuccessAction(val intent: Intent) : OpenStoreActionResponse

sealed interface SavePreferencesActionResponse : ServerDrivenUIActionResponse
/**
 * Tells the page to reload after the parameters were saved.
 */
object SavePreferencesReloadAction : SavePreferencesActionResponse

sealed interface ShareTextActionResponse : ServerDrivenUIActionResponse
data class ShareTextIntentAction(val intent: Intent) : ShareTextActionResponse

sealed interface UpdateTitleActionResponse : ServerDrivenUIActionResponse
data class UpdateTitleChangeTitleAction(val title: String) : UpdateTitleActionResponse
