/*
 * Lazily resolves a ReorderAnalytics from Koin on first access.
 */
package com.dranero.android.beesproductspage.ui.items

import org.koin.android.ext.android.inject
import unnamed.ReorderAnalytics

internal fun ItemsFragment.injectReorderAnalytics(): Lazy<ReorderAnalytics> = inject()
