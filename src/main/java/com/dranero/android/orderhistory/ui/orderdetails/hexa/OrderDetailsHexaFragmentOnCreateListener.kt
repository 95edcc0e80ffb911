/*
 * Handles a fragment result by calling the ViewModel's retry when the bundle flag
 * "reload_bundle_key" is true. An absent flag reads as false, and the key is ignored.
 */
package com.dranero.android.orderhistory.ui.orderdetails.hexa

import android.os.Bundle
import kotlin.jvm.internal.Lambda

internal class OrderDetailsHexaFragmentOnCreateListener(
    private val fragment: OrderDetailsHexaFragment,
) : Lambda<Unit>(2),
    Function2<String, Bundle, Unit> {

    override fun invoke(key: String, bundle: Bundle) {
        if (bundle.getBoolean("reload_bundle_key")) {
            fragment.viewModel.retry()
        }
    }
}
