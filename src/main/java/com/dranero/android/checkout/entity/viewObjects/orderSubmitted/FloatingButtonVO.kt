package com.dranero.android.checkout.entity.viewObjects.orderSubmitted

import com.dranero.android.checkout.entity.Navigation

/** The order-submitted screen's button: where it leads, and whether multi-contract is on. */
data class FloatingButtonVO(
    val navigation: Navigation?,
    val isMulticontractEabled: Boolean
)
