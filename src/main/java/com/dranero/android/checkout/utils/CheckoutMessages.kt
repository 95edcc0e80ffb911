package com.dranero.android.checkout.utils

import com.dranero.android.checkout.entity.CheckoutMessage

/**
 * The first of the messages that stop an order from being placed: credit limit or credit days
 * exceeded, liquor licence expired, or an account that takes no deliveries. Null when none is there.
 */
fun List<CheckoutMessage>.firstMessage(): CheckoutMessage? = firstOrNull {
    it.isCreditLimitExceeded() || it.isCreditDaysExceeded() || it.isLiquorLicenseExpired() || it.isNonDeliveryAccount()
}
