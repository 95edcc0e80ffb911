package com.dranero.android.beesdatasource.datasource.cart.model.optimizely

/**
 * Who a cart experiment is decided for: the user, the vendor, and the key Optimizely knows the
 * shopper by (account id and user id joined by an underscore).
 */
data class OptimizelyCartConfig(
    val userId: String,
    val vendorId: String,
    val optimizelyKey: String
)
