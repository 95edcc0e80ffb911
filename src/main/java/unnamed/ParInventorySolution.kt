package unnamed

import com.dranero.android.rio.data.enums.PARInventorySolutionTypeEnum

/**
 * A PAR item's stock and how the vendor applies it (null type: not applied).
 */
data class ParInventorySolution(
    var type: PARInventorySolutionTypeEnum?,
    val quantity: Int?
)
