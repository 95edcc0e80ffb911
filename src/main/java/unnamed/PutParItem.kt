package unnamed

import com.dranero.android.rio.data.enums.PARItemEnum

/**
 * One entry of a PAR list as the store-scoped (v2) update sends it.
 */
data class PutParItem(
    val platformId: String,
    val type: PARItemEnum,
    val parValue: Int?
)
