package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * Stores GateKeeper objects in memory, by app ID.
 */
class GateKeeperRegistry {
    private val gateKeepersByApp = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()
    /**
     * Fetches the gatekeeper objects for a given app, or null if none were stored.
     */
    fun getGateKeepers(appId: String): List<GateKeeper>? {
        // Null means nothing was stored for this app; storing an empty list yields an empty list.
        val map = gateKeepersByApp[appId] ?: return null

        // A fresh copy, so later setGateKeepers calls never change it; order follows the map, not
        // the input.
        val gateKeeperList = ArrayList<GateKeeper>(map.size)
        map.forEach { entry ->
            gateKeeperList.add(entry.value)
        }
        return gateKeeperList
    }
    /**
     * Stores the gatekeepers in memory for a given app, indexed by their key.
     */
    fun setGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        val indexedGateKeepers = ConcurrentHashMap<String, GateKeeper>()
        // With duplicate keys, the last gatekeeper in the list wins.
        gateKeeperList.forEach { switch -> indexedGateKeepers[switch.key] = switch }

        // The whole map is built before it replaces the old one, so readers never see a partial
        // set.
        gateKeepersByApp[appId] = indexedGateKeepers
    }
}
