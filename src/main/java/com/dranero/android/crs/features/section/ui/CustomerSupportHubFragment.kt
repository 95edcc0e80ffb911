/*
 * Shows a customer support hub screen whose buttons, request-card carousel and category grid are
 * switched on or off by states coming from CustomerSupportHubViewModel. The view model is built
 * lazily from three use cases fetched through ServiceLocator. onViewCreated registers the state
 * observer, wires the buttons, asks for an initial state and then handles any deep link passed
 * through newInstance, while onResume asks for a refresh. NormalState drives visibility, the
 * carousel and the rating flag, and UpdateReviewState only updates the my-requests button. Card
 * taps come back through requestOnClick and lead to the contact, rating or ticket details screens.
 */
package com.dranero.android.crs.features.section.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dranero.android.crs.BaseFragment
import com.dranero.android.crs.common.extensions.createFactory
import com.dranero.android.crs.domain.usecase.section.CustomerSupportSectionUseCase
import com.dranero.android.crs.features.section.viewmodel.CustomerSupportHubState
import com.dranero.android.crs.features.section.viewmodel.CustomerSupportHubViewModel
import com.dranero.android.crs.model.dynamicforms.TicketRequestCardStatus
import com.dranero.android.crs.model.history.TicketHistoryModel
import com.dranero.android.crs.navigation.customersupportsection.CustomerSupportSectionNavigation
import com.dranero.android.crs.navigation.ticketdetails.TicketDetailsNavigation
import com.dranero.android.crs.navigation.webview.WebViewNavigation
import unnamed.AnalyticsUseCase
import unnamed.CarouselIndicatorView
import unnamed.CustomerSupportSectionNewExperienceBinding
import unnamed.RequestCardClickListener as ItemClickListener
import unnamed.RequestCardListAdapter as ItemListAdapter
import unnamed.ListItem
import unnamed.MyRequestsLinkView as MyRequestsLinkState
import unnamed.R
import unnamed.RatingProvider
import unnamed.ServiceLocator
import unnamed.FeatureFlagFetcher as TogglesUseCase
import android.util.TypedValue
import unnamed.handleOptionalDeepLink
import unnamed.loadTicketHistoryMock

/**
 * Acts as its own card click listener: setupViewPager registers this instance with the adapter, so
 * taps on carousel cards arrive in requestOnClick.
 */
class CustomerSupportHubFragment : BaseFragment(), ItemClickListener {

    /**
     * Assigned in onCreateView; every other method reaches views through it, so none of them may
     * run before the view is inflated.
     */
    private lateinit var customerSupportSectionNewExperienceBinding: CustomerSupportSectionNewExperienceBinding
    /**
     * Filled by buildDemo and handed to the adapter and the indicator in setupViewPager.
     */
    private var listOfCards: MutableList<ListItem> = mutableListOf()
    /**
     * Each use case below is resolved from ServiceLocator on first access only and then kept for
     * the fragment's lifetime.
     */
    private val togglesUseCase by lazy {
        ServiceLocator.getInstance().getProvider(TogglesUseCase::class).get() as TogglesUseCase
    }
    private val customerSupportUseCase by lazy {
        ServiceLocator.getInstance().getProvider(CustomerSupportSectionUseCase::class).get() as CustomerSupportSectionUseCase
    }
    private val analyticsUseCase by lazy {
        ServiceLocator.getInstance().getProvider(AnalyticsUseCase::class).get() as AnalyticsUseCase
    }
    /**
     * A ViewModelProvider keyed to this fragment returns the existing view model while the
     * fragment's store lives, so the factory is consulted only when none exists yet.
     */
    private val viewModel by lazy {
        val viewModelFactory = CustomerSupportHubViewModel(
            togglesUseCase,
            customerSupportUseCase,
            analyticsUseCase
        ).createFactory()

        ViewModelProvider(this, viewModelFactory)[CustomerSupportHubViewModel::class.java]
    }

