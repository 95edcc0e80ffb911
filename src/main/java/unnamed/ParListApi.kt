/*
 * Suspend operations that read and write par lists and items; every call takes the full url first,
 * plus account, store or platform ids as needed.
 */
package unnamed

interface ParListApi {

    suspend fun getParList(
        url: String,
        accountId: String,
    ): ParList

    suspend fun getParListForStore(
        url: String,
        accountId: String,
        storeId: String,
    ): ParList

    /**
     * Returns Any?, unlike the ParList reads, so callers must check the result.
     */
    suspend fun getStoreParList(
        url: String,
        accountId: String,
        platformId: String,
        storeId: String,
    ): Any?

    suspend fun addParItem(
        url: String,
        parItem: AddParItemRequest
    )

    suspend fun createParList(
        url: String,
        accountId: String,
        parList: ParListRequest
    )

    suspend fun updateParItem(
        url: String,
        accountId: String,
        parItem: ParItemRequest
    )

    suspend fun updateParList(
        url: String,
        parList: PutParListRequest
    )
}
