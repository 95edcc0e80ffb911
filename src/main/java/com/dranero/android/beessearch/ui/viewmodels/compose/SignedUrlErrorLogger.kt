/*
 * Logs a fixed error message under the Search tag, with no throwable, each time it is invoked.
 */
package com.dranero.android.beessearch.ui.viewmodels.compose

import unnamed.AppLogger

internal object SignedUrlErrorLogger : () -> Unit {
    override fun invoke() {
        AppLogger.tag("Search").error(null, "Error trying to get the signed URL")
    }
}
