package com.dranero.android.beeshome.features.categories.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dranero.android.beeshome.features.categories.viewmodel.CategoryViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import unnamed.ParameterValues
import unnamed.Qualifier2
import unnamed.ViewModelStoreHolder

/**
 * Forwards every argument unchanged to Koin's getViewModel. The owner fixes the scope, so callers
 * using the same owner share one instance.
 */
fun CategoryViewModelProvider(fragment: Fragment, qualifier: Qualifier2?, state: (() -> Bundle)?, owner: () -> ViewModelStoreHolder, parameters: (() -> ParameterValues)?) = fragment.getViewModel<CategoryViewModel>(qualifier, state, owner, parameters)
