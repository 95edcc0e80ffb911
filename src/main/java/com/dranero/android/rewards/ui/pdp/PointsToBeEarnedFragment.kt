/*
 * Shows, for one product, the points its purchase earns, drawn with Compose inside a plain
 * fragment. The item id argument is handed to Koin to build the view model. In onViewCreated the
 * fragment observes the view model's LiveData and then asks it to load the points. Each value the
 * LiveData delivers is written into a Compose state field, which redraws the view. The small
 * classes after the fragment adapt lambdas to the types that the Koin call and LiveData take.
 */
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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import com.dranero.android.rewards.R
import com.dranero.android.rewards.base.extensions.testTag
import com.dranero.android.rewards.data.domain.model.PointsToBeEarnedVO
import org.koin.core.parameter.parametersOf

/**
 * A product page's points to be earned (argument [ITEM_ID]: the product): the points its purchase earns
 * and the amount spent, as the rewards service counts them; nothing where the service has none or fails.
 */
class PointsToBeEarnedFragment : Fragment() {

    /**
     * The view model is created on first use in onViewCreated, when the arguments are already set.
     * If the ITEM_ID argument is absent, the Koin parameter is null and the saved state is an
     * empty Bundle.
     */
    private val viewModel by lazy {
        ViewModelLazyLambda(
            this, null, { arguments ?: Bundle() }, ViewModelOwnerLambda(this),
            { parametersOf(arguments?.getString(ITEM_ID)) }
        ).invoke() as PointsToBeEarnedViewModel
    }

    /**
     * This is Compose state, so each write from the observer redraws the view; it stays null until
     * the first value arrives.
     */
    private var points by mutableStateOf<PointsToBeEarnedVO?>(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // While points is null nothing is drawn, so the view takes no space.
                points?.let { vo ->
                    Column(Modifier.padding(dimensionResource(R.dimen.paddingDefault)).testTag("points_to_be_earned")) {
                        Text(vo.pointsIcon.resolve(resources))
                        Text(vo.points.resolve(resources))
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to the view's lifecycle, so updates stop when the view is
        // destroyed; it is registered before the load is started.
        viewModel.pointsLiveData.observe(viewLifecycleOwner, FunctionObserver<PointsToBeEarnedVO?> { points = it })
        viewModel.getPointsToBeEarned()
    }

    companion object {
        const val ITEM_ID = "itemId"
    }
}

/**
 * Hands the fragment to Koin as both the ViewModelStore owner and the saved-state owner.
 */
class ViewModelOwnerLambda(private val thisViewModel: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(thisViewModel, thisViewModel)
    }
}

/**
 * Whatever ViewModel type the caller expects, invoke resolves PointsToBeEarnedViewModel; a null
 * qualifier selects the unqualified definition.
 */
class ViewModelLazyLambda(
        private val thisViewModel: Fragment,
        private val qualifier: Qualifier?,
        private val state: () -> Bundle,
        private val owner: () -> ViewModelOwner,
        private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return thisViewModel.getStateViewModel(qualifier, PointsToBeEarnedViewModel::class, state, owner, parameters)
    }
}

/**
 * Equality and hash come from the wrapped function, so two wrappers of the same lambda compare
 * equal wherever observers are matched by equals.
 */
class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun onChanged(it: T) = function.invoke(it)
}
