/*
 * Decompresses a gzip-encoded buffer into another buffer.
 */
package com.dranero.android.sdk.network.extensions

import okio.Buffer
import okio.GzipSource
import java.io.IOException

@Throws(IOException::class)
internal fun Buffer.unzip(unzipBuffer: Buffer) {
    // `clone()` lets GzipSource consume a copy, so this buffer keeps its bytes.
    GzipSource(this.clone()).use {
        unzipBuffer.writeAll(it)
    }
}
