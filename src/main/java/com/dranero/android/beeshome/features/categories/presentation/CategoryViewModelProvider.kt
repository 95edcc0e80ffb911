/*
 * Wraps Koin's getStateViewModel so a fragment obtains its CategoryViewModel with an explicit
 * qualifier, saved state, owner and parameters.
 */
package com.dranero.android.beeshome.features.categories.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dranero.android.beeshome.features.categories.viewmodel.CategoryViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * A null state lambda falls back to Koin's emptyState(), while a null parameters lambda is passed
 * through as is.
 */
fun CategoryViewModelProvider(fragment: Fragment, qualifier: Qualifier?, state: (() -> Bundle)?, owner: () -> ViewModelOwner, parameters: (() -> ParametersHolder)?) = fragment.getStateViewModel<CategoryViewModel>(qualifier, state ?: emptyState(), owner, parameters)
