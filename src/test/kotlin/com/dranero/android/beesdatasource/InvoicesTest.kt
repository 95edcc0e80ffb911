/*
 * Checks InvoiceRepository against the backend from SdkKoinRule for account acc-1, which holds
 * three invoices. The tests cover paging, a date filter, an invoice's detail, a read by another
 * account, the pending list and pay-all availability per vendor. Errors from the backend reach the
 * test as a retrofit HttpException that carries the HTTP status.
 */
package com.dranero.android.beesdatasource

import android.app.Application
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoice.requests.AllInvoicesRequestParameters
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoicedetail.requests.InvoiceDetailRequestParameters
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.payall.request.PayAllAvailabilityRequestParameters
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.pendinginvoice.requests.PendingInvoicesRequestParameters
import com.dranero.android.beesdatasource.datasource.invoice.domain.repository.InvoiceRepository
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.sdk.SdkKoinRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InvoicesTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module, withBackend = true)

    /**
     * A getter, so the repository is looked up afresh on each use, inside a running test.
     */
    private val invoices get() = app.koin.get<InvoiceRepository>()

    @Test
    fun `the account's invoices are read page by page, newest first`() = runBlocking {
        // With size 2, page 0 holds the two newest invoices and page 1 the remaining one, since 3
        // elements fill 2 pages.
        val first = invoices.getAllInvoices(AllInvoicesRequestParameters("acc-1", page = 0, size = 2))
        val last = invoices.getAllInvoices(AllInvoicesRequestParameters("acc-1", page = 1, size = 2))

        assertEquals(listOf("INV-1002", "INV-1001"), first.data.map { it.invoiceId })
        assertEquals(listOf("INV-1003"), last.data.map { it.invoiceId })
        assertEquals(3, first.pagination.totalElements)
        // Dates in the pattern of remote config; 4 × 7.50 + 2 × 6.00 plus 21 % tax.
        assertEquals("01/12/2026", first.data[0].date)
        // Worked out: 30.00 + 12.00 = 42.00, and 42.00 × 1.21 = 50.82.
        assertEquals(50.82, first.data[1].total!!, 0.001)
    }

    @Test
    fun `invoices are read within dates`() = runBlocking {
        // Positional arguments: page 0, size 10, then the start and end instants in UTC. Only
        // INV-1001 falls within November.
        val november = invoices.getAllInvoices(
            AllInvoicesRequestParameters("acc-1", 0, 10, "2026-11-01T00:00:00Z", "2026-11-30T23:59:59Z")
        )

        assertEquals(listOf("INV-1001"), november.data.map { it.invoiceId })
    }

    @Test
    fun `an invoice is read with its lines and taxes`() = runBlocking {
        val invoice = invoices.getInvoiceDetails(InvoiceDetailRequestParameters("acc-1", "INV-1002"))

        assertEquals(listOf("IPA 6-pack" to 3.0), invoice.invoiceDetailItem?.map { it.itemName to it.quantity })
        assertEquals(27.6, invoice.subtotal!!, 0.001)
        assertEquals(5.8, invoice.tax!!, 0.001)
        // The total is the subtotal plus tax: 27.6 + 5.8 = 33.4.
        assertEquals(33.4, invoice.total!!, 0.001)
    }

    @Test
    fun `another account's invoice is not served`() {
        val error = assertThrows(HttpException::class.java) {
            // INV-1002 belongs to acc-1, so asking for it as acc-2 is expected to return 404.
            runBlocking { invoices.getInvoiceDetails(InvoiceDetailRequestParameters("acc-2", "INV-1002")) }
        }

        assertEquals(404, error.code())
    }

    @Test
    fun `pending invoices can be paid all at once`() = runBlocking {
        val pending = invoices.getPendingInvoices(PendingInvoicesRequestParameters("acc-1"))

        // Compared as a set, so the order of the pending invoices is not checked. INV-1001 is not
        // pending.
        assertEquals(setOf("INV-1002", "INV-1003"), pending.map { it.invoiceId }.toSet())
        // Availability depends on the vendor: for the same account, vendor-1 is ENABLED and
        // vendor-2 is DISABLED.
        assertEquals("ENABLED", invoices.getPayAllAvailability(PayAllAvailabilityRequestParameters("acc-1", "vendor-1")).availability)
        assertEquals("DISABLED", invoices.getPayAllAvailability(PayAllAvailabilityRequestParameters("acc-1", "vendor-2")).availability)
    }
}
