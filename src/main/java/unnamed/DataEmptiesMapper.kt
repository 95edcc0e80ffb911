package unnamed

import com.dranero.android.cart.entity.Empties
import com.dranero.android.beesdatasource.datasource.cart.model.request.Empties as RequestEmpties

/**
 * The order's empties as a pricing request sends them: each item's id and quantity.
 */
class DataEmptiesMapper : ListMapper<Empties, RequestEmpties>() {
    override fun mapItem(data: Empties) = RequestEmpties(
        data.emptiesList.map { RequestEmpties.EmptiesItem(it.id, it.quantity) }
    )
}
