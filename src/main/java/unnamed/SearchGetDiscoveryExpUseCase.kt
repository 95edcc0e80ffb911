package unnamed

/**
 * The search's discovery page (a title over popular terms) of the user's discovery experiment.
 */
interface SearchGetDiscoveryExpUseCase {
    suspend fun getDiscoveryInformation(): DiscoveryInformation
}
