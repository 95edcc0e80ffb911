/*
 * Wraps a fragment as a Koin ViewModelOwner that serves as both store and saved-state registry.
 */
package com.dranero.android.beeshome.features.categories.presentation

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

fun CategoryViewModelStoreOwner(fragment: Fragment) = ViewModelOwner.from(fragment, fragment)
