/*
 * Maps the configured tab at a given position to a deal type.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.deals.providers.remote.DealType

internal class DealTypeMapper {
    fun toDealType(tabsConfiguration: TabsConfiguration, position: Int): DealType {
        // An out-of-range position throws; any name other than the three listed, including a
        // different letter case, becomes INTERACTIVE_COMBO.
        return when (tabsConfiguration.tabs[position].name) {
            "FREEGOODS" -> DealType.FREE_GOOD
            "DISCOUNTS" -> DealType.DISCOUNT
            "COMBOS" -> DealType.COMBO
            else -> DealType.INTERACTIVE_COMBO
        }
    }
}
