/*
 * Lazily resolves a FirstLaunchHelper from Koin on first access.
 */
package com.dranero.android.beesproductspage.ui.items

import org.koin.android.ext.android.inject
import unnamed.FirstLaunchHelper

internal fun ItemsFragment.injectFirstLaunchHelper(): Lazy<FirstLaunchHelper> = inject()
