/*
 * Names HTTP status 404 (Not Found) for the network code.
 */
package com.dranero.android.sdk.network

object HttpStatus {
    const val HTTP_NOT_FOUND = 404
}
