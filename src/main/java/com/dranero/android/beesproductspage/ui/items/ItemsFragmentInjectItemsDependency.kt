/*
 * Lazily resolves an ItemsDependency from Koin on first access.
 */
package com.dranero.android.beesproductspage.ui.items

import org.koin.android.ext.android.inject
import unnamed.ItemsDependency

internal fun ItemsFragment.injectItemsDependency(): Lazy<ItemsDependency> = inject()
