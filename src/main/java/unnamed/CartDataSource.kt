/*
 * Suspending source of the multi-cart and cart overview entities.
 */
package unnamed

import com.dranero.android.cart.entity.MultiCart
import com.dranero.android.cart.entity.Overview

interface CartDataSource {
    suspend fun getMultiCart(): MultiCart
    suspend fun getOverview(): Overview
}
