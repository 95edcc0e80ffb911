/*
 * Builds its views in code: a radio group filled from the view model's reasons, sorted by
 * ReasonOrderComparator, and a submit button enabled once a radio is checked. Submitting sends the
 * checked radio's text with the order's number. Navigation to the confirmation waits for a true
 * cancelled value while awaitingCancel is set. That flag survives recreation through the saved
 * state.
 */
package com.dranero.android.orderhistory.ui.ordercancellation.reason

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dranero.android.orderhistory.R
import com.dranero.android.orderhistory.models.api.ReasonResponse
import com.dranero.android.orderhistory.models.orderlist.Order
import com.dranero.android.orderhistory.ui.ordercancellation.finish.hexa.OrderCancellationSuccessFragmentArgs

/**
 * The legacy cancellation screen of an order (opened by `action_global_orderOpenReasonScreen` with
 * the order): one radio a listed reason, in their order; a request the service takes opens the
 * confirmation.
 */
class OrderCancellationReasonFragment : Fragment() {

    /**
     * Resolved once, on first use, straight from Koin by the inject helper rather than through a
     * ViewModelProvider.
     */
    private val viewModel: CancellationReasonViewModel by lazy(OrderCancellationReasonFragmentInjectViewModel(this, null, null))

    /**
     * Read from the arguments on every access. The !! throws if no order was passed.
     */
    private val order: Order
        get() = BundleCompat.getParcelable(requireArguments(), "order", Order::class.java)!!

    private lateinit var radios: RadioGroup
    private lateinit var submit: Button
    /**
     * Set on submit and cleared on navigation, so a true value that LiveData replays later, such
     * as on return to this screen, does not navigate again.
     */
    private var awaitingCancel = false

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("awaitingCancel", awaitingCancel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        radios = RadioGroup(requireContext())
        submit = Button(requireContext()).apply {
            setText(R.string.order_history_cancellation_request_button)
            isEnabled = false
        }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(radios)
            addView(submit)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restoring the flag lets a request sent before recreation still navigate when its result
        // arrives.
        if (savedInstanceState != null) awaitingCancel = savedInstanceState.getBoolean("awaitingCancel")
        // NO_ID means the check was cleared, so submit is disabled again.
        radios.setOnCheckedChangeListener { _, checkedId -> submit.isEnabled = checkedId != View.NO_ID }
        submit.setOnClickListener {
            // The reason sent is the radio's visible text.
            val reason = view.findViewById<RadioButton>(radios.checkedRadioButtonId).text.toString()
            awaitingCancel = true
            viewModel.cancelOrder(order.orderNumber, reason)
        }
        // The cast is unchecked because the observer takes Any?, but reasons only holds lists of
        // ReasonResponse.
        viewModel.reasons.observe(viewLifecycleOwner, CancellationReasonFunctionObserver {
            @Suppress("UNCHECKED_CAST")
            createRadios(it as List<ReasonResponse>)
        })
        viewModel.cancelled.observe(viewLifecycleOwner, CancellationReasonFunctionObserver {
            // it == true rejects both false and null. After a failed request, the user stays here
            // with the flag still set.
            if (it == true && awaitingCancel) {
                awaitingCancel = false
                findNavController().navigate(R.id.orderCancellationSuccessFragment, OrderCancellationSuccessFragmentArgs(order.orderNumber).toBundle())
            }
        })
        // Runs on every view creation, so the reasons are fetched again when the user returns to
        // this screen.
        viewModel.loadReasons()
    }

    private fun createRadios(reasons: List<ReasonResponse>) {
        // The old radios are cleared so that a new list replaces them instead of being appended.
        radios.removeAllViews()
        reasons.sortedWith(ReasonOrderComparator()).forEach {
            // generateViewId gives each radio its own id, which the group needs to track the
            // checked radio and which the submit handler uses to find it.
            radios.addView(RadioButton(requireContext()).apply { id = View.generateViewId(); text = it.reason })
        }
    }
}
