/*
 * Lets the user pick an order from a fetched list, or go on without one, and hands the choice back
 * to the calling activity through setResult. onCreate sets up the binding, StatesComponent,
 * toolbar and recycler, then checks connectivity and asks the view model for orders; each
 * OrdersState it emits is turned into UI visibility changes by observeState. Picking an order
 * writes it into CheckoutCache and finishes with RESULT_ORDER. The without-order button and back
 * navigation finish with RESULT_ORDER_LIST, with KEY_ORDER_WITHOUT_ORDER set to true or false.
 * isFromListOrders records which of the two flows ran last, so onRetry can repeat it, and a scroll
 * listener changes the list's bottom margin.
 */
package com.dranero.android.crs.features.dynamicforms.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.crs.BaseActivity
import com.dranero.android.crs.common.extensions.createFactory
import com.dranero.android.crs.features.dynamicforms.ui.component.StatesComponent
import com.dranero.android.crs.features.dynamicforms.viewmodel.DynamicFormsOrderListViewModel
import com.dranero.android.crs.features.dynamicforms.viewmodel.OrdersState
import com.dranero.android.crs.model.dynamicforms.Orders
import unnamed.ActivityDynamicFormsOrderListBinding
import unnamed.CheckoutCache
import unnamed.DynamicFormsOrdersAdapter
import unnamed.FileStorage
import unnamed.OrderSelectionListener
import unnamed.OrdersFetcher
import unnamed.RetryCallback
import unnamed.ServiceLocator
import unnamed.SupportAnalytics
import com.dranero.android.crs.R

internal class DynamicFormsOrderListActivity : BaseActivity(), OrderSelectionListener, RetryCallback {
    /**
     * Built when the activity is constructed, before onCreate, so it already exists when
     * createRecycler attaches it.
     */
    private val mAdapter = DynamicFormsOrdersAdapter(this, this)
    private var _binding: ActivityDynamicFormsOrderListBinding? = null
    /**
     * Throws if read before onCreate assigns _binding, so every view access must happen after
     * inflation.
     */
    private val binding get() = _binding!!

    private val dynamicFormsorderUseCase: OrdersFetcher by lazy {
        // Resolved from ServiceLocator on first use; the cast throws ClassCastException if the
        // provider returns another type.
        ServiceLocator.getInstance().getProvider(OrdersFetcher::class).get() as OrdersFetcher
    }

    private val viewModel: DynamicFormsOrderListViewModel by lazy {
        ViewModelProvider(this, DynamicFormsOrderListViewModel(dynamicFormsorderUseCase).createFactory()).get(DynamicFormsOrderListViewModel::class.java)
    }

    private val toolbar by lazy {
        binding.toolbar.root
    }

    private val toolbarTitle by lazy {
        binding.toolbar.toolbarTitle
    }

    /**
     * True for the fetch-orders flow and false for the without-order button; onRetry reads it to
     * decide which one to repeat.
     */
    private var isFromListOrders = true

    /**
     * Assigned in onCreate before verifyConnection, which calls showContent or
     * showNoInternetConnection on it.
     */
    private lateinit var statesComponent: StatesComponent

