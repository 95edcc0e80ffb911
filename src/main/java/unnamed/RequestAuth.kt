/*
 * Adds an access token to OkHttp requests as an Authorization header.
 */
package unnamed

import okhttp3.Request

fun Request.withAuthorization(accessToken: String): Request =
    newBuilder().header("Authorization", accessToken).build()
