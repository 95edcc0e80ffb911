package com.dranero.android.rewards.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.dranero.android.rewards.analytics.AnalyticsTracker
import com.dranero.android.rewards.data.domain.model.RewardsErrorType
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import unnamed.FeatureFlag
import unnamed.RewardsNavigator
import java.util.Locale
import unnamed.ErrorViewAttributesFactory.buildErrorAttributes

/**
 * A rewards screen drawn from its view binding. Once the view exists it is set up
 * ([setupView]), handed what it was opened with ([onPostCreated]), observed ([addObservers]) and
 * loaded ([loadData]). The toolbar shows the screen's title ([titleId]).
 */
abstract class BaseFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    private var viewBinding: VB? = null

    /** The screen's views; only between the view's creation and its destruction. */
    val binding: VB get() = checkNotNull(viewBinding) { "the view of ${javaClass.simpleName} is not created" }

    /** The toolbar's title; 0 keeps the destination's. */
    open val titleId: Int = 0

    /** Whether the toolbar keeps its subtitle on this screen. */
    open val showSubtitle: Boolean = true

    val featureFlag: FeatureFlag by lazy { InjectFeatureFlag(this, null, null)() as FeatureFlag }

    val locale: Locale by lazy { InjectLocale(this, null, null)() as Locale }

    val trackingEvent: AnalyticsTracker by lazy { InjectAnalyticsTracker(this, null, null)() as AnalyticsTracker }

    open fun setupView() = Unit

    open fun onPostCreated() = Unit

    open fun addObservers(owner: LifecycleOwner) = Unit

    open fun loadData() = Unit

    /** The rewards navigation from this screen. */
    val rewardsActions: RewardsActions get() = get { parametersOf(findNavController()) }

    /** The rewards directions over this screen's navigation. */
    val rewardsNavigator: RewardsNavigator get() = InjectRewardsNavigator(this, null) { parametersOf(findNavController()) }() as RewardsNavigator

    /**
     * Replaces the screen with the error's page; its button reloads the screen when the network was
     * missing, else leaves it (or does [onReloadAction] when given).
     */
    fun showErrorView(errorType: RewardsErrorType, onReloadAction: (() -> Unit)? = null) {
        val attributes = errorType.buildErrorAttributes(
            isChallengeAsOffer = false,
            buttonAction = onReloadAction
                ?: if (errorType == RewardsErrorType.NETWORK_UNAVAILABLE) LoadDataAction(this) else NavigateUpAction(this)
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
        (activity as? AppCompatActivity)?.supportActionBar?.let { toolbar ->
            if (titleId != 0) toolbar.title = getString(titleId)
            if (!showSubtitle) toolbar.subtitle = null
        }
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
