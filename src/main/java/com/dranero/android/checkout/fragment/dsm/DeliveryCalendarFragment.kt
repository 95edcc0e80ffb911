/*
 * Lets the user pick a delivery date on a calendar configured from navigation arguments, requests
 * pricing for each new date through the view model, and returns the priced order to the caller on
 * confirm. Pricing results arrive on pricingState, which onCreate observes and handlePricing
 * applies to the progress indicator, warning and confirm button. The date observer compares each
 * pick with the initial date and the loaded order's date before refetching. The loaded order
 * itself is read from pricingStateUpdates, which feeds currentOrder, the rollback after errors and
 * the previous-date parameter.
 */
package com.dranero.android.checkout.fragment.dsm

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.dranero.android.beesdsm.components.toolbar.getBeesToolbar
import com.dranero.android.checkout.core.CoreCheckoutFragment
import com.dranero.android.checkout.entity.DeliveryDateCalendarConfig
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import com.dranero.android.checkout.viewmodel.DeliveryCalendarViewModel
import com.dranero.android.checkout.viewmodel.state.TypeErrorStates
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.DeliveryCalendarFragmentArgs
import unnamed.FragmentCalendarBinding
import unnamed.OrderState
import unnamed.formatTimestamp
import unnamed.viewBinding
import com.dranero.android.checkout.R

class DeliveryCalendarFragment : CoreCheckoutFragment(R.layout.fragment_calendar) {

    companion object

    private val args by navArgs<DeliveryCalendarFragmentArgs>()

    /**
     * The view model is created with the cart and vendor ids taken from the navigation arguments.
     */
    private val deliveryCalendarViewModel: DeliveryCalendarViewModel by viewModel { parametersOf(args.calendarConfig.cartId, args.calendarConfig.vendorId) }

    private val binding by viewBinding<FragmentCalendarBinding> { FragmentCalendarBinding.bind(it) }

