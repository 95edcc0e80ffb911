package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.response.Empties as EmptiesResponse
import com.dranero.android.cart.entity.Empties

class EmptiesMapper(
    private val emptiesItemMapper: EmptiesItemMapper,
) : ListMapper<EmptiesResponse?, Empties?>() {

    /**
     * A null response maps to null; emptiesList goes to mapList unchanged.
     */
    override fun mapItem(data: EmptiesResponse?): Empties? {
        return data?.let {
            Empties(
                it.title,
                it.subtitle,
                it.requestCartCalculationForEmpties,
                emptiesItemMapper.mapList(it.emptiesList),
            )
        }
    }
}
