package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.Redeemables

class RedeemablesMapper(private val itemsMapper: RedeemableItemMapper) :
    ListMapper<Redeemables, RedeemablesViewData>() {
    override fun mapItem(data: Redeemables): RedeemablesViewData {
        // Keeps the enabled flag and maps the item list through itemsMapper.
        return RedeemablesViewData(data.enabled, itemsMapper.map(data.items))
    }
}
