/*
 * Maps one deal to cell props and picks the mapper by deal type: types in legacyComboDealTypes go
 * to the combo mapper with position, quantities and paging data, and every other type goes to the
 * card mapper with only the placeholder.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.browsecommons.shared_components.DealCellProps

import java.util.HashMap

class DealPropsMapper(
    private val comboPropsMapper: ComboCartStore,
    private val mixMatchPropsMapper: DealCardMapper
) {

    fun mapDeal(
        deal: Deals,
        quantities: HashMap<String, Int>,
        position: Int,
        page: Int,
        pageItemCount: Int,
        placeholder: Int
    ): DealCellProps {
        return if (legacyComboDealTypes.contains(deal.type)) {
            comboPropsMapper.map(
                position,
                deal,
                quantities,
                page,
                pageItemCount
            )
        } else {
            mixMatchPropsMapper.toCardModel(deal, placeholder)
        }
    }
}
