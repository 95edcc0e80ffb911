package com.dranero.android.checkout.entity.subClient

/**
 * The sub-client step of an order: whether it is offered, and its rules.
 */
data class SubClientParams(
    val enabled: Boolean,
    val rules: SubClientRules?
)

/**
 * Whether a sub-client must be chosen, and whose sub-clients may be (any, or the account's own only).
 */
data class SubClientRules(
    val required: Boolean,
    val source: SubClientSource
)
