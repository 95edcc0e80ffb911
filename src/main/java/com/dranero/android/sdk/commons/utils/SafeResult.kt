package com.dranero.android.sdk.commons.utils

import kotlinx.coroutines.runBlocking

/**
 * Runs the suspending [block] on the receiver through [runBlocking], wrapped by [runCatching].
 */
fun <T, R> T.runBlockingSafely(block: suspend T.() -> R) = runCatching { runBlocking { this@runCatching.block() } }
