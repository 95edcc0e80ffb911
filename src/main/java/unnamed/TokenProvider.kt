package unnamed

/** Gives the signed-in user's access token. */
interface TokenProvider {
    fun getAccessToken(): String
}
