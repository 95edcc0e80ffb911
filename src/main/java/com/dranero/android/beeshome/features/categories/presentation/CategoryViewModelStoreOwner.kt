package com.dranero.android.beeshome.features.categories.presentation

import androidx.fragment.app.Fragment
import unnamed.ViewModelStoreHolder

/**
 * The fragment is passed for both arguments, so the holder is built from this fragment alone.
 */
fun CategoryViewModelStoreOwner(fragment: Fragment) = ViewModelStoreHolder.create(fragment, fragment)
