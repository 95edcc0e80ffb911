/*
 * Exception with an empty message that carries a cause and an integer code, which defaults to 0.
 */
package com.dranero.android.crs.network.exception

class ResponseError(
    override val cause: Throwable = Throwable(),
    val code: Int = 0
) : Exception("", cause)
