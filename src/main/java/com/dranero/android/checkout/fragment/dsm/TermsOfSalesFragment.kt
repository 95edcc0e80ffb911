/*
 * Shows a web page whose URL arrives as a navigation argument, inside the checkout flow.
 * `onViewCreated` first sets up the toolbar, then loads the URL into the web view with an
 * `Accept-Language` header built from the current locale. An empty URL leaves the web view
 * unloaded.
 */
package com.dranero.android.checkout.fragment.dsm

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.dranero.android.checkout.core.CoreCheckoutFragment
import com.fullstory.instrumentation.InstrumentInjector
import unnamed.FragmentTermsOfSalesBinding
import unnamed.TermsOfSalesFragmentArgs
import unnamed.setNavigationIconTinted
import unnamed.viewBinding
import java.util.HashMap
import com.dranero.android.checkout.R

class TermsOfSalesFragment : CoreCheckoutFragment(R.layout.fragment_terms_of_sales) {

    val binding by viewBinding(FragmentTermsOfSalesBinding::bind)
    private val args by navArgs<TermsOfSalesFragmentArgs>()

    /**
     * Sets the back icon, title and hidden truck icon on the layout's toolbar, and makes the back
     * icon clear focus and then navigate back.
     */
    private fun setupCustomizedToolbar() {
        val icArrowRightBack = ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_right_back)
        binding.toolbar.setNavigationIconTinted(icArrowRightBack)
        binding.toolbar.setNavigationOnClickListener {
            view?.clearFocus()
            navigation.navigateBack()
        }
        binding.toolbar.title = getString(R.string.checkout_terms_of_sales_screen_name)
        binding.toolbar.setTruckIconVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCustomizedToolbar()

        // The page is requested in the app's current locale
        val localeTagMap = HashMap<String, String>().also {
            // `toLanguageTag` gives a tag such as "pt-BR", sent as the header value.
            it["Accept-Language"] = locale.toLanguageTag()
        }

        // `takeIf` maps "" to null, so the `let` below is skipped and nothing loads.
        val urlToLoad = args.termsOfSales.url.takeIf { it.isNotEmpty() }
        urlToLoad?.let {
            with(binding.webView) {
                // Registers the web view with FullStory before the first load, so the page is
                // tracked from the start.
                InstrumentInjector.trackWebView(this)
                this.loadUrl(
                    urlToLoad,
                    localeTagMap
                )
            }
        }
    }
}
