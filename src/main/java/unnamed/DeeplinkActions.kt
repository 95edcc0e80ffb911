package unnamed

/**
 * Opens a deeplink URL inside the app (through the main deeplink handler), or goes back.
 */
interface DeeplinkActions {
    fun navigateTo(url: String)

    fun navigateUp()
}
