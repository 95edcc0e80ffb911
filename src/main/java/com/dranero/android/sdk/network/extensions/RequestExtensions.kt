/*
 * Makes sure a request carries a Content-Length header, and measures the body when its declared
 * length is unknown.
 */
package com.dranero.android.sdk.network.extensions

import okhttp3.Request
import okhttp3.RequestBody
import okio.Buffer
import java.io.IOException

@Throws(IOException::class)
fun Request.withContentLength(): Request {
    // A request with no body, or one that already sets Content-Length, is returned unchanged.
    val requestBody = body ?: return this
    if (headers[CONTENT_LENGTH] != null) {
        return this
    }

    return newBuilder().header(CONTENT_LENGTH, requestBody.getValidContentLength().toString()).build()
}

const val UNKNOWN_LENGTH = -1L
const val CONTENT_LENGTH = "Content-Length"
const val CONTENT_ENCODING = "Content-Encoding"

@Throws(IOException::class)
fun RequestBody.getValidContentLength(): Long {
    // A length of -1 means unknown. The whole body is then written into an in-memory buffer and
    // its size is used, so a streamed 300-byte body yields 300.
    return if (contentLength() == UNKNOWN_LENGTH) {
        val buffer = Buffer()
        writeTo(buffer)
        buffer.size
    } else {
        contentLength()
    }
}
