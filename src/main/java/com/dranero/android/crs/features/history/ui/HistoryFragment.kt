/*
 * Shows the user's support ticket history as a list and sends taps to ticket details, rating and
 * contact screens. When the view is created, an adapter chosen by a feature toggle is installed,
 * and HistoryViewModel's view state is observed; success events append loaded histories to that
 * adapter. Each resume and each swipe-to-refresh asks the view model to reload and installs a
 * fresh adapter, so appended pages start from an empty list. A ticket id passed through
 * newInstance opens that ticket's details once, after the view is created.
 */
package com.dranero.android.crs.features.history.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.dranero.android.crs.BaseActivity
import com.dranero.android.crs.BaseFragment
import com.dranero.android.crs.common.coroutines.ProviderContext
import com.dranero.android.crs.common.extensions.createFactory
import com.dranero.android.crs.common.extensions.observerEvent
import com.dranero.android.crs.common.util.isRatingReady
import com.dranero.android.crs.domain.usecase.history.TicketHistoryUseCase
import com.dranero.android.crs.features.dynamicforms.SharedViewModelInstance
import com.dranero.android.crs.features.history.viewmodel.HistoryViewModel
import com.dranero.android.crs.features.section.ui.ContactUsActivity
import com.dranero.android.crs.features.section.viewmodel.CustomerSupportSectionViewModel
import com.dranero.android.crs.navigation.actions.CustomerSupportActions
import com.dranero.android.crs.navigation.customersupportsection.CustomerSupportSectionNavigation
import com.dranero.android.crs.navigation.ticketdetails.TicketDetailsNavigation
import com.dranero.android.crs.repository.dynamicforms.CustomerSupportSectionRepository

import unnamed.CheckoutCache
import unnamed.FeatureToggles
import unnamed.FragmentHistoryBinding
import unnamed.RateServiceRequest
import unnamed.RatingProvider
import unnamed.ServiceLocator
import unnamed.StringUtils
import unnamed.SupportAnalytics
import unnamed.TicketHistoryAdapter
import unnamed.NewTicketHistoryAdapter

class HistoryFragment : BaseFragment() {

    /**
     * Set in executeFlow; stays null when the host activity is not a BaseActivity.
     */
    private var customerActivity: BaseActivity? = null

    private lateinit var binding: FragmentHistoryBinding
    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Resolved from the ServiceLocator on first access; the cast throws if the provider returns
     * another type.
     */
    private val customerSupportSectionRepository: CustomerSupportSectionRepository by lazy {
        ServiceLocator.getInstance().getProvider(CustomerSupportSectionRepository::class).get() as CustomerSupportSectionRepository
    }

    /**
     * Scoped to this fragment through ViewModelProvider, so later reads return the same stored
     * instance.
     */
    private val customerSupportSectionViewModel: CustomerSupportSectionViewModel by lazy {
        ViewModelProvider(
            this,
            CustomerSupportSectionViewModel(customerSupportSectionRepository).createFactory()
        ).get(CustomerSupportSectionViewModel::class.java)
    }
    private val customerSupportActions: CustomerSupportActions by lazy {
        ServiceLocator.getInstance().getProvider(CustomerSupportActions::class).get() as CustomerSupportActions
    }
    private val ticketHistoryUseCase: TicketHistoryUseCase by lazy {
        ServiceLocator.getInstance().getProvider(TicketHistoryUseCase::class).get() as TicketHistoryUseCase
    }
    private val providerContext: ProviderContext by lazy {
        ServiceLocator.getInstance().getProvider(ProviderContext::class).get() as ProviderContext
    }

    /**
     * Built like customerSupportSectionViewModel; the observers, the refresh calls and the
     * adapters' pagination callbacks all share this one instance.
     */
    private val viewModel: HistoryViewModel by lazy {
        ViewModelProvider(
            this,
            HistoryViewModel(ticketHistoryUseCase, providerContext).createFactory()
        ).get(HistoryViewModel::class.java)
    }

