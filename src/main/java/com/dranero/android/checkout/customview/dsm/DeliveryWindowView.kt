/*
 * Custom checkout view that shows one delivery-date section in several display modes: loading,
 * error with retry, empty, date required, a button that opens the delivery window screen, and a
 * chosen date with a change button. setViewData is the entry point: it maps each
 * DeliveryWindowsState to one show method, and Loaded states go through checkLoadedState to pick
 * the right mode. Each show method sets the visibility of the shared binding views itself, so the
 * last call decides what is on screen. Click callbacks are passed in per call and replace any
 * earlier listener.
 */
package com.dranero.android.checkout.customview.dsm

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import com.dranero.android.beesdsm.components.customviews.AlertMessageView
import com.dranero.android.checkout.utils.setTextOrHide
import com.dranero.android.checkout.utils.showAlertMessage
import com.dranero.android.checkout.utils.showAlertMessageWithAction
import com.dranero.android.checkout.utils.toDeliveryDateText
import com.dranero.android.checkout.viewmodel.state.DeliveryWindowsState
import com.dranero.android.checkout.viewmodel.state.DeliveryWindowsState.Loaded
import unnamed.DeliveryWindowBinding
import unnamed.buildAlertAction
import unnamed.getColorCompat
import com.dranero.android.checkout.utils.getStringFromResource
import com.dranero.android.checkout.utils.setUnderline
import com.dranero.android.checkout.R

class DeliveryWindowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this
     * LinearLayout and every show method works on this single binding.
     */
    val binding: DeliveryWindowBinding = DeliveryWindowBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val a = context.obtainStyledAttributes(
            attrs,
            intArrayOf(android.R.attr.orientation),
            defStyleAttr,
            defStyleRes
        )

        // The orientation is always forced to vertical, and the view then starts in the
        // open-button mode with a click that does nothing until a caller supplies one.
        configureVertical()
        showOpenDeliveryWindowButton()
        a.recycle()
    }

    /**
     * The clicked view is ignored; the handler only forwards to the callback supplied by the
     * caller.
     */
    private fun onOpenDeliveryWindowClick(
        openDeliveryWindowScreen: () -> Unit,
        view: View
    ) = openDeliveryWindowScreen()

    private fun onChangeDeliveryDateClick(
        changeDeliveryDateAction: () -> Unit,
        view: View
    ) = changeDeliveryDateAction()

    /**
     * The placeholder, progress, button and required label are hidden, and the alert is filled
     * with a warning icon and colour. It is returned so the caller can adjust it further.
     */
    fun showAlertWithoutDeliveryDate(): AlertMessageView {
        with(binding) {
            groupDeliveryDate.visibility = View.GONE
            progressOverlayDeliveryWindow.visibility = View.GONE
            openDeliveryWindowButton.visibility = View.GONE
            deliveryDateRequired.visibility = View.GONE

            return deliveryAlertMessage.apply {
                showAlertMessage(resources.getString(R.string.delivery_date_required_selected))
                setIconLeft(R.drawable.ic_alert_warning)
                setBackgroundDrawableColor(getColorCompat(context, R.color.delivery_date_required_color))
            }
        }
    }

    /**
     * The default onClick does nothing. Each call sets a new listener, so only the most recent
     * callback runs.
     */
    fun showOpenDeliveryWindowButton(
        onClick: () -> Unit = {}
    ) {
        with(binding) {
            deliveryAlertMessage.visibility = View.GONE
            progressOverlayDeliveryWindow.visibility = View.GONE
            groupDeliveryDate.visibility = View.GONE
            openDeliveryWindowButton.visibility = View.VISIBLE
            deliveryDateRequired.visibility = View.VISIBLE

            openDeliveryWindowButton.setOnClickListener { onOpenDeliveryWindowClick(onClick, it) }
        }
    }

    fun checkLoadedState(deliveryState: Loaded, changeDeliveryDateAction: () -> Unit) {
        when {
            deliveryState.dateChosen -> showAlertWithoutDeliveryDate()
            !deliveryState.openScreenWithoutDeliveryDate && !deliveryState.shouldPreSelectDeliveryDate && deliveryState.deliveryWindows.isEmpty() -> showEmptyErrorState()
            deliveryState.openScreenWithoutDeliveryDate && !deliveryState.shouldPreSelectDeliveryDate -> showOpenDeliveryWindowButton { changeDeliveryDateAction() }
            !deliveryState.openScreenWithoutDeliveryDate && !deliveryState.shouldPreSelectDeliveryDate && deliveryState.retrieveDateMillis == -1L -> showOpenDeliveryWindowButton { changeDeliveryDateAction() }
            deliveryState.deliveryWindows.isEmpty() -> showEmptyErrorState()
            deliveryState.retrieveDateMillis == -1L -> showOpenDeliveryWindowButton { changeDeliveryDateAction() }
            else -> showLoadedState(deliveryState) { changeDeliveryDateAction() }
        }
    }

    /**
     * Same layout as the warning alert, but with the empty-windows text, an error icon and the
     * error background.
     */
    fun showEmptyErrorState(): AlertMessageView {
        with(binding) {
            groupDeliveryDate.visibility = View.GONE
            progressOverlayDeliveryWindow.visibility = View.GONE
            openDeliveryWindowButton.visibility = View.GONE
            deliveryDateRequired.visibility = View.GONE

            return deliveryAlertMessage.apply {
                showAlertMessage(resources.getString(R.string.delivery_date_error_empty))
                setIconLeft(R.drawable.ic_alert_error)
                setBackgroundDrawableColor(getColorCompat(context, R.color.empty_error_background))
            }
        }
    }

    /**
     * The retry action is wrapped in an alert action, so tapping "try again" calls
     * errorStateAction, typically to request the windows again.
     */
    fun showErrorState(errorStateAction: () -> Unit) {
        with(binding) {
            openDeliveryWindowButton.visibility = View.GONE
            groupDeliveryDate.visibility = View.GONE
            progressOverlayDeliveryWindow.visibility = View.GONE
            deliveryDateRequired.visibility = View.GONE

            deliveryAlertMessage.showAlertMessageWithAction(
                buildAlertAction(
                    resources.getString(R.string.delivery_window_fetch_failure),
                    resources.getString(R.string.delivery_window_fetch_try_again)
                ) {
                    errorStateAction()
                }
            )
        }
    }

    fun configureVertical() {
        orientation = VERTICAL
    }

    /**
     * Returns the change button so callers can reach it after the loaded layout is shown.
     */
    fun showLoadedState(
        deliveryState: Loaded,
        changeDeliveryDateAction: () -> Unit
    ): AppCompatButton {
        with(binding) {
            progressOverlayDeliveryWindow.visibility = View.GONE
            openDeliveryWindowButton.visibility = View.GONE
            deliveryAlertMessage.visibility = View.GONE
            groupDeliveryDate.visibility = View.VISIBLE
            deliveryDateRequired.visibility = View.VISIBLE

            val deliveryDate =
                deliveryState.retrieveDateText.toDeliveryDateText(
                    getStringFromResource(R.string.today),
                    getStringFromResource(R.string.tomorrow)
                ).orEmpty()

            // Capitalize the first letter of the formatted date
            selectedDate.text = if (deliveryDate.isNotEmpty()) {
                // replaceFirst swaps the first match of this character, which is always index 0.
                // For example, "tomorrow, 5 May" becomes "Tomorrow, 5 May".
                val first = deliveryDate.first()
                val upperCase = first.uppercaseChar()

                deliveryDate.replaceFirst(first, upperCase)
            } else {
                ""
            }
            selectedFee.setTextOrHide(deliveryState.dateMessage)
            changeDeliveryDateButton.apply {
                setUnderline(true)
                // The listener is replaced on every call, so only the latest
                // changeDeliveryDateAction fires.
                setOnClickListener { onChangeDeliveryDateClick(changeDeliveryDateAction, it) }
            }

            return changeDeliveryDateButton
        }
    }

    /**
     * Only the progress overlay stays visible; every content section is hidden.
     */
    fun showLoading() {
        with(binding) {
            openDeliveryWindowButton.visibility = View.GONE
            deliveryAlertMessage.visibility = View.GONE
            progressOverlayDeliveryWindow.visibility = View.VISIBLE
            groupDeliveryDate.visibility = View.GONE
            deliveryDateRequired.visibility = View.GONE
        }
    }

    /**
     * Only the calendar icon and the selected date text are shown, and the text comes straight
     * from deliveryDateMessage with no formatting.
     */
    fun showSelectedDate(deliveryState: DeliveryWindowsState.Range) {
        with(binding) {
            openDeliveryWindowButton.visibility = View.GONE
            groupDeliveryDate.visibility = View.GONE
            progressOverlayDeliveryWindow.visibility = View.GONE
            deliveryDateRequired.visibility = View.GONE
            deliveryAlertMessage.visibility = View.GONE
            iconCalendar.visibility = View.VISIBLE
            selectedDate.visibility = View.VISIBLE

            selectedDate.text = deliveryState.deliveryDateMessage
        }
    }

    /**
     * Initial leaves the current views unchanged, and Empty is shown as loading rather than as the
     * empty-error alert.
     */
    fun setViewData(
        deliveryState: DeliveryWindowsState,
        errorStateAction: () -> Unit = {},
        changeDeliveryDateAction: (Loaded) -> Unit = {}
    ) {
        when (deliveryState) {
            is DeliveryWindowsState.Initial -> Unit
            is DeliveryWindowsState.Empty -> {
                showLoading()
            }
            is DeliveryWindowsState.Error -> {
                showErrorState(errorStateAction = errorStateAction)
            }
            is DeliveryWindowsState.Range -> {
                showSelectedDate(deliveryState = deliveryState)
            }
            is Loaded -> {
                // The Loaded state is captured here, so the caller's callback receives the same
                // state that produced this display.
                checkLoadedState(deliveryState) { changeDeliveryDateAction(deliveryState) }
            }
        }
    }
}
