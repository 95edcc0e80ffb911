package com.dranero.android.checkout.fragment.hexaDsm.compose.pickupDate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import com.dranero.android.checkout.core.CoreCheckoutComposeFragment
import com.dranero.android.checkout.entity.PickupDateConfig
import com.dranero.android.checkout.entity.PickupInfo
import com.dranero.android.checkout.viewmodel.PickupDateViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The pickup-date step (the main graph's pickupDateFragment, opened by the HexaDsm checkout's pickup choice with
 * its [PickupDateConfig] under "pickupDateConfig"): the seller's pickup days by month in [PickupDateList]; the day
 * confirmed is kept for the checkout and handed back to it with the pickup place.
 */
internal class PickupDateFragment : CoreCheckoutComposeFragment() {

    private val viewModel: PickupDateViewModel by viewModel()

    private val pickupDateConfig: PickupDateConfig
        get() = requireNotNull(BundleCompat.getParcelable(requireArguments(), "pickupDateConfig", PickupDateConfig::class.java))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state by viewModel.state.collectAsState()
                PickupDateList(
                    state = state,
                    onPickupDateSelected = { viewModel.intent(PickupDateViewModel.Intent.UpdateSelectedPickupDate(it)) },
                    finishAction = { viewModel.intent(PickupDateViewModel.Intent.Confirm) },
                    errorButtonClickListener = { viewModel.intent(PickupDateViewModel.Intent.FetchData(pickupDateConfig)) },
                    backButtonAction = { navigation.navigateBack() }
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.effectFlow.collect { effect ->
                when (effect) {
                    is PickupDateViewModel.SideEffect.FinishWithResult -> {
                        val pickupInfo = PickupInfo(effect.pickupLocation, effect.pickupDate)
                        viewModel.intent(PickupDateViewModel.Intent.SavePickupInfoInCache(pickupInfo))
                        navigation.finishPickup(pickupInfo)
                    }
                }
            }
        }
        if (savedInstanceState == null) {
            viewModel.intent(PickupDateViewModel.Intent.FetchData(pickupDateConfig))
            viewModel.intent(PickupDateViewModel.Intent.TrackPage)
        }
    }

    override fun onStart() {
        super.onStart()
        hideToolbar()
    }

    override fun onStop() {
        super.onStop()
        showToolbar()
    }
}
