/*
 * Turns a server-driven component's action into a response that the page acts on. handleAction
 * first applies any partial screen updates. It then merges the action's parameter map with the
 * query parameters parsed from its action string, and branches on the orchestrator action that the
 * string names. Some branches only produce a response; others act through the repository, cart use
 * case or preferences and return null. Calendar insertion and query parsing sit in private
 * helpers.
 */
package com.dranero.serverdriven.orchestrator.actions

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import androidx.fragment.app.FragmentActivity
import com.brisafen.sdk.renderui.ui.models.Action
import com.dranero.android.beesdatasource.dataprovider.providers.sharedpreferences.SharedPreferencesProvider
import com.dranero.android.beesdsm.beessduidsm.domain.ScreenPartialUpdateUseCase
import com.dranero.serverdriven.orchestrator.ServerDrivenUiNavigationGraphDirections
import com.dranero.serverdriven.orchestrator.actions.responses.AddToCalendarError
import com.dranero.serverdriven.orchestrator.actions.responses.AddToCalendarSuccess
import com.dranero.serverdriven.orchestrator.actions.responses.ClosePageActionSuccess
import com.dranero.serverdriven.orchestrator.actions.responses.LaunchURLIntentAction
import com.dranero.serverdriven.orchestrator.actions.responses.LaunchURLNaviDirectionAction
import com.dranero.serverdriven.orchestrator.actions.responses.OpenOAuthReloadPreviousGetDataCallResponse
import com.dranero.serverdriven.orchestrator.actions.responses.OpenOAuthReloadResponse
import com.dranero.serverdriven.orchestrator.actions.responses.OpenPageActionError
import com.dranero.serverdriven.orchestrator.actions.responses.OpenPageActionSuccess
import com.dranero.serverdriven.orchestrator.actions.responses.OpenStoreSuccessAction
import com.dranero.serverdriven.orchestrator.actions.responses.SavePreferencesReloadAction
import com.dranero.serverdriven.orchestrator.actions.responses.ServerDrivenUIActionResponse
import com.dranero.serverdriven.orchestrator.actions.responses.ShareTextIntentAction
import com.dranero.serverdriven.orchestrator.actions.responses.UpdateTitleChangeTitleAction
import com.dranero.serverdriven.orchestrator.domain.usecase.CartUseCase
import com.dranero.serverdriven.orchestrator.enum_.ServerDrivenUIAction
import com.dranero.serverdriven.orchestrator.extensions.serverDrivenUIAction
import com.dranero.serverdriven.orchestrator.keeper.KeeperRepository
import com.dranero.serverdriven.orchestrator.ui.main.model.RouteModel

/**
 * Keys read by the branches below. Each is looked up in the merged map, so it may come from either
 * the parameter map or the action string's query.
 */
private const val TOOLBAR_TITLE = "render_toolbar_title"
private const val PATH = "path"
private const val URL = "url"
private const val TEXT = "text"
private const val JOURNEY = "journey"
private const val TYPE = "type"

/**
 * Carries out the actions that server-driven components send: the orchestrator's own ones
 * ([ServerDrivenUIAction]) give what the page does next; the partial updates an action carries are
 * applied first. Other actions give nothing for the page to do.
 */
