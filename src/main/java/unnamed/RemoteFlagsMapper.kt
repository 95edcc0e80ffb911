/*
 * Maps each remote flags item to feature flags. Values are copied from the cart configs, the
 * general configs and the top-level multi-contract flag.
 */
package unnamed

import com.dranero.android.cart.entity.remoteconfig.FeatureFlags
import com.dranero.android.cart.entity.remoteconfig.RemoteFlags

class RemoteFlagsMapper : ListMapper<RemoteFlags, FeatureFlags>() {
    override fun mapItem(data: RemoteFlags): FeatureFlags {
        return with(data) {
            // Arguments are positional, so their order must match the FeatureFlags constructor.
            // The two hexaDsmEnabled values come from the cart configs first and then the general
            // configs.
            FeatureFlags(
                data.cartConfigs.minimumOrderDetailedMessageEnabled,
                data.cartConfigs.performPricingSimulationWhenCartIsEmpty,
                data.cartConfigs.hexaDsmEnabled,
                data.generalConfigs.hexaDsmEnabled,
                data.cartConfigs.showTotalValueInCart,
                data.generalConfigs.variantsEnabled,
                data.generalConfigs.dropdownIncrementLineLimits,
                data.multiContractEnabled,
                data.cartConfigs.composeEnabled
            )
        }
    }
}
