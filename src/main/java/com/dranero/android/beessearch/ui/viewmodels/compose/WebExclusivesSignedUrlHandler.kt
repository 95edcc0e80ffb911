/*
 * Function object that takes a signed URL and launches a coroutine in the view model's scope. The
 * coroutine first tracks a web-exclusives click using the mapped category id and the submitted
 * query. It then starts the activity from the intent built for that URL.
 */
package com.dranero.android.beessearch.ui.viewmodels.compose

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class WebExclusivesSignedUrlHandler(
    private val viewModel: SearchComposeViewModel,
    private val categoryId: String,
    private val context: Context
) : (String) -> Unit {
    override fun invoke(signedUrl: String) {
        viewModel.viewModelScope.launch {
            viewModel.configAnalyticsInteractor.tracker().trackWebExclusivesClicked(
                viewModel.userInteractor.mapCategoryId(categoryId),
                viewModel.submittedQuery
            )
            context.startActivity(
                viewModel.userInteractor.createIntent(signedUrl, context)
            )
        }
    }
}
