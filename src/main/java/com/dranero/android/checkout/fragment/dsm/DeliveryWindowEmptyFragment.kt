/*
 * Shows the empty delivery-window screen, whose confirm button leaves the delivery window flow.
 */
package com.dranero.android.checkout.fragment.dsm

import android.os.Bundle
import android.view.View
import com.dranero.android.checkout.core.CoreCheckoutFragment
import unnamed.FragmentCalendarEmptyBinding
import unnamed.viewBinding
import com.dranero.android.checkout.R

class DeliveryWindowEmptyFragment : CoreCheckoutFragment(R.layout.fragment_calendar_empty) {
    val binding by viewBinding<FragmentCalendarEmptyBinding> { FragmentCalendarEmptyBinding.bind(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Confirm calls exitDeliveryWindow on navigation; the screen has no other action.
        binding.confirmButton.setOnClickListener { navigation.exitDeliveryWindow() }
    }
}
