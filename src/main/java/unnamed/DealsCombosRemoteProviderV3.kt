package unnamed

/**
 * The combos (V3) of the current account's store.
 */
interface DealsCombosRemoteProviderV3 {
    suspend fun getCombos(
        types: List<String>,
        comboId: String,
        itemIds: List<String>,
        query: Map<String, String>
    ): DealsCombosResponseV3DTO
}
