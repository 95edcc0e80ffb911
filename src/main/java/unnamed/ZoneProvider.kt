package unnamed

/**
 * The zone (market) whose keys and endpoints the app uses.
 */
interface ZoneProvider {
    fun getZone(): String
}