    companion object {
        /**
         * Stores the ticket id under the key that checkDeeplink reads after the view is created.
         */
        fun newInstance(ticketId: String) = HistoryFragment().apply {
            val args = Bundle()
            args.putString("TICKET_ID_PARAMS", ticketId)
            arguments = args
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is lateinit and every later view call reads it, so it must be assigned here
        // before onViewCreated runs.
        binding = FragmentHistoryBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        viewModel.clearState()
    }

    override fun onResume() {
        super.onResume()
        // A new empty set replaces the shared download set on every resume, before the reload
        // starts.
        CheckoutCache.downloadFiles = mutableSetOf()
        refreshHistoryFromBFF()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only error summaries are acted on here, and their message goes to analytics;
        // openNewRequest later reads this LiveData's latest value.
        customerSupportSectionViewModel.hasRequestsOrNewComments.observe(viewLifecycleOwner) { summary ->
            if (summary.hasError) {
                SupportAnalytics.trackSummaryError(summary.errorMessage)
            }
        }
        // Must exist before any success event reaches the observer registered in executeFlow,
        // because that observer assigns it to the list.
        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        executeFlow(view)
        clearList()
    }

    private fun checkDeeplink() {
        // A missing arguments bundle or key becomes an empty string, which the check below skips.
        val ticketId = arguments?.getString("TICKET_ID_PARAMS").orEmpty()

        if (!StringUtils.isEmpty(ticketId)) {
            TicketDetailsNavigation.openTicketDetails(requireActivity(), ticketId = ticketId)
            arguments?.remove("TICKET_ID_PARAMS")
        }
    }

    private fun clearList() {
        CheckoutCache.clearCategoryCachedFromItems()
        CheckoutCache.clearSubCategoryCachedFromItems()
    }

    private fun executeFlow(root: View?) {
        customerActivity = activity as? BaseActivity?
        setupUIFromBFF(root)
        setupObservable(root)
        // Runs on every view creation; a non-empty ticket id is removed once its details are opened.
        checkDeeplink()
    }

    // The swipe indicator is always hidden; the loading layout shows the refresh state instead.
    private fun isRefreshing(refreshingState: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.loadingLayout.root.visibility = if (refreshingState) View.VISIBLE else View.GONE
    }

    private fun openContactUsFromError(): View.OnClickListener {
        // Given to the new adapter only when the contact-us-from-error toggle is on; the extra
        // tells ContactUsActivity that it was opened from a ticket error.
        return View.OnClickListener {
            startActivity(
                Intent(
                    requireActivity(), ContactUsActivity::class.java
                ).putExtra("ENTRY_TICKET_ERROR", true)
            )
        }
    }

    private fun rateThisTicket(request: RateServiceRequest) {
        // When RatingProvider returns null, the safe call skips rating without any feedback.
        RatingProvider.getCustomerSupportActions()?.rateService(
            requireActivity(),
            request.serviceId,
            request.rating,
            "ticket_history"
        )
    }

    private fun setGoneForErrorMessages() {
        binding.noConnectionView.visibility = View.GONE
        binding.errorView.visibility = View.GONE
    }

    private fun setupObservable(root: View?) {
        // Going by their bodies, the lambdas show loading, append a list, show the error view and
        // show the no-connection view. Only the list case hides the error views and the loading
        // layout.
        viewModel.viewState.observerEvent(
            viewLifecycleOwner,
            { isRefreshing(true) },
            { list ->
                binding.historyRecyclerView.layoutManager = linearLayoutManager
                // The adapter is read back and cast to the class the toggle selects; the nullable
                // cast makes the append a no-op when no adapter is set.
                if (FeatureToggles.isNewHistoryEnabled()) {
                    (binding.historyRecyclerView.adapter as NewTicketHistoryAdapter?)?.appendHistories(list)
                } else {
                    (binding.historyRecyclerView.adapter as TicketHistoryAdapter?)?.appendHistories(list)
                }
                setGoneForErrorMessages()
                isRefreshing(false)
            },
            { binding.errorView.visibility = View.VISIBLE },
            { binding.noConnectionView.visibility = View.VISIBLE }
        )

        viewModel.refreshing.observe(viewLifecycleOwner) { isRefreshing(it) }
    }

    private fun setupRecyclerView(root: View?) {
        // Replaces any previous adapter and drops the histories it held; refreshHistoryFromBFF
        // relies on this so that reloaded pages are not appended after old ones.
        binding.historyRecyclerView.adapter =
            if (FeatureToggles.isNewHistoryEnabled()) {
                // Both adapters share the pagination, ticket-opening and rating callbacks; only
                // this one takes the contact-us listener, which is null when that toggle is off.
                NewTicketHistoryAdapter(
                    onPagination = { viewModel.loadMore() },
                    onItemClick = { history ->
                        TicketDetailsNavigation.openTicketDetails(requireContext(), history, history.id)
                    },
                    isAndroidRateMyServiceEnabled = { isRatingReady(it) },
                    rateThisService = { rateThisTicket(it) },
                    onContactUsClick = if (FeatureToggles.isContactUsFromErrorEnabled()) openContactUsFromError() else null,
                )
            } else {
                TicketHistoryAdapter(
                    onPagination = { viewModel.loadMore() },
                    onItemClick = { history ->
                        TicketDetailsNavigation.openTicketDetails(requireContext(), history, history.id)
                    },
                    isAndroidRateMyServiceEnabled = { isRatingReady(it) },
                    rateThisService = { rateThisTicket(it) }
                )
            }
    }

    private fun setupUIFromBFF(root: View?) {
        setupRecyclerView(root)
        // The state name follows the same toggle that picks the adapter: "information" for the new
        // history, "success" for the old.
        binding.informationView.apply {
            if (FeatureToggles.isNewHistoryEnabled()) {
                setStateView("information")
            } else {
                setStateView("success")
            }
        }

        // A swipe reloads exactly like onResume and also hides the information view.
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshHistoryFromBFF()
            binding.informationView.hide()
        }

        binding.errorView.setButtonAction {
            openNewRequest()
        }
    }

    fun openNewRequest() {
        // Null if no summary has been emitted yet, in which case analytics receives a null
        // hasRequests.
        val summaryState = customerSupportSectionViewModel.hasRequestsOrNewComments.value
        SupportAnalytics.trackTicketHistoryViewed(summaryState?.hasRequests)
        requireActivity().apply {
            if (customerSupportSectionViewModel.requestsEnabled) {
                startActivity(Intent(this, ContactUsActivity::class.java))
            } else {
                SharedViewModelInstance.setOpenedFromHistory(true)
                // Set before navigating, so the shared flag is already true when the section
                // screen starts.
                CustomerSupportSectionNavigation.open(this, 1)
            }
            // Both branches finish the host activity after starting the next screen, so going back
            // does not return to this history.
            finish()
        }
    }

    fun refreshHistoryFromBFF() {
        viewModel.refreshHistories()
        // view is null before onCreateView and after the view is destroyed; in that case only the
        // view model reload runs and no adapter is rebuilt.
        view?.run {
            setupRecyclerView(this)
        }
    }
}
