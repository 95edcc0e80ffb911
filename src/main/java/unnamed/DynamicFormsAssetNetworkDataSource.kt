package unnamed

/**
 * The assets of an account (coolers, taps … a ticket can be about), one page at a time, from the
 * ticket-form service.
 */
class DynamicFormsAssetNetworkDataSource(private val apiService: TicketFormAssetsApi) {

    suspend fun getAssets(accountId: String, page: Int, pageSize: Int): AssetsResponse =
        apiService.getAssets(accountId, page, pageSize)
}
