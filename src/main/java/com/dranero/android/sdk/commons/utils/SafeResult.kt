package com.dranero.android.sdk.commons.utils

import kotlinx.coroutines.runBlocking

/**
 * Runs the suspending [block] on the receiver through [runBlocking], wrapped by [runSafely].
 */
fun <T, R> T.runBlockingSafely(block: suspend T.() -> R) = runSafely { runBlocking { this@runSafely.block() } }
