/*
 * Models the delivery-window part of checkout as a sealed set of states: the Initial and Empty
 * singletons, Error with a message, Loaded with the window list, and Range with date-range info
 * and texts. Every state inherits a selector choice, messages, order-limit messages and a
 * PickupState from the base class. Loaded keeps no selected date of its own. It reads the date
 * through the retrieveDate lambda and writes it through saveDate, so the caller's storage holds
 * it. Lookups and validateSelectedDate compare that date with each window's start and end after
 * parseDateString and normalizeDate.
 */
package com.dranero.android.checkout.viewmodel.state

import com.dranero.android.cart.entity.DeliveryRangeInfo
import com.dranero.android.checkout.customview.hexaDsm.PickupOrDeliverySelector
import com.dranero.android.checkout.entity.DeliveryWindow
import com.dranero.android.checkout.entity.OrderLimitMessage
import com.dranero.android.checkout.entity.parseDateString
import unnamed.formatTimestamp
import unnamed.normalizeDate

sealed class DeliveryWindowsState {
    /**
     * Initial and Empty are objects, so each has one shared copy of these fields: a value set on
     * Initial stays there for every later use of Initial.
     */
    var choice: PickupOrDeliverySelector.Companion.Choice? = null
    var messages: List<String>? = null

    var orderLimitMessages: List<OrderLimitMessage> = emptyList()

    val pickupState: PickupState = PickupState()
    object Initial : DeliveryWindowsState()
    object Empty : DeliveryWindowsState()
    /**
     * Only errorMessage counts for equality, hashing and text, so two Errors with the same message
     * but different errorStateAction values are equal.
     */
    class Error(private val errorMessage: String) : DeliveryWindowsState() {
        var errorStateAction: () -> Unit = {}

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false

            if (errorMessage != other.errorMessage) return false

            return true
        }

        override fun hashCode(): Int {
            return errorMessage.hashCode()
        }

