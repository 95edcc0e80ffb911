package com.dranero.android.beesdatasource.datasource.cart.core

/**
 * Constants of the cart data source.
 */
object Constants {
    object Optimizely {
        /** The cart's Optimizely flags, as OptimizelyCartRepository decides them. */
        val optimizelyFlags = listOf(
            "flag_feature_order_limit_messages",
            "flag_feature_summary_dynamic",
            "flag_feature_discount_cta_add_more_get_off",
            "flag_feature_cart_footer_paid_delivery"
        )
    }
}
