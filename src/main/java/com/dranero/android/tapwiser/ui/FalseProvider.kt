package com.dranero.android.tapwiser.ui

import kotlin.jvm.functions.Function0

/**
 * A single stateless instance that returns false on every call, with no inputs.
 */
object FalseProvider : Function0<Boolean> {
    override fun invoke(): Boolean = false
}
