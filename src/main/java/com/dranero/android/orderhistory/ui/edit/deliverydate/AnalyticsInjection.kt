/*
 * Lets any ComponentCallbacks lazily resolve the SDK analytics dependency from Koin when the value
 * is first read.
 */
package com.dranero.android.orderhistory.ui.edit.deliverydate

import android.content.ComponentCallbacks
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import org.koin.android.ext.android.inject

internal fun ComponentCallbacks.injectAnalytics(): Lazy<SDKAnalyticsDI> = inject()
