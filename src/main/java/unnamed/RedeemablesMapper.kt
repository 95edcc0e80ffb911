/*
 * Maps datasource redeemables to the app's own Redeemables type, keeping the enabled flag and
 * mapping the items through the injected item mapper.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.Redeemables

class RedeemablesMapper(private val itemsMapper: RedeemableItemMapper) :
    ListMapper<Redeemables, unnamed.Redeemables>() {
    override fun mapItem(data: Redeemables): unnamed.Redeemables {
        return unnamed.Redeemables(data.enabled, itemsMapper.mapList(data.items))
    }
}
