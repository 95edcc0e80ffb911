package com.dranero.android.checkout.entity.viewObjects.checkout

import unnamed.OrderSummaryEvent

/**
 * The HexaDsm checkout's sub-client section: what it shows (the chosen sub-clients or the select
 * button) and whether it shows at all.
 */
data class SubClientVO(
    val state: OrderSummaryEvent,
    val shouldShow: Boolean
)
