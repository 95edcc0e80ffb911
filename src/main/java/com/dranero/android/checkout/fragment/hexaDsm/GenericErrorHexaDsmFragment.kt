/*
 * Shows a generic error screen in the checkout flow. It sets up the layout's own toolbar with the
 * navigation title, a mono background and a back action. The action button hands off to the
 * navigation's generic-error route.
 */
package com.dranero.android.checkout.fragment.hexaDsm

import android.os.Bundle
import android.view.View
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Background
import com.dranero.android.checkout.core.CoreCheckoutFragment
import unnamed.GenericErrorHexaDsmFragmentBinding
import unnamed.viewBinding
import com.dranero.android.checkout.R

class GenericErrorHexaDsmFragment : CoreCheckoutFragment(R.layout.generic_error_hexa_dsm_fragment) {

    val binding by viewBinding(GenericErrorHexaDsmFragmentBinding::bind)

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
            navigation.navigateFromGenericError()
        }
    }
}
