package com.dranero.android.rewards.ui.pdp

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.dranero.android.rewards.view_models.PointsToBeEarnedViewModel
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import kotlin.jvm.internal.FunctionAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Supplies the fragment as both arguments when the view model owner is requested.
 */
class ViewModelOwnerLambda(private val thisViewModel: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(thisViewModel, thisViewModel)
    }
}

class ViewModelLazyLambda(
        private val thisViewModel: Fragment,
        private val qualifier: Qualifier?,
        private val state: () -> Bundle?,
        private val owner: () -> ViewModelOwner,
        private val parameters: () -> ParametersHolder?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The view model is looked up only when this lambda is invoked, not when it is
        // constructed.
        return thisViewModel.getStateViewModel(qualifier, PointsToBeEarnedViewModel::class, state, owner, parameters)
    }
}

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Observers that wrap the same function compare equal, so a new wrapper around a
        // registered lambda matches the existing registration.
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Hashes the wrapped function, so observers that compare equal also hash alike.
     */
    override fun hashCode() = functionDelegate.hashCode()

    override fun onChanged(it: T) = function.invoke(it)
}
