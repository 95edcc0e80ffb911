/*
 * Shows a customer support landing screen built from a view binding, restyles its title and
 * message, and opens support navigation for the primary support number when the button is tapped.
 * The binding is assigned in onCreateView, and onViewCreated then styles the views and wires the
 * button. The lazy title and message views therefore must not be read before inflation.
 */
package com.dranero.android.crs.features.section.ui

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.dranero.android.crs.BaseFragment

import androidx.core.content.ContextCompat
import unnamed.CustomerSupportLandingPageBinding
import com.dranero.android.crs.navigation.customersupportsection.CustomerSupportSectionNavigation as Navigator
import unnamed.SupportNumbers

class CustomerSupportLandingPageFragment : BaseFragment() {
    private lateinit var binding: CustomerSupportLandingPageBinding
    private val title: AppCompatTextView by lazy {
        binding.title
    }
    private val supportMessage: AppCompatTextView by lazy {
        binding.supportMessage
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, and its root becomes the fragment's view.
        binding = CustomerSupportLandingPageBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        binding.button.setOnClickListener {
            Navigator.open(requireContext(), SupportNumbers.PRIMARY)
        }
    }
    private fun setupView(){
        // Scaled pixels, so the 24 size follows the user's font scale.
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24F)
        supportMessage.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.black))
    }

    companion object
}
