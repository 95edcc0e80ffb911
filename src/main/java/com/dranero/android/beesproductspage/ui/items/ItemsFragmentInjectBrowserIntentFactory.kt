/*
 * Lazily resolves a BrowserIntentFactory from Koin on first access.
 */
package com.dranero.android.beesproductspage.ui.items

import org.koin.android.ext.android.inject
import unnamed.BrowserIntentFactory

internal fun ItemsFragment.injectBrowserIntentFactory(): Lazy<BrowserIntentFactory> = inject()
