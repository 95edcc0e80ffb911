/*
 * Looks up a string by exact zone and environment pair in a subclass-supplied map, returning an
 * empty string when the pair is absent.
 */
package unnamed

abstract class ZoneEnvironmentLookup : ZoneEnvironmentResolver {

    override fun get(zone: String, environment: String) =
        map[Pair(zone, environment)] ?: ""

    abstract val map: Map<Pair<String, String>, String>
}
