/*
 * Converts a nullable cart empties response into the cart Empties entity, returning null when the
 * response is null.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.response.Empties as EmptiesResponse
import com.dranero.android.cart.entity.Empties

class EmptiesMapper(
    private val emptiesItemMapper: EmptiesItemMapper,
    private val emptiesSummaryMapper: EmptiesSummaryMapper,
) : ListMapper<EmptiesResponse?, Empties?>() {

    override fun mapItem(data: EmptiesResponse?): Empties? {
        // The item list goes through emptiesItemMapper.mapList, and a null summary stays null
        // instead of reaching emptiesSummaryMapper.
        return data?.let {
            Empties(
                it.title,
                it.subtitle,
                it.requestCartCalculationForEmpties,
                emptiesItemMapper.mapList(it.emptiesList),
                it.summary?.let { summary -> emptiesSummaryMapper.mapItem(summary) },
            )
        }
    }
}