        override fun toString(): String {
            return "Error(errorMessage=$errorMessage)"
        }
    }
    /**
     * -1L is the no-date sentinel throughout: the default retrieveDate returns it, and
     * validateSelectedDate both tests for it and writes it to clear the date.
     */
    class Loaded(
        val deliveryWindows: List<DeliveryWindow>,
        private var retrieveDate: () -> Long = { -1L },
        var saveDate: (Long) -> Unit = {},
        val openScreenWithoutDeliveryDate: Boolean = false,
        val shouldPreSelectDeliveryDate: Boolean = false,
    ) : DeliveryWindowsState() {

        // Reads the selected date through retrieveDate and writes it through saveDate
        var retrieveDateMillis: Long
            get() = retrieveDate()
            set(value) {
                saveDate(value)
            }

        // Calls retrieveDate on every access, so the text follows the caller's storage rather than
        // a cached value.
        val retrieveDateText
            get() = retrieveDateMillis.formatTimestamp("yyyy-MM-dd")

        var dateMessage: String = ""
        var dateLabel: String = ""
        var dateLabels: List<String> = emptyList()
        var dateChosen = false

        var deliveryDateEditAction: () -> Unit = {}
        var deliveryDateSelectAction: () -> Unit = {}

        var maxDaysAhead: Int = 100

        // Kept apart from retrieveDateMillis; it stays -1L until something assigns it, and
        // getSavedDate formats whatever it holds.
        var savedDateMillis: Long = -1L

        // The selected date before the last refresh, so a change of date can be told apart.
        var previousDateMillis: Long = -1L

        // Start of the first window whose alternative flag is false, or -1L when there is no such
        // window or its start date yields null.
        private val alternativeStartMillis: Long = deliveryWindows.firstOrNull { !it.alternative }
            ?.let { parseDateString(it.startDate)?.normalizeDate()?.timeInMillis } ?: -1L

        private val fallbackDateMillis = deliveryWindows
            .firstOrNull { it.alternative }
            ?.let { parseDateString(it.startDate)?.normalizeDate()?.timeInMillis } ?: -1L

        val hasAlternativeWindow = deliveryWindows.any { it.alternative }

        val hasExpressWindow = deliveryWindows.any { it.type == "EXPRESS" }

        // Start of the first non-alternative window, else of the first alternative one
        fun effectiveDateMillis(): Long =
            if (alternativeStartMillis == -1L) fallbackDateMillis else alternativeStartMillis

        fun getSavedDate(): String = savedDateMillis.formatTimestamp("yyyy-MM-dd")

        // First window whose start and end both bound the date, inclusive. Example: windows
        // 1000..5000 and 4000..9000 with a selected date of 4500 give the first window's type,
        // while 9500 gives "".
        fun getCurrentWindowType(): String {
            return deliveryWindows.firstOrNull {
                val startDate = parseDateString(it.startDate).normalizeDate().timeInMillis
                val endDate = parseDateString(it.endDate).normalizeDate().timeInMillis
                val selectedDate = this.retrieveDateMillis

                startDate <= selectedDate && selectedDate <= endDate
            }?.type ?: ""
        }

        // Same inclusive first-match lookup as getCurrentWindowType, returning null when no window
        // contains the selected date.
        fun getCurrentWindowId(): String? {
            return deliveryWindows.firstOrNull {
                val startDate = parseDateString(it.startDate).normalizeDate().timeInMillis
                val endDate = parseDateString(it.endDate).normalizeDate().timeInMillis
                val selectedDate = this.retrieveDateMillis

                startDate <= selectedDate && selectedDate <= endDate
            }?.deliveryWindowId
        }

        // Returns true for a non-alternative match, false for an alternative one, and null when no
        // window contains the date.
        fun isCurrentWindowStandard(): Boolean? {
            return deliveryWindows.firstOrNull {
                val startDate = parseDateString(it.startDate).normalizeDate().timeInMillis
                val endDate = parseDateString(it.endDate).normalizeDate().timeInMillis
                val selectedDate = this.retrieveDateMillis

                startDate <= selectedDate && selectedDate <= endDate
            }?.let { !it.alternative }
        }

        // Clears a selected date outside every window, or preselects one when none is set
        fun validateSelectedDate() {

            // Four cases. If the date is unset and preselection is on, the effective date is
            // stored. If the date is unset and preselection is off, nothing changes. If a date is
            // set and preselection is on, it is kept without any check. If a date is set and
            // preselection is off, it is checked against the windows below.
            if (this.retrieveDateMillis == -1L ||
                this.shouldPreSelectDeliveryDate
            ) {

                if (this.shouldPreSelectDeliveryDate
                    && this.retrieveDateMillis == -1L) {
                    this.retrieveDateMillis = effectiveDateMillis()
                }
                return
            }

            // Bounds are inclusive. With a single window 1000..5000, a date of 5000 stays valid,
            // while 5001 is cleared to -1L.
            val selectedDateValid = deliveryWindows.any {
                val startDate = parseDateString(it.startDate).normalizeDate().timeInMillis
                val endDate = parseDateString(it.endDate).normalizeDate().timeInMillis
                val selectedDate = this.retrieveDateMillis

                startDate <= selectedDate && selectedDate <= endDate
            }

            if (!selectedDateValid) {
                this.retrieveDateMillis = -1L
            }
        }

        // Compares only constructor values, so the mutable date fields, labels and actions are
        // ignored. The lambdas are compared with their own equals, which for ordinary Kotlin
        // lambdas is identity.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Loaded) return false

            if (deliveryWindows != other.deliveryWindows) return false
            if (retrieveDate != other.retrieveDate) return false
            if (saveDate != other.saveDate) return false
            if (openScreenWithoutDeliveryDate != other.openScreenWithoutDeliveryDate) return false

            return shouldPreSelectDeliveryDate == other.shouldPreSelectDeliveryDate
        }

        override fun hashCode(): Int {
            var result = deliveryWindows.hashCode()
            result = 31 * result + retrieveDate.hashCode()
            result = 31 * result + saveDate.hashCode()
            result = 31 * result + (if (openScreenWithoutDeliveryDate) 1 else 0)
            result = 31 * result + (if (shouldPreSelectDeliveryDate) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "Loaded(deliveryWindows=$deliveryWindows, retrieveDate=$retrieveDate, saveDate=$saveDate, " +
                    "openScreenWithoutDeliveryDate=$openScreenWithoutDeliveryDate, " +
                    "shouldPreSelectDeliveryDate=$shouldPreSelectDeliveryDate)"
        }
    }

    class Range(
        private val deliveryInfo: DeliveryRangeInfo,
        val deliveryDateMessage: String,
        val weekdaysInfo: String
    ) : DeliveryWindowsState() {

        /**
         * All three constructor values are compared, including the private deliveryInfo.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Range) return false

            if (deliveryInfo != other.deliveryInfo) return false
            if (deliveryDateMessage != other.deliveryDateMessage) return false
            if (weekdaysInfo != other.weekdaysInfo) return false

            return true
        }

        override fun hashCode(): Int {
            var result = deliveryInfo.hashCode()
            result = 31 * result + deliveryDateMessage.hashCode()
            result = 31 * result + weekdaysInfo.hashCode()
            return result
        }

        override fun toString(): String {
            return "Range(deliveryInfo=$deliveryInfo, " +
                    "deliveryDateMessage=$deliveryDateMessage, weekdaysInfo=$weekdaysInfo)"
        }
    }
}
