/*
 * Lazily resolves a ProductListener from Koin on first access.
 */
package com.dranero.android.beesproductspage.ui.items

import org.koin.android.ext.android.inject
import unnamed.ProductListener

internal fun ItemsFragment.injectProductListener(): Lazy<ProductListener> = inject()
