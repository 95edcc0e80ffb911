/*
 * Starts a chooser for a non-blank URL; a blank URL, a missing context or a null intent does
 * nothing.
 */
package com.dranero.android.beeshome.ui.fragments

internal fun DsmHomeFragment.openChooserIntent(url: String?) {
    if (url.isNullOrBlank()) return
    context?.run {
        getChooserIntentUseCase.createViewIntentChooser(url, this)?.let { startActivity(it) }
    }
}
