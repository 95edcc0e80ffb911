/*
 * Opens the app's own store listing through a market URI built from the context's package name.
 */
package com.dranero.account.orchestrator.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Rating the app: its page in the store. */
class RateReviewActions {
    fun openRateReview(context: Context) {
        // NEW_TASK lets a context that is not an activity start the listing.
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
