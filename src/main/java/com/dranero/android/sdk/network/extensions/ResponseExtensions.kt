package com.dranero.android.sdk.network.extensions

import okhttp3.Headers
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.http.RealResponseBody
import okio.Buffer
import okio.BufferedSource
import java.io.IOException

/**
 * The unknownContentLength reads the whole stream into the buffer; [isGzip] tells
 * whether that buffer has to be unzipped before its size is taken.
 *
 * [withContentLength] passes false, as its body still yields the received compressed bytes.
 */

@Throws(IOException::class)
internal fun ResponseBody.getValidContentLength(isGzip: Boolean): Long {
    return if (contentLength() == UNKNOWN_LENGTH) {
        unknownContentLength(isGzip)
    } else {
        contentLength()
    }
}

@Throws(IOException::class)
private fun ResponseBody.unknownContentLength(isGzip: Boolean): Long {
    val responseBodySource = source()
    // Loads the entire body into the source buffer without consuming it, so it can still be read.
    responseBodySource.request(Long.MAX_VALUE)
    return responseBodySource.getBuffer(isGzip).size
}

private fun BufferedSource.getBuffer(isGzip: Boolean): Buffer {
    return if (isGzip) {
        val unzipBuffer = Buffer()
        // Gzip bodies report the decompressed size, not the bytes received.
        buffer.unzip(unzipBuffer)
        unzipBuffer
    } else {
        buffer
    }
}

fun ResponseBody.clone(length: Long): ResponseBody {
    // Shares the original source, whose buffered bytes remain unread.
    return RealResponseBody(contentType()?.toString(), length, source())
}

@Throws(IOException::class)
fun Response.withContentLength(): Response {
    val responseBody = body ?: return this
    val contentLength = responseBody.getValidContentLength(false)
    val builder = newBuilder()

    if (headers[CONTENT_LENGTH] == null) {
        builder.header(CONTENT_LENGTH, contentLength.toString())
    }

    // Only bodies with unknown length are replaced, so the new body reports the computed length.
    if (responseBody.contentLength() == UNKNOWN_LENGTH) {
        builder.body(responseBody.clone(contentLength))
    }

    return builder.build()
}

/**
 * Case-insensitive, so "GZIP" matches; a missing header gives false.
 */
fun Headers.isGzip() = "gzip".equals(get(CONTENT_ENCODING), true)
