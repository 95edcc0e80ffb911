/*
 * A constraint-layout view with two tappable date labels, each with a clear icon, for choosing an
 * optional start and end date. Tapping a label opens a platform date dialog. The picked day, or a
 * clear, goes through setStartDate or setEndDate, which store the value, refresh the label and
 * icon, and report both dates to the registered listener. The startDate and endDate fields are the
 * shared state that also limits each dialog's range.
 */
package com.dranero.android.fintech.invoice.presentation.invoiceslist.fragment.component

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranero.android.fintech.invoice.R
import java.util.Date
import org.joda.time.DateTime
import unnamed.DateFilterBinding
import unnamed.DateFormatter

class DateFilter constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    /**
     * A null bound shows the placeholder text. These fields are written only through setStartDate
     * and setEndDate, so the labels stay in step with them.
     */
    private var startDate: DateTime? = null
    private var endDate: DateTime? = null
    private var listener: DateFilterListener? = null

    companion object {
        private const val DATE_FORMAT = "dd MMM, yyyy"
    }

    interface DateFilterListener {
        fun onDatesChanged(startDate: DateTime?, endDate: DateTime?)
        fun trackFilterClicked()
    }

    /**
     * Assigned in initView before either setter runs, because the setters write to its views.
     */
    private lateinit var binding: DateFilterBinding

    init { initView(context) }

    fun setDateFilterListener(dateFilterListener: DateFilterListener) {
        this.listener = dateFilterListener
    }

    private fun formatDate(date: Date?): String = date?.run {
        DateFormatter.formatDate(this, DATE_FORMAT, resources.configuration.locale).orEmpty()
    }.orEmpty()

    private fun initView(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DateFilterBinding.inflate(inflater, this, true)
        // Both dates are still null here, so this shows the placeholders and hides both clear
        // icons without calling the listener.
        setStartDate(startDate, false)
        setEndDate(endDate, false)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.textViewDateFilterStart.setOnClickListener(::openStartDatePicker)
        binding.textViewDateFilterEnd.setOnClickListener(::openEndDatePicker)
        binding.imageViewDateFilterClearStart.setOnClickListener(::clearStartDate)
        binding.imageViewDateFilterClearEnd.setOnClickListener(::clearEndDate)
    }

    // The picker for one date is bounded by the other selected date.
    private fun showDatePicker(date: DateTime?, onDateSet: DatePickerDialog.OnDateSetListener) =
        (date ?: DateTime()).let {
            // Joda months run from 1 to 12 and the dialog's run from 0 to 11, so monthOfYear 3
            // opens on month index 2. With no date set, the dialog opens on the current day.
            DatePickerDialog(context, onDateSet, it.year, it.monthOfYear - 1, it.dayOfMonth).apply {
                // The identity check skips the bound of the date being edited. The start picker
                // passes startDate itself, so only the end date can set maxDate, and the end
                // picker likewise gets only minDate.
                if (date !== startDate) this@DateFilter.startDate?.let { datePicker.minDate = it.millis }
                if (date !== endDate) this@DateFilter.endDate?.let { datePicker.maxDate = it.millis }
                listener?.trackFilterClicked()
                show()
            }
        }

    private fun openStartDatePicker(v: View) = showDatePicker(startDate, ::onStartDatePicked)

    /**
     * Adds one back to the dialog's 0-based month and fixes the time at midnight, so month index 0
     * becomes Joda month 1.
     */
    private fun onStartDatePicked(view: DatePicker?, year: Int, month: Int, day: Int) =
        setStartDate(DateTime(year, month + 1, day, 0, 0))

    private fun openEndDatePicker(v: View) = showDatePicker(endDate, ::onEndDatePicked)

    private fun onEndDatePicked(view: DatePicker, year: Int, month: Int, day: Int) =
        setEndDate(DateTime(year, month + 1, day, 0, 0))

    private fun clearStartDate(v: View) = setStartDate(null)

    private fun clearEndDate(v: View) = setEndDate(null)

    /**
     * Refreshes both labels without calling onDatesChanged, so state pushed in from outside does
     * not trigger the listener.
     */
    fun setDates(startDate: DateTime?, endDate: DateTime?) {
        setStartDate(startDate, false)
        setEndDate(endDate, false)
    }

    /**
     * By default this reports the current start and end dates together, so the listener always
     * receives the full pair.
     */
    private fun setStartDate(date: DateTime?, executeListener: Boolean = true) {
        startDate = date
        when (date) {
            null -> { binding.textViewDateFilterStart.text = context.getString(R.string.start_date_placeholder)
                binding.imageViewDateFilterClearStart.visibility = View.INVISIBLE }
            else -> { binding.textViewDateFilterStart.text = formatDate(date.toDate())
                binding.imageViewDateFilterClearStart.visibility = View.VISIBLE }
        }
        if (executeListener) {
            listener?.onDatesChanged(startDate, endDate)
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the clear icon's space, so the end label does not move when
     * the icon hides.
     */
    private fun setEndDate(date: DateTime?, executeListener: Boolean = true) {
        endDate = date
        when (date) {
            null -> { binding.textViewDateFilterEnd.text = context.getString(R.string.end_date_placeholder)
                binding.imageViewDateFilterClearEnd.visibility = View.INVISIBLE }
            else -> {
                binding.textViewDateFilterEnd.text = formatDate(date.toDate())
                binding.imageViewDateFilterClearEnd.visibility = View.VISIBLE }
        }
        if (executeListener) {
            listener?.onDatesChanged(startDate, endDate)
        }
    }
}