class ActionHandler(
    private val keeperRepository: KeeperRepository,
    private val cartUseCase: CartUseCase,
    private val sharedPreferencesProvider: SharedPreferencesProvider,
    private val screenPartialUpdateUseCase: ScreenPartialUpdateUseCase
) {

    /**
     * context is used only by OPEN_STORE, as a package-name fallback, and by ADD_TO_CALENDAR,
     * which gives null without it.
     */
    suspend fun handleAction(action: Action, context: FragmentActivity?): ServerDrivenUIActionResponse? {
        // Runs for every action, including ones the orchestrator does not handle, and before the
        // branch. An empty or null list is skipped.
        action.partialUpdates?.takeIf { it.isNotEmpty() }?.let { screenPartialUpdateUseCase.onPartialUpdate(it) }
        // On a key present in both, the query value wins because the right-hand map overrides. For
        // example, parameters {path=a} with "render:open_page?path=b" give path=b.
        val parameters = action.parameters.orEmpty() + queryParameters(action.url)
        // The when covers every enum entry plus null, so a new ServerDrivenUIAction entry needs a
        // branch here.
        return when (action.serverDrivenUIAction) {
            ServerDrivenUIAction.UPDATE_TITLE -> parameters[TOOLBAR_TITLE]?.let { UpdateTitleChangeTitleAction(it) }
            ServerDrivenUIAction.CLOSE_PAGE -> ClosePageActionSuccess
            // A missing or blank path gives OpenPageActionError. Otherwise the route carries every
            // other parameter: {path=home, id=7} opens home with {id=7}.
            ServerDrivenUIAction.OPEN_PAGE -> parameters[PATH]?.takeIf { it.isNotBlank() }?.let { path ->
                OpenPageActionSuccess(ServerDrivenUiNavigationGraphDirections.openPage(RouteModel(path, parameters - PATH)))
            } ?: OpenPageActionError
            // Only the exact lowercase schemes http and https get an external view intent. Any
            // other address, such as a custom scheme, is handed to navigation.
            ServerDrivenUIAction.LAUNCH_URL -> parameters[URL]?.let { Uri.parse(it) }?.let { uri ->
                if (uri.scheme == "http" || uri.scheme == "https") LaunchURLIntentAction(Intent(Intent.ACTION_VIEW, uri))
                else LaunchURLNaviDirectionAction(uri)
            }
            // The chooser has a null title and lets the user pick the app that receives the plain
            // text.
            ServerDrivenUIAction.SHARE_TEXT -> parameters[TEXT]?.let { text ->
                ShareTextIntentAction(
                    Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null)
                )
            }
            // The packageName parameter overrides the activity's own package. With neither, no
            // response is given.
            ServerDrivenUIAction.OPEN_STORE -> (parameters["packageName"] ?: context?.packageName)?.let { packageName ->
                OpenStoreSuccessAction(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            }
            ServerDrivenUIAction.SAVE_PREFERENCES -> {
                // Every merged parameter is stored, including path or url keys from the action
                // string. The value is the first argument and the key the second.
                parameters.forEach { (key, value) -> sharedPreferencesProvider.save(value, key) }
                SavePreferencesReloadAction
            }
            // Without a journey, the page is told to repeat its previous data call. Otherwise the
            // type and the remaining parameters travel separately.
            ServerDrivenUIAction.OPEN_OAUTH -> parameters[JOURNEY]?.let { journey ->
                OpenOAuthReloadResponse(journey, parameters[TYPE], parameters - JOURNEY - TYPE)
            } ?: OpenOAuthReloadPreviousGetDataCallResponse
            // Without an activity there is no content resolver, so nothing is written and no
            // response is given.
            ServerDrivenUIAction.ADD_TO_CALENDAR -> context?.let { addToCalendar(it, parameters) }
            ServerDrivenUIAction.CLEAR_CACHE -> {
                // Acts on the single shared repository, so the next page reads the configuration
                // again. The page itself gets no follow-up.
                keeperRepository.clearCache()
                null
            }
            ServerDrivenUIAction.NOTIFY_CART -> {
                // Passes the action string itself to the cart use case. Like CLEAR_CACHE, it gives
                // no response.
                cartUseCase.updateCart(ServerDrivenUIAction.NOTIFY_CART.action)
                null
            }
            // The action string names none of the orchestrator's actions.
            null -> null
        }
    }

    /** Adds the event (title, start and end in epoch milliseconds) to the device's first calendar. */
    private fun addToCalendar(context: Context, parameters: Map<String, String>): ServerDrivenUIActionResponse {
        // Read before the try so the catch can use it. An absent message becomes an empty one.
        val errorMessage = parameters["errorMessage"].orEmpty()
        return try {
            // Takes the _ID of the first row the calendar provider returns. An empty result
            // returns the error before anything is inserted.
            val calendarId = context.contentResolver.query(
                CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID), null, null, null
            )?.use { cursor -> if (cursor.moveToFirst()) cursor.getLong(0) else null }
                ?: return AddToCalendarError(errorMessage)
            // startTime is required. A missing key, which makes getValue throw, or a non-numeric
            // value ends in the catch and yields the error.
            val start = parameters.getValue("startTime").toLong()
            val event = ContentValues().apply {
                put(CalendarContract.Events.CALENDAR_ID, calendarId)
                put(CalendarContract.Events.TITLE, parameters["title"].orEmpty())
                put(CalendarContract.Events.DESCRIPTION, parameters["description"].orEmpty())
                put(CalendarContract.Events.DTSTART, start)
                // A missing endTime gives a zero-length event: startTime=1000 without endTime
                // gives DTSTART=DTEND=1000.
                put(CalendarContract.Events.DTEND, parameters["endTime"]?.toLong() ?: start)
                // Uses the device's current zone id for the event.
                put(CalendarContract.Events.EVENT_TIMEZONE, java.util.TimeZone.getDefault().id)
            }
            // A null URI from insert counts as failure; a returned URI gives the success message.
            context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, event)
                ?.let { AddToCalendarSuccess(parameters["successMessage"].orEmpty()) }
                ?: AddToCalendarError(errorMessage)
        } catch (exception: Exception) {
            // Any exception becomes the same error response. This covers the query, the insert and
            // the number parsing, such as a security exception when calendar permission is
            // missing.
            AddToCalendarError(errorMessage)
        }
    }

    /** The parameters written in the action string ("render:open_page?path=x"). */
    private fun queryParameters(url: String?): Map<String, String> =
        url?.substringAfter('?', "")?.split('&')?.filter { it.contains('=') }?.associate {
            // limit = 2 keeps any later '=' in the value, so "a=b=c" gives key a and value "b=c".
            // Pieces without '=' were filtered out, and a repeated key keeps its last value.
            val (key, value) = it.split('=', limit = 2)
            // Only the value is percent-decoded and the key is used as written. For example,
            // "title=Hello%20there" gives "Hello there".
            key to Uri.decode(value)
        }.orEmpty()
}
