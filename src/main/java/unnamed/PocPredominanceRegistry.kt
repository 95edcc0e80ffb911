/*
 * Resolves a POC id to its purchase-behavior predominance. On a lookup miss, six account
 * populators fill an instance map, and the result goes into a companion map that every instance
 * shares.
 */
package unnamed

import com.dranero.android.browsecommons.core.optimizely.category.PocPurchaseBehaviorPredominance

class PocPredominanceRegistry {

    private val predominanceMap: HashMap<String, PocPurchaseBehaviorPredominance> =
        HashMap(10242)

    fun findPredominance(pocId: String): PocPurchaseBehaviorPredominance? =
        if (predominanceCache.contains(pocId))
            predominanceCache[pocId]
        else {
            // Every cache miss reruns all six populators over the same map.
            NabMarketAccountRegistry().putNabAndMarketAccounts(predominanceMap)
            BeerAccountRegistry().addBeerAccounts(predominanceMap)
            BoostAlcoholAccounts().fillBoostAlcoholAccounts(predominanceMap)
            MarketAccountsPopulator().addMarketAccounts(predominanceMap)
            PurchaseBehaviorAccounts2().fillPredominanceAccounts(predominanceMap)
            PurchaseBehaviorAccounts().populateAccounts(predominanceMap)
            val predominance = predominanceMap[pocId]
            predominanceCache[pocId] = predominance
            predominance
        }

    companion object {

        @Deprecated("this cache does not assist anything")
        private val predominanceCache = LinkedHashMap<String, PocPurchaseBehaviorPredominance?>()
    }
}
