/*
 * Lets any ComponentCallbacks lazily resolve OrderHistoryTracking from Koin when the value is
 * first read.
 */
package com.dranero.android.orderhistory.ui.edit.deliverydate

import android.content.ComponentCallbacks
import com.dranero.android.orderhistory.event.OrderHistoryTracking
import org.koin.android.ext.android.inject

internal fun ComponentCallbacks.injectTracking(): Lazy<OrderHistoryTracking> = inject()
