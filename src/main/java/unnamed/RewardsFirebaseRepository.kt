package unnamed

/** The rewards endpoints of the remote configuration. */
interface RewardsFirebaseRepository {
    fun getEndpoints(): RewardsEndpoints
}
