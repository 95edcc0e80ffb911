/*
 * Renders a customer support screen: a header box with a title and optional working hours, phone
 * and WhatsApp contact entries, a help center link, an articles entry and a my-requests row that
 * opens navigation targets. Dependencies come from ServiceLocator and feed a lazily built view
 * model. onCreateView must run first because every mount and setup method writes through the
 * lateinit binding. onViewCreated then wires click listeners, subscribes to two view model streams
 * (contact state drives the header and contact fields, viewState drives the my-requests row) and
 * finally consumes a one-shot deep link argument.
 */
package com.dranero.android.crs.features.section.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.dranero.android.crs.BaseFragment
import com.dranero.android.crs.R
import com.dranero.android.crs.common.extensions.createFactory
import com.dranero.android.crs.common.extensions.setTextStyle
import com.dranero.android.crs.domain.usecase.section.CustomerSupportSectionUseCase
import com.dranero.android.crs.features.section.viewmodel.CustomerSupportSectionBEESViewModel
import com.dranero.android.crs.features.section.viewmodel.ContactState as CustomerSupportSectionBeesState
import com.dranero.android.crs.navigation.customersupportsection.CustomerSupportSectionNavigation
import unnamed.AnalyticsUseCase
import unnamed.ApiUrlProvider
import androidx.core.content.ContextCompat
import unnamed.CustomerSupportSectionBinding
import unnamed.FeatureFlagFetcher
import unnamed.HeaderView
import unnamed.MyRequestsState
import unnamed.ServiceLocator
import unnamed.handleOptionalDeepLink
import android.text.SpannableString
import unnamed.ContactChannelLauncher
import unnamed.sendEmail

class CustomerSupportSectionBEESFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; any mount or setup method that runs before that throws because the
     * property is still uninitialized.
     */
    private lateinit var customerSupportSectionBinding: CustomerSupportSectionBinding

    private val togglesUseCase by lazy {
        ServiceLocator.getInstance()
            .getProvider(FeatureFlagFetcher::class)
            .get() as FeatureFlagFetcher
    }

    private val customerSupportUseCase by lazy {
        ServiceLocator.getInstance()
            .getProvider(CustomerSupportSectionUseCase::class)
            .get() as CustomerSupportSectionUseCase
    }

    private val analyticsUseCase by lazy {
        ServiceLocator.getInstance().getProvider(AnalyticsUseCase::class)
            .get() as AnalyticsUseCase
    }

    /**
     * Built on first access, which happens in onViewCreated. ViewModelProvider scopes the instance
     * to this fragment and only consults the factory when no instance of this class is stored for
     * it yet.
     */
    private val viewModel by lazy {
        val factory = CustomerSupportSectionBEESViewModel(
            customerSupportSectionUseCase = customerSupportUseCase,
            togglesUseCase = togglesUseCase,
            analyticsUseCase = analyticsUseCase
        ).createFactory()
        ViewModelProvider(this, factory).get(CustomerSupportSectionBEESViewModel::class.java)
    }

    /**
     * Holds the deep link read from the arguments in onViewCreated; null when newInstance received
     * none.
     */
    private var deepLinkDirection: String? = null

    /**
     * Copies the HeaderView's title, work time text and work time visibility into the header
     * views; the grey box visibility is set separately in renderNormalState.
     */
    private fun mountBox(header: HeaderView) {
        customerSupportSectionBinding.apply {
            with(viewHeader) {
                text = header.getTitle()

                with(viewTimeHeader) {
                    text = header.getWorkTime()
                    visibility = header.getWorkTimeVisibility()
                }
            }
        }
    }

    /**
     * The target text view is chosen only by type, so visibility, label and click always land on
     * the view matching that type.
     */
    private fun mountContactField(view: ContactFieldView) {
        val textView = when (view.type) {
            ContactType.PHONE -> customerSupportSectionBinding.viewPhone
            ContactType.WHATSAPP -> customerSupportSectionBinding.sectionBoxWhatsapp
        }

        with(textView) {
            visibility = view.visibility
            text = view.label
            setOnClickListener { view.click() }
        }
    }

    /**
     * On click, the help articles event is tracked first, then the localized help center URL
     * opens, then a link-click event labelled with the section_chat string is sent.
     */
    private fun mountHelpCenterLink(view: View, visible: Boolean) {
        view.apply {
            visibility = if (visible) View.VISIBLE else View.GONE
            setOnClickListener {
                viewModel.trackHelpArticlesClick()
                ContactChannelLauncher.openUrl(requireContext(), ApiUrlProvider.helpCenterLocalizedUrl)
                viewModel.trackLinkClick(requireContext().getString(R.string.section_chat))
            }
        }
    }

    /**
     * Called for each viewState emission. Disabling viewLayout stops the navigation click listener
     * set in setupViews from firing, and setTextStyle mirrors the same enabled flag on the label.
     */
    private fun mountMyRequestsLink(myRequests: MyRequestsState) {
        with(customerSupportSectionBinding) {
            loadingViewMyRequests.isVisible = myRequests.isLoading
            sectionContentNewMessages.isGone = !myRequests.hasNewMessages
            sectionTvMyRequests.setTextStyle(myRequests.isEnabled)
            viewLayout.isEnabled = myRequests.isEnabled
        }
    }

    /**
     * Only NormalState is handled; each emission rebuilds and remounts both contact fields and the
     * header.
     */
    private fun observeState(state: CustomerSupportSectionBeesState) {
        when (state) {
            is CustomerSupportSectionBeesState.NormalState -> {
                renderNormalState(state)
            }
        }
    }

    private fun renderNormalState(state: CustomerSupportSectionBeesState.NormalState) {
        // The PHONE slot shows a label formatted with the contact email, and its click sends an
        // email to that address.
        val viewPhone = ContactFieldView().apply {
            if (state.showPhone) {
                type = ContactType.PHONE
                visibility = View.VISIBLE
                label = SpannableString(requireContext()
                    .getString(R.string.section_box_phone, ApiUrlProvider.contactEmail))
                click = { requireActivity().sendEmail(ApiUrlProvider.contactEmail) }
            }
        }
        mountContactField(viewPhone)

        // The type is set in the constructor so that, when showWpp is false, mountContactField
        // still routes this hidden object to the WhatsApp view.
        val viewWhatsApp = ContactFieldView(type = ContactType.WHATSAPP).apply {
            if (state.showWpp) {
                type = ContactType.WHATSAPP
                visibility = View.VISIBLE
                label = SpannableString(requireContext()
                    .getString(R.string.section_box_whatsapp, ApiUrlProvider.contactPhone))
                click = { ContactChannelLauncher.openWhatsApp(requireContext(), mobileNumber = ApiUrlProvider.contactPhone) }
            }
        }
        mountContactField(viewWhatsApp)

        val viewHeader = HeaderView().apply {
            setTitle(requireContext().getString(R.string.section_box_title))
            val countryCodes = ApiUrlProvider.countryCodes
            val size = countryCodes.size

            // The hours text is only shown when all four values are available
            if (size == 4) {
                // Example: four entries fill the four placeholders of section_box_hours and show
                // both the hours text and sectionGreyBox; three or five entries hide both.
                setWorkTime(requireContext().getString(
                    R.string.section_box_hours,
                    countryCodes[0],
                    countryCodes[1],
                    countryCodes[2],
                    countryCodes[3]
                ))
                setWorkTimeVisibility(View.VISIBLE)
                customerSupportSectionBinding.sectionGreyBox.visibility = View.VISIBLE
            } else {
                setWorkTimeVisibility(View.GONE)
                customerSupportSectionBinding.sectionGreyBox.visibility = View.GONE
            }
        }

        mountBox(viewHeader)
    }

    companion object {
        /**
         * Arguments are attached only for a non-null link, so arguments can be null in
         * onViewCreated, which is why it reads them with safe calls.
         */
        fun newInstance(deepLinkDirection: String?) = CustomerSupportSectionBEESFragment().apply {
            if (null != deepLinkDirection) {
                arguments = Bundle().apply {
                    putString("deepLinkDirection", deepLinkDirection)
                }
            }
        }
    }

    private fun setUpDeepLinkCoordination(deepLinkDirection: String?) {
        deepLinkDirection?.let { handleOptionalDeepLink(requireContext(), it) }
    }

    private fun setupObservables() {
        viewModel.viewState.observe(viewLifecycleOwner) {
            mountMyRequestsLink(it)
        }
    }

    private fun setupViews() {
        with(customerSupportSectionBinding) {
            sectionTvMyRequests.text = resources.getText(R.string.section_my_requests)
            sectionTvMyRequests.setTextColor(ContextCompat.getColor(requireContext(), R.color.my_requests_text))

            viewArticles.setOnClickListener {
                // Articles and the my-requests row open the same navigation entry point, told
                // apart only by the int argument.
                CustomerSupportSectionNavigation.open(requireContext(), 1)
            }

            viewLayout.setOnClickListener {
                CustomerSupportSectionNavigation.open(requireContext(), 2)
            }
            mountHelpCenterLink(sectionTvHelpCenter, ApiUrlProvider.isHelpCenterEnabled)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent container; the root is returned for the fragment to attach.
        customerSupportSectionBinding = CustomerSupportSectionBinding.inflate(layoutInflater)
        return customerSupportSectionBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Contact state drives the header and contact fields through observeState; the observation
        // is tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        this.viewModel.observe(viewLifecycleOwner, ::observeState)

        deepLinkDirection = arguments?.getString("deepLinkDirection")
        arguments?.remove("deepLinkDirection")
        // The my-requests row gets its loading, badge and enabled state from this separate stream.
        setupObservables()
        // Runs only once, because the value is removed from the fragment's arguments after it is read.
        deepLinkDirection?.let { setUpDeepLinkCoordination(it) }
    }
}
