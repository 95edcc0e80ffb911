/*
 * Renders the list footer: a loading spinner while a new page is loading, otherwise nothing.
 */
package com.dranero.android.beesproductspage.ui.category.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dranero.android.browsecommons.compose.footercomponent.FooterLoadingSpinner

/**
 * Lambda to render loading footer item content
 */
internal class LoadingFooterItemContent(
    private val loadingNewPage: Boolean
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
            // loadingNewPage is fixed at construction, so a changed flag shows only once a new
            // instance is built.
            if (loadingNewPage) {
                FooterLoadingSpinner()
            }
    }
}
