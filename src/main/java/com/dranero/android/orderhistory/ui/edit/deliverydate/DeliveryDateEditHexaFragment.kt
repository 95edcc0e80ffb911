package com.dranero.android.orderhistory.ui.edit.deliverydate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.orderhistory.databinding.DeliveryDateEditHexaFragmentBinding
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.stateViewModel

/**
 * An order's delivery-date edit, opened from its details' delivery date: the calendar of the dates
 * the order service offers (the current one picked); a later date enables the confirm button,
 * which moves the order to it.
 */
class DeliveryDateEditHexaFragment : Fragment() {

    internal val viewModel: DeliveryDateEditViewModel by stateViewModel(state = { requireArguments() })

    private var _binding: DeliveryDateEditHexaFragmentBinding? = null
    internal val binding: DeliveryDateEditHexaFragmentBinding get() = _binding!!

    private val selectedDate = Ref.LongRef().apply { element = -1 }
    private var calendarObserved = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DeliveryDateEditHexaFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        calendarObserved = false
        binding.deliveryDateEditConfirm.setOnClickListener {
            updateButtonState(State.DISABLED)
            viewModel.submit()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { observeDeliveryDateEdit(this@DeliveryDateEditHexaFragment) }
        }
    }

    /** The dates offered, marked; the order's date picked; each date picked after it goes to [CalendarDatesObserver]. */
    internal fun setupCalendar(model: DeliveryDateEditModel) {
        val calendar = binding.deliveryDateEditCalendar
        calendar.highlightDates(model.availableDates)
        model.currentDeliveryDate?.let { calendar.selectDates(listOf(it)) }
        if (calendarObserved) return
        calendarObserved = true
        val today = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        val observer = CalendarDatesObserver(selectedDate, hashSetOf<Long>().apply { model.currentDeliveryDate?.let(::add) }, today, this)
        calendar.observeDateChanges(viewLifecycleOwner) { observer.onChanged(it.toMutableSet()) }
    }

    /** The confirm button takes taps in the DEFAULT state only. */
    internal fun updateButtonState(state: State) {
        binding.deliveryDateEditConfirm.isEnabled = state == State.DEFAULT
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
