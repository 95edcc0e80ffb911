/*
 * Exposes an optional access token and a settable authorization header string.
 */
package unnamed

interface AuthorizationHeaderProvider {
    val accessToken: String?
    var authorizationHeader: String
}
