/*
 * Opens the invoices list, then sets the filter's start and end dates through the platform date
 * picker dialog, checking after each pick which invoice rows remain.
 */
package com.dranero.android.fintech.invoice

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The invoices screen's date filter: the dates picked keep the invoices issued within them (the
 * backend filters them) and hide the section of those awaiting payment.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class InvoiceDateFilterTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `the dates picked keep the invoices issued within them`() {
        val (main, _) = app.openInvoices()
        awaitTexts(main) { allInvoices(it).size == 3 }
        val filter = main.findViewById<View>(R.id.invoicesDateFilter)

        // Months count from 0, so month 10 is November.
        pickDate(filter.findViewById(R.id.textViewDateFilterStart), 2026, 10, 1)
        // The wait needs both changes at once: the awaiting-payment section gone and exactly two
        // invoice rows left.
        val fromNovember = awaitTexts(main) { texts -> "Awaiting payment" !in texts && texts.count { it.startsWith("Invoice INV-") } == 2 }
        assertEquals(fromNovember.toString(), listOf("Invoice INV-1002", "Invoice INV-1001"), fromNovember.filter { it.startsWith("Invoice INV-") })
        pickDate(filter.findViewById(R.id.textViewDateFilterEnd), 2026, 10, 30)

        val texts = awaitTexts(main) { texts -> texts.count { it.startsWith("Invoice INV-") } == 1 }
        assertEquals(texts.toString(), listOf("Invoice INV-1001"), texts.filter { it.startsWith("Invoice INV-") })
    }

    /** Opens the date picker of [field] and sets the date (month from 0). */
    private fun pickDate(field: View, year: Int, month: Int, day: Int) {
        field.also { assertTrue(it.isEnabled) }.performClick()
        // The click must have opened a DatePickerDialog as the latest dialog; otherwise the cast
        // fails.
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(year, month, day)
        // The positive button applies the date, and idling the main looper then runs the work it
        // posted.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).also { assertTrue(it.isEnabled) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
