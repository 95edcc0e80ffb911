/*
 * Hosts the customer support section: on view creation it applies the current locale, then in a
 * coroutine initializes customer support, loads its Koin modules and swaps in a child screen. The
 * child is CustomerSupportHubFragment when ApiUrlProvider reports its flag enabled, else
 * CustomerSupportSectionBEESFragment, and either one receives the deep link direction from this
 * fragment's arguments.
 */
package com.dranero.android.crs.features.section.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dranero.android.crs.BaseFragment
import kotlinx.coroutines.launch
import unnamed.ApiUrlProvider
import unnamed.AppLanguage
import unnamed.CustomerSupportModules
import org.koin.core.context.loadKoinModules
import unnamed.FragmentCustomerSupportSectionRootBinding
import unnamed.getCurrentLocale
import unnamed.initCustomerSupport
import unnamed.replaceFragment

class CustomerSupportSectionRootFragment : BaseFragment() {

    private lateinit var binding: FragmentCustomerSupportSectionRootBinding

    /**
     * Read once from the arguments under "deepLinkDirection"; null when there are no arguments or
     * that key is absent.
     */
    private val deeplinkDirection: String? by lazy { arguments?.get("deepLinkDirection") as String? }

    companion object {

        /**
         * Puts the three strings into the argument bundle under their own keys; each defaults to
         * an empty string.
         */
        fun newInstance(
            supportPhone: String = "",
            workDays: String = "",
            whatsAppPhone: String = ""
        ): CustomerSupportSectionRootFragment {
            val fragment = CustomerSupportSectionRootFragment()

            // Supply arguments to fragments
            val args = Bundle()
            args.putString("support_phone", supportPhone)
            args.putString("work_days", workDays)
            args.putString("whats_app_phone", whatsAppPhone)
            fragment.arguments = args

            return fragment
        }
    }

    private fun setupDI() {
        loadKoinModules(CustomerSupportModules.modules)
    }

    private fun setupView() {
        val fragment =
            if (ApiUrlProvider.isFlagEnabled()) {
                CustomerSupportHubFragment.newInstance(deeplinkDirection)
            } else {
                CustomerSupportSectionBEESFragment.newInstance(deeplinkDirection)
            }
        // The loading indicator is hidden just before the chosen child is placed into
        // binding.container through the host activity.
        binding.progressBarLoading.visibility = View.GONE
        (requireActivity() as AppCompatActivity).replaceFragment(
            fragment,
            "CustomerSupportSectionBEESFragment",
            binding.container.id
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCustomerSupportSectionRootBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.application?.let { AppLanguage.setLocale(it, getCurrentLocale()) }
        lifecycleScope.launch {
            initCustomerSupport(requireContext())
            // Runs after initCustomerSupport and before setupView, so the modules are loaded by
            // the time the child fragment is created.
            setupDI()
            setupView()
        }
    }
}
