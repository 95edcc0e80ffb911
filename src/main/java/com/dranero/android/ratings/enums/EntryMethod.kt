package com.dranero.android.ratings.enums

/**
 * Lookup compares against type; if two entries shared one, findByType would return the first
 * declared.
 */
enum class EntryMethod(val type: String) {
    TICKET_HISTORY_SCREEN("ticket_history"),
    TICKET_DETAIL_SCREEN("ticket_details"),
    HOME_SCREEN("home_screen"),
    FORCED_RATE("forced_popup");

    companion object {
        // Falls back to HOME_SCREEN when no entry matches the given type
        fun findByType(type: String): EntryMethod {
            values().forEach {
                if (it.type == type)
                    return it
            }

            return HOME_SCREEN
        }
    }
}
