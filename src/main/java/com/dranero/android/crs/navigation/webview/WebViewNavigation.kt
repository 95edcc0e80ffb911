/*
 * Opens the shared web view activity by class name. The title and URL may be null and are put into
 * the intent unchanged.
 */
package com.dranero.android.crs.navigation.webview

import android.content.Context
import unnamed.FeatureNavigator

object WebViewNavigation {
    fun open(
        context: Context,
        url: String?,
        title: String?
    ) {
        FeatureNavigator.openFeatureIntent(
            context,
            "com.dranero.android.crs.common.view.WebViewActivity"
        ) {
            putExtra("WebViewTitle", title)
            putExtra("WebViewUrl", url)
        }
    }
}
