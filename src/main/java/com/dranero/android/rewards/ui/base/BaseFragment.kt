package com.dranero.android.rewards.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.dranero.android.rewards.data.domain.model.RewardsErrorType
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import unnamed.ErrorViewAttributesFactory.buildErrorAttributes

/**
 * A rewards screen drawn from its view binding. Once the view exists it is set up
 * ([setupView]), handed what it was opened with ([onPostCreated]), observed ([addObservers]) and
 * loaded ([loadData]).
 */
abstract class BaseFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    private var viewBinding: VB? = null

    /** The screen's views; only between the view's creation and its destruction. */
    val binding: VB get() = checkNotNull(viewBinding) { "the view of ${javaClass.simpleName} is not created" }

    open fun setupView() = Unit

    open fun onPostCreated() = Unit

    open fun addObservers(owner: LifecycleOwner) = Unit

    open fun loadData() = Unit

    /** The rewards navigation from this screen. */
    fun getRewardsActions(): RewardsActions = get { parametersOf(findNavController()) }

    /** Replaces the screen with the error's page; its button leaves the screen. */
    fun showErrorView(errorType: RewardsErrorType) {
        val attributes = errorType.buildErrorAttributes(
            isChallengeAsOffer = false,
            buttonAction = NavigateUpAction(this)
        )
        (binding.root as ViewGroup).apply {
            removeAllViews()
            addView(ComposeView(requireContext()).apply { setContent { ComposeErrorViewLambda(attributes)() } })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflate(inflater, container, false).also { viewBinding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        onPostCreated()
        addObservers(viewLifecycleOwner)
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
