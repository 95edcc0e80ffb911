/*
 * Click callback that passes the captured Context to the view model's web-exclusives handler,
 * holding that context for as long as the callback exists.
 */
package com.dranero.android.beessearch.ui.fragments.compose

import android.content.Context
import com.dranero.android.beessearch.ui.viewmodels.compose.SearchComposeViewModel

internal class WebExclusivesClick(
    private val viewModel: SearchComposeViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        viewModel.onWebExclusivesButtonClicked(context)
    }

}