    /**
     * Success gives the orders to the adapter and redraws the whole list, shows the without-order
     * button and hides the spinner. Error hides both and shows the error view. Loading hides the
     * button while the spinner is visible.
     */
    fun observeState(state: OrdersState) {
        when (state) {
            is OrdersState.Success -> {
                mAdapter.setOrders(state.orders)
                mAdapter.notifyDataSetChanged()
                showWithoutButton()
                hideProgressBar()
            }
            is OrdersState.Error -> {
                hideProgressBar()
                hideWithoutButton()
                statesComponent.showErrorState()
            }
            is OrdersState.Loading -> {
                hideWithoutButton()
                showProgressBar()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityDynamicFormsOrderListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statesComponent =
            StatesComponent(this, binding.contentLayout, binding.contentView, this)
        setupToolbar()
        createRecycler()
        verifyConnection()

        viewModel.observe(this, this::observeState)

        clickButtonWithoutOrder()
    }

    private fun clickButtonWithoutOrder() {
        binding.buttonWithoutOrder.setOnClickListener {
            SupportAnalytics.trackAssetsListFeatureClicked("ORDER_SELECTION")
            verifyConnectionButtonWithout()
        }
    }

    private fun createRecycler() {
        binding.ordersRecycler.let {
            it.setHasFixedSize(true)
            // also is used to keep a reference to the manager, which is needed by the scroll
            // listener as well as by the recycler.
            val linearLayoutManager = LinearLayoutManager(this).also { layoutManager ->
                it.layoutManager = layoutManager
            }

            setListenerMarginButton(linearLayoutManager)

            it.adapter = mAdapter
        }
    }

    private fun hideProgressBar() {
        binding.progressBar.visibility = View.GONE
    }

    private fun hideWithoutButton() {
        binding.buttonWithoutOrder.visibility = View.GONE
    }

    /**
     * Shared by both connectivity checks and sent only on their offline branch.
     */
    private fun sendSegmentConnectionFailed() {
        SupportAnalytics.trackTicketFormErrorOccurred(
            "",
            "No internet connection",
            "ASSETS_LIST",
            "ORDER_SELECTION",
        )
    }

    private fun setListenerMarginButton(linearLayoutManager: LinearLayoutManager) =
        binding.ordersRecycler.addOnScrollListener(MarginScrollListener(linearLayoutManager, this))

    /**
     * Called by MarginScrollListener. Only the bottom margin changes; the other three are copied
     * from the current params. Assigning layoutParams again makes the view lay out with the new
     * margin.
     */
    fun setMarginsButtonOrder(margin: Int, view: RecyclerView) {
        val lp = view.layoutParams as ViewGroup.MarginLayoutParams

        lp.setMargins(
            lp.leftMargin,
            lp.topMargin,
            lp.rightMargin,
            margin
        )

        view.layoutParams = lp
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        // Back navigation reports KEY_ORDER_WITHOUT_ORDER as false under RESULT_ORDER_LIST, so the
        // caller can tell it apart from continuing without an order.
        toolbar.setNavigationOnClickListener {
            val returnIntent = Intent()
            returnIntent.putExtra(KEY_ORDER_WITHOUT_ORDER, false)
            setResult(RESULT_ORDER_LIST, returnIntent)
            this@DynamicFormsOrderListActivity.finish()
        }

        supportActionBar?.let {
            // The home icon is hidden and the up arrow is shown; a tap on the arrow goes to the
            // navigation listener above.
            it.setDisplayShowHomeEnabled(false)
            it.setDisplayHomeAsUpEnabled(true)
        }

        toolbarTitle.text = getString(R.string.orderListTitle)
    }

    private fun showProgressBar() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun showWithoutButton() {
        binding.buttonWithoutOrder.visibility = View.VISIBLE
    }

    private fun verifyConnection() {
        isFromListOrders = true
        // When offline, no fetch is made and the no-internet state is shown; its retry leads back
        // here through onRetry.
        if (FileStorage.isConnected(this)) {
            viewModel.getOrders()
            statesComponent.showContent()
        } else {
            sendSegmentConnectionFailed()
            statesComponent.showNoInternetConnection()
        }

        hideProgressBar()
    }

    private fun verifyConnectionButtonWithout() {
        isFromListOrders = false
        // The cache is updated before the connectivity check, so CheckoutCache holds an empty
        // order and the flag true even when offline.
        CheckoutCache.setOrderSelectedConfig(true)
        CheckoutCache.orderSelected = Orders.createEmpty()
        if (FileStorage.isConnected(this)) {
            val returnIntent = Intent()
            returnIntent.putExtra(KEY_ORDER_WITHOUT_ORDER, true)
            setResult(RESULT_ORDER_LIST, returnIntent)
            // finish only schedules the activity's teardown, so the calls after it still run.
            this@DynamicFormsOrderListActivity.finish()
            statesComponent.showContent()
        } else {
            sendSegmentConnectionFailed()
            statesComponent.showNoInternetConnection()
        }
        hideProgressBar()
    }

    /**
     * putExtra with an Orders value compiles only if Orders is Parcelable or Serializable. The
     * caller receives the same order that was stored in CheckoutCache.
     */
    override fun onClick(order: Orders) {
        CheckoutCache.orderSelected = order
        CheckoutCache.setOrderSelectedConfig(true)

        SupportAnalytics.trackOptionClicked(
            "ASSETS_LIST",
            "ORDER_SELECTION",
        )

        val returnIntent = Intent().apply {
            putExtra(KEY_ORDER_WITHOUT_ORDER, false)
            putExtra(KEY_ORDER_SELECTED, order)
        }

        setResult(RESULT_ORDER, returnIntent)
        this@DynamicFormsOrderListActivity.finish()
    }

    override fun onRetry() {
        // Repeats the flow that last set isFromListOrders.
        if (isFromListOrders) verifyConnection()
        else verifyConnectionButtonWithout()
    }

    // Switches the list's bottom margin depending on whether the last order is visible.
    internal class MarginScrollListener(
        val manager: LinearLayoutManager,
        val activity: DynamicFormsOrderListActivity
    ) : RecyclerView.OnScrollListener() {
        /**
         * Runs on every scroll callback. Example: with 10 items, last visible index 9 equals 10 -
         * 1, so the small margin is used; at index 6 the large one is used. With an empty list,
         * findLastVisibleItemPosition gives NO_POSITION (-1), which equals 0 - 1, so the small
         * margin is applied.
         */
        override fun onScrolled(recyclerParam: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerParam, dx, dy)
            val lastPosition = manager.findLastVisibleItemPosition()
            val totalItemCount = manager.itemCount
            val marginSmall = activity.resources.getDimensionPixelSize(R.dimen.orderButtonMarginLastItem)
            val marginLarge = activity.resources.getDimensionPixelSize(R.dimen.orderButtonMarginDefault)

            if (lastPosition == totalItemCount - 1) {
                activity.setMarginsButtonOrder(marginSmall, recyclerParam)
            } else {
                activity.setMarginsButtonOrder(marginLarge, recyclerParam)
            }
        }
    }

    companion object {
        /**
         * Two result codes: RESULT_ORDER when an order was picked, RESULT_ORDER_LIST for back
         * navigation and for continuing without an order.
         */
        internal const val RESULT_ORDER = 9999
        internal const val RESULT_ORDER_LIST = 9998
        internal const val KEY_ORDER_SELECTED = "key_order_selected"
        internal const val KEY_ORDER_WITHOUT_ORDER = "key_order_without_order"
    }
}
