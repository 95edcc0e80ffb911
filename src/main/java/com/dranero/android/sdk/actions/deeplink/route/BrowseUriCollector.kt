package com.dranero.android.sdk.actions.deeplink.route

import android.app.Activity
import android.net.Uri
import com.dranero.android.browsecommons.ui.BrowseWebViewActivity
import kotlinx.coroutines.flow.FlowCollector

internal class BrowseUriCollector(
    private val activity: Activity?,
    private val route: WebViewDeepLinkRoute,
) : FlowCollector<Uri> {
    // Opens the experience URL in a web view, or falls back to the Tapwiser screen.
    override suspend fun emit(value: Uri) {
        // A null activity or an empty URI falls back to openTapwiser. The activity is finished on
        // either path.
        if (activity != null && value.toString().isNotEmpty()) {
            BrowseWebViewActivity.start(value, activity)
            activity.finish()
        } else {
            route.openTapwiser(activity)
        }
    }
}
