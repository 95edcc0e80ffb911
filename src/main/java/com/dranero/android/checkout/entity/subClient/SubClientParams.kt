package com.dranero.android.checkout.entity.subClient

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The sub-client step of an order: whether it is offered, and its rules.
 */
@Parcelize
data class SubClientParams(
    val enabled: Boolean,
    val rules: SubClientRules?
) : Parcelable

/**
 * Whether a sub-client must be chosen, and whose sub-clients may be (any, or the account's own only).
 */
@Parcelize
data class SubClientRules(
    val required: Boolean,
    val source: SubClientSource
) : Parcelable
