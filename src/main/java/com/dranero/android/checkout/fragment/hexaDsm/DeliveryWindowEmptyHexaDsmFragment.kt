/*
 * On view creation, the screen configures the layout's own toolbar with the navigation title, a
 * mono background and a back action. The action button calls the navigation's
 * empty-delivery-window route.
 */
package com.dranero.android.checkout.fragment.hexaDsm

import android.os.Bundle
import android.view.View
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Background
import com.dranero.android.checkout.core.CoreCheckoutFragment
import unnamed.FragmentCalendarEmptyHexaDsmBinding
import unnamed.viewBinding
import com.dranero.android.checkout.R

/**
 * Fragment shown when no delivery window is available.
 */
class DeliveryWindowEmptyHexaDsmFragment : CoreCheckoutFragment(R.layout.fragment_calendar_empty_hexa_dsm) {

    val binding by viewBinding(FragmentCalendarEmptyHexaDsmBinding::bind)

    private fun setupToolbar() {
        hideToolbar()
        binding.customToolbar.configUpToolbar(
            title = navigation.getToolbarTitle(),
            backButtonInteraction = { requireActivity().onBackPressedDispatcher.onBackPressed() },
            background = Background.MONO
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        binding.actionButton.setOnClickListener {
            navigation.navigateFromEmptyDeliveryWindow()
        }
    }
}
