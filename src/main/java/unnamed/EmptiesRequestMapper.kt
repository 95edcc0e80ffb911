/*
 * Maps a cart Empties into the datasource request Empties.
 */
package unnamed

import com.dranero.android.cart.entity.Empties

internal class EmptiesRequestMapper(
    private val dataEmptiesItemMapper: DataEmptiesItemMapper
) : ListMapper<Empties, com.dranero.android.beesdatasource.datasource.cart.model.request.Empties>() {

    /**
     * The items are converted through DataEmptiesItemMapper.mapList.
     */
    override fun map(data: Empties) =
        com.dranero.android.beesdatasource.datasource.cart.model.request.Empties(
            dataEmptiesItemMapper.mapList(data.emptiesList)
        )
}
