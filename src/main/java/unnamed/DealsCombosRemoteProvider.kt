package unnamed

import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsCombosResponseDTO

/**
 * The combos service of PromofusionV2; a null comboId lists the combos of the given types.
 */
interface DealsCombosRemoteProvider {
    suspend fun getCombos(comboId: String?, types: List<String>, query: Map<String, String>): DealsCombosResponseDTO
}
