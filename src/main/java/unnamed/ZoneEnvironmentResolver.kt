/*
 * Maps a zone and an environment name to one string.
 */
package unnamed

interface ZoneEnvironmentResolver {
    fun get(zone: String, environment: String): String
}