    private lateinit var calendarConfig: DeliveryDateCalendarConfig
    /**
     * Initial date from the config; each later pick is compared with it, so choosing it again
     * disables confirm instead of fetching pricing.
     */
    private var selected: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deliveryCalendarViewModel.pricingState.observe(this) {
            handlePricing(it)
        }
    }

    override fun onStop() {
        // Passes -1, the same value the date observer treats as no selection and returns on.
        selectDateInCalendar(-1)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            calendarConfig = args.calendarConfig
            selected = calendarConfig.selectedDate
            showOrNotMessageWarning(calendarConfig.warningMessage)
            val deliveryDates = calendarConfig.deliveryDates
            val alternativeDates = calendarConfig.alternativeDates

            calendar.highlightDates(deliveryDates)
            // Delivery dates are only highlighted, while alternative dates are the ones enabled;
            // with no alternatives the legend is hidden.
            calendar.enabledDates(alternativeDates)
            if (alternativeDates.isEmpty()) hiddenLegendDeliveryDates()
            // Shown only while achievementProgress is under 100 and there are allowed dates.
            alertAllowedDate.isVisible =
                calendarConfig.achievementProgress < 100 && calendarConfig.allowedDates.isNotEmpty()

            calendar.observeDateChanges(viewLifecycleOwner) { dates ->
                val selectedNewDate = dates.firstOrNull()?.timeInMillis ?: -1L

                when {
                    selectedNewDate == -1L -> {
                        // No date selected
                        return@observeDateChanges
                    }
                    // Check order matters: with selected = 1000, picking 2000 fetches pricing;
                    // once that loads, picking 1000 disables confirm and picking 2000 again
                    // re-enables it without a new fetch.
                    selectedNewDate == selected -> {
                        enableDisableSubmitButton(false)
                    }
                    selectedNewDate == currentOrder?.deliveryDateInMillis -> {
                        enableDisableSubmitButton(true)
                    }
                    else -> {
                        fetchPricing(selectedNewDate, calendarConfig.paymentMethod)
                    }
                }
            }

            // Zero or a negative value means there is no preselected date to show.
            if (selected > 0) {
                selectDateInCalendar(selected)
            }

            confirmButton.setOnClickListener {
                // Idle means no pricing was ever requested, so confirm just goes back without a
                // result; otherwise it returns only when a loaded order exists.
                if (deliveryCalendarViewModel.pricingState.value is OrderState.IdleState) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                } else {
                    val orderInfo = currentOrder ?: return@setOnClickListener
                    finishWithResult(orderInfo)
                }
            }

            // Toolbar back is tracked before navigating back.
            getBeesToolbar()?.setNavigationOnClickListener {
                deliveryCalendarViewModel.trackDeliveryCalendarNavigation()
                navigation.navigateBack()
            }

            deliveryCalendarViewModel.trackDeliveryCalendarScreen()
        }
    }

    /**
     * The previous date sent along is the loaded order's date, or the initial date, formatted as
     * yyyy-MM-dd.
     */
    private fun fetchPricing(selectedNewDate: Long, paymentMethod: PaymentMethod?) {
        deliveryCalendarViewModel.fetchPricing(
            deliveryDate = selectedNewDate,
            paymentMethod = paymentMethod,
            previousDeliveryDate = previousDateFormatted,
            deliveryDateCalendarConfig = args.calendarConfig
        )
    }

    private fun finishWithResult(orderInfo: OrderInfo) {
        navigation.returnWithOrderInfo(orderInfo)
    }

    private fun enableDisableSubmitButton(enable: Boolean) {
        binding.confirmButton.isEnabled = enable
    }

    private fun rollbackToPreviousDate() {
        // Reselects the loaded order's date and re-enables confirm, since that order is still
        // valid, or falls back to the initial date.
        val deliveryDate: Long = when (val pricingState = deliveryCalendarViewModel.pricingStateUpdates.value) {
            is OrderState.LoadedState -> {
                enableDisableSubmitButton(true)
                pricingState.orderInfo.deliveryDateInMillis
            }
            else -> selected
        }

        selectDateInCalendar(deliveryDate)
    }

    private val currentOrder: OrderInfo?
        get() {
            // Null unless pricingStateUpdates holds a LoadedState.
            val emptyState = (deliveryCalendarViewModel.pricingStateUpdates.value as? OrderState.LoadedState)?.orderInfo
            if (emptyState != null) return emptyState
            return null
        }

    private val previousDateFormatted: String
        get() {
            val timeStamp = previousDeliveryDate
            return timeStamp.formatTimestamp("yyyy-MM-dd")
        }

    private val previousDeliveryDate: Long
        get() {
            val orderInfo = currentOrder

            return orderInfo?.deliveryDateInMillis ?: selected
        }

    private fun handlePricing(state: OrderState) {
        // Hidden first for every state; only EmptyState shows it again.
        showDismissProgressIndicator(false)
        when (state) {
            is OrderState.LoadedState -> {
                enableDisableSubmitButton(true)
                showOrNotMessageWarning(state.orderInfo.checkoutMessageWarning)
            }
            is OrderState.ErrorState -> {
                // Disabled before the rollback, which enables it again if a loaded order remains.
                enableDisableSubmitButton(false)
                rollbackToPreviousDate()
                // No-internet errors roll back silently without the dialog.
                if (state.errorType != TypeErrorStates.NO_INTERNET) {
                    AlertDialog.Builder(context, R.style.alert_dialog_theme)
                        .setTitle(R.string.error_dialog_title)
                        .setMessage(R.string.error_dialog_message)
                        .setPositiveButton(
                            R.string.error_dialog_button
                        ) { dialog, _ ->
                            dialog.dismiss()
                        }.show()
                }
            }
            is OrderState.EmptyState -> {
                showDismissProgressIndicator(true)
            }
            else -> Unit
        }
    }

    private fun showDismissProgressIndicator(hasSkuDismiss: Boolean) {
        binding.progressIndicator.root.isVisible = hasSkuDismiss
    }

    /**
     * An empty message hides the whole warning group.
     */
    private fun showOrNotMessageWarning(deliveryDateViability: String) = with(binding) {
        messageWarning.text = deliveryDateViability
        groupWarningMessage.isVisible = deliveryDateViability.isNotEmpty()
    }

    private fun hiddenLegendDeliveryDates() {
        binding.legendDeliveryDates.isVisible = false
    }

    /**
     * Replaces the calendar selection with this single timestamp.
     */
    fun selectDateInCalendar(dateTimeStamp: Long) = with(binding) {
        calendar.selectDates(listOf(dateTimeStamp))
    }
}