    /**
     * Copied from each NormalState and read only by defineIfIsForcedOrNot when a rating is
     * started.
     */
    private var isRateMyServiceForcedEnabled = false

    companion object {
        /**
         * With a null direction no arguments bundle is set at all, so setupDeepLink finds nothing
         * and skips.
         */
        fun newInstance(deepLinkDirection: String?) =
            CustomerSupportHubFragment().apply {
                deepLinkDirection?.let {
                    val bundle = Bundle()
                    // The key must match the one read and removed in setupDeepLink.
                    bundle.putString("deepLinkDirection", deepLinkDirection)
                    arguments = bundle
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        customerSupportSectionNewExperienceBinding =
            CustomerSupportSectionNewExperienceBinding.inflate(
                layoutInflater
            )
         return customerSupportSectionNewExperienceBinding.root
    }

    override fun onResume() {
        super.onResume()
        // On first display this runs after onViewCreated, so the view model gets loadState and
        // then refreshState; on later returns to the screen only refreshState is called.
        viewModel.refreshState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is registered before loadState is called, so a state produced by that call
        // already has a listener.
        viewModel.observe(viewLifecycleOwner) { state ->
            observeState(state)
        }

        configureViews()
        viewModel.loadState()
        setupDeepLink()
    }

    /**
     * Adds one card per TicketRequestCardStatus value, in declared enum order, with fixed text;
     * only the status label comes from resources through each value's status string id. Each call
     * appends, so the list grows by the number of enum values every time.
     */
    private fun buildDemo() {
        // The carousel is made visible only here, so with ticket preview off it keeps its layout
        // visibility.
        customerSupportSectionNewExperienceBinding.carouselLayout.visibility = View.VISIBLE

        TicketRequestCardStatus.values().forEach {
            listOfCards.add(
                ListItem(
                    title = "ID#123456789",
                    requestType = "Request type",
                    store = "Vendor",
                    userName = "Requested by Requester",
                    status = getString(it.status),
                    resolutionExpectedText = "Resolution expected 17/03/2023",
                    completedText = if (it == TicketRequestCardStatus.COMPLETED) {
                        "Completed on 17/03/2000"
                    } else {
                        // Every status except COMPLETED gets null here, so those cards carry no
                        // completed line.
                        null
                    },
                    cardStatus = it,
                    requesterHasNeighborhood = false
                )
            )
        }
    }

    /**
     * The loading indicator and the new-message marker of the my-requests button follow the two
     * flags of the link state from UpdateReviewState.
     */
    private fun mountMyRequestsLink(linkState: MyRequestsLinkState) {
        with(customerSupportSectionNewExperienceBinding.myRequestsButton) {
            setIsLoading(linkState.isLoading)
            setNewMessageVisible(linkState.hasNewMessage)
        }
    }


    private fun configureViews() {
        // This button, seeAllRequestsButton and the empty carousel all open the same requests
        // destination with the same argument, but only this one sends analytics.
        customerSupportSectionNewExperienceBinding.myRequestsButton.setOnClickListener {
            CustomerSupportSectionNavigation.open(
                requireContext(), 2
            )
            viewModel.trackButtonClicked("TICKET_HISTORY", "SUPPORT_HUB_V3")
        }

        // contactUsButton and newContactUsButton both open ContactUsActivity and send the same
        // tracking event; setupViews decides which of them is visible.
        customerSupportSectionNewExperienceBinding.contactUsButton.setOnClickListener {
            startActivity(Intent(requireActivity(), ContactUsActivity::class.java))
            viewModel.trackButtonClicked("SUPPORT_CONTACT_CHANNELS", "SUPPORT_HUB_V3")
        }

        // CAROUSEL AND MY REQUESTS
        customerSupportSectionNewExperienceBinding.seeAllRequestsButton.setOnClickListener {
            CustomerSupportSectionNavigation.open(
                requireContext(), 2
            )
        }

        customerSupportSectionNewExperienceBinding.newContactUsButton.setOnClickListener {
            startActivity(Intent(requireActivity(), ContactUsActivity::class.java))
            viewModel.trackButtonClicked("SUPPORT_CONTACT_CHANNELS", "SUPPORT_HUB_V3")
        }
    }

    /**
     * For actionable cards, ERROR opens the contact screen, COMPLETED starts a rating,
     * ACTION_REQUIRED does nothing and any other status opens ticket details. Non-actionable cards
     * open ticket details whatever their status.
     */
    override fun requestOnClick(
        status: TicketRequestCardStatus,
        isActionable: Boolean,
        ticketHistoryModel: TicketHistoryModel,
    ) {
        // Uses a mock ticket loaded from JSON instead of the clicked one
        val ticketHistoryMockFromJSON = loadTicketHistoryMock(requireContext())
        if (isActionable) {
            when (status) {
                TicketRequestCardStatus.ERROR -> {
                    startActivity(Intent(requireActivity(), ContactUsActivity::class.java))
                }
                TicketRequestCardStatus.COMPLETED -> {
                    rateThisTicket(ticketHistoryMockFromJSON)
                }
                TicketRequestCardStatus.ACTION_REQUIRED -> {
                }
                else -> {
                    TicketDetailsNavigation.openTicketDetails(
                        requireContext(),
                        ticketHistoryMockFromJSON,
                        ticketHistoryMockFromJSON.id,
                        true
                    )
                }
            }
        } else {
            TicketDetailsNavigation.openTicketDetails(
                requireContext(),
                ticketHistoryMockFromJSON,
                ticketHistoryMockFromJSON.id,
                true
            )
        }
    }

    /**
     * If RatingProvider returns no actions object, run is skipped and nothing happens. The only
     * call here uses the default isIncident of false, so the origin resolves to ticket_details.
     */
    private fun rateThisTicket(ticketHistoryModel: TicketHistoryModel, isIncident: Boolean = false) {
        RatingProvider.getCustomerSupportActions()?.run {
            rateService(
                activity = requireActivity(),
                serviceId = ticketHistoryModel.id,
                subject = ticketHistoryModel.subject,
                origin = defineIfIsForcedOrNot(isIncident)
            )
        }
    }

    /**
     * Both conditions must hold: a true flag with isIncident true gives forced_popup, while a true
     * flag with isIncident false, or a false flag, gives ticket_details.
     */
    private fun defineIfIsForcedOrNot(isIncident: Boolean) =
        if (isRateMyServiceForcedEnabled && isIncident) "forced_popup" else "ticket_details"


    /**
     * States other than NormalState and UpdateReviewState fall through and are ignored.
     */
    fun observeState(state: CustomerSupportHubState) {
        if (state is CustomerSupportHubState.NormalState) {
            renderNormalState(state)
            return
        }

        if (state is CustomerSupportHubState.UpdateReviewState) {
            mountMyRequestsLink(state.myRequestsLinkView)
            return
        }
    }

    /**
     * Private function to handle the states and renders.
     */
    private fun renderNormalState(state: CustomerSupportHubState.NormalState) {
        // Stored before any UI work, so ratings started after this render use the latest flag.
        isRateMyServiceForcedEnabled = state.isRateMyServiceForcedEnabled

        // buildDemo must run before setupViewPager so the pager sees a filled list and does not
        // take the empty branch.
        if (state.isSupportHubTicketPreviewEnabled) {
            buildDemo()
            setupViewPager()
        }

        setupViews(state)
    }

    private fun setupDeepLink() {
        // The key is removed before handling, so a later setupDeepLink call on the same arguments
        // bundle, for example when the view is recreated, finds nothing and does not repeat the
        // link.
        arguments?.getString("deepLinkDirection")?.run {
            arguments?.remove("deepLinkDirection")
            handleOptionalDeepLink(requireContext(), this)
        }
    }

    /**
     * Used only when there are no cards, and tapping it opens the same requests destination as the
     * my-requests button.
     */
    private fun setupViewCarouselEmpty() {
        customerSupportSectionNewExperienceBinding.emptyCarouselView.visibility = View.VISIBLE

        customerSupportSectionNewExperienceBinding.emptyCarouselView.setOnClickListener {
            CustomerSupportSectionNavigation.open(
                requireContext(), 2
            )
        }
    }

    private fun setupViewPager() {
        // Each call creates a new adapter with this fragment as its click listener.
        val adapter = ItemListAdapter(requireContext())
        adapter.setListener(this)
        customerSupportSectionNewExperienceBinding.viewPagerCards.adapter = adapter

        with(customerSupportSectionNewExperienceBinding.viewPagerCards) {
            // With clipping off, neighbouring pages can draw into the side padding set below, so
            // parts of adjacent cards stay visible. offscreenPageLimit keeps up to three pages on
            // each side of the current one laid out.
            clipToPadding = false
            clipChildren = false
            offscreenPageLimit = 3
        }

        // Converts 25 dp to pixels for this screen and truncates with toInt; at a density of 2.0
        // this gives 50 px of padding on the left and right.
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25f, resources.displayMetrics).toInt()
        customerSupportSectionNewExperienceBinding.viewPagerCards.setPadding(margin, 0, margin, 0)

        // With no cards the see-all button is hidden and the empty view takes its place. Otherwise
        // the adapter gets the list, and an indicator view built from the same list and pager is
        // added to the container.
        if (listOfCards.isEmpty()) {
            customerSupportSectionNewExperienceBinding.seeAllRequestsButton.visibility = View.GONE
            setupViewCarouselEmpty()
        } else {
            adapter.setViewList(listOfCards)
            customerSupportSectionNewExperienceBinding.carouselIndicatorContainer.addView(
                CarouselIndicatorView(requireContext()).createIndicators(
                    listOfCards,
                    customerSupportSectionNewExperienceBinding.viewPagerCards
                )
            )
        }
    }

    private fun setupViews(state: CustomerSupportHubState.NormalState) {
        customerSupportSectionNewExperienceBinding.myRequestsButton.visibility = if (state.isTicketHistoryEnabled) View.VISIBLE else View.GONE
        customerSupportSectionNewExperienceBinding.contactUsButton.visibility = if (state.isContactUsEnabled) View.VISIBLE else View.GONE
        // These three views are only ever made visible here; when the flag is false they keep
        // whatever visibility the layout or an earlier render gave them.
        if (state.isSupportHubContactUsEnabled) {
            customerSupportSectionNewExperienceBinding.stillNeedHelpTextView.visibility = View.VISIBLE
            customerSupportSectionNewExperienceBinding.newContactUsButton.visibility = View.VISIBLE
            customerSupportSectionNewExperienceBinding.newContactUsButtonSeparator.visibility = View.VISIBLE
        }
        customerSupportSectionNewExperienceBinding.helpCenterButton.visibility = if (state.isHelpArticlesEnabled) View.VISIBLE else View.GONE
        shouldOrNotShowGridMenu(state)

        // The listener is set again on each NormalState, so a click uses the help center URL of
        // the latest state.
        customerSupportSectionNewExperienceBinding.helpCenterButton.setOnClickListener {
            viewModel.trackButtonClicked("HELP_ARTICLES_CENTER")
            WebViewNavigation.open(
                requireContext(),
                state.helpCenterUrl,
                getString(R.string.section_help_center_title)
            )
            // Sent after the web view is opened, with the label read from the section_chat string.
            viewModel.trackSectionClicked(requireContext().getString(R.string.section_chat))
        }
    }

    /**
     * The grid is shown or hidden on every render according to isSupportHubCategoriesListEnabled.
     */
    private fun shouldOrNotShowGridMenu(state: CustomerSupportHubState.NormalState) {
        if (state.isSupportHubCategoriesListEnabled) {
            customerSupportSectionNewExperienceBinding.gridMenu.visibility = View.VISIBLE
        } else {
            customerSupportSectionNewExperienceBinding.gridMenu.visibility = View.GONE
        }
    }
}
