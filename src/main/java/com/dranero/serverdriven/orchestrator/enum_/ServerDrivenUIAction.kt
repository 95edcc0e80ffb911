package com.dranero.serverdriven.orchestrator.enum_

import android.Manifest

/** The actions that the orchestrator itself carries out, by the action string of a component. */
enum class ServerDrivenUIAction(val action: String) {
    ADD_TO_CALENDAR("render:add_to_calendar"),
    CLEAR_CACHE("render:clear_cache"),
    CLOSE_PAGE("render:close_page"),
    LAUNCH_URL("render:launch_url"),
    NOTIFY_CART("render:notify_cart"),
    OPEN_OAUTH("render:open_oauth"),
    OPEN_PAGE("render:open_page"),
    OPEN_STORE("render:open_store"),
    SAVE_PREFERENCES("render:save_preferences"),
    SHARE_TEXT("render:share_text"),
    UPDATE_TITLE("render:update_title");

    companion object {
        fun fromAction(action: String?): ServerDrivenUIAction? =
            values().firstOrNull { it.action == action?.substringBefore('?') }
    }
}

/** The runtime permissions an action needs before it runs (none for most). */
val ServerDrivenUIAction.permissions: Array<String>?
    get() = when (this) {
        ServerDrivenUIAction.ADD_TO_CALENDAR ->
            arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        else -> null
    }
