package unnamed

/**
 * The current account's PAR list.
 */
interface RioRepository {
    suspend fun getParList(): ParList?
    suspend fun putParList(parList: ParListRequest)
    suspend fun putParItem(parItem: ParItemRequest)
}
