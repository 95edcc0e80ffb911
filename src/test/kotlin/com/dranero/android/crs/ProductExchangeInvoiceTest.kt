package com.dranero.android.crs

import com.dranero.android.crs.domain.usecase.productexchange.InvoiceServiceUseCase
import com.dranero.android.tapwiser.AppStartRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.OrderNetworkDataSource
import unnamed.OrderRepository
import unnamed.ProductExchangeData
import unnamed.ProductExchangeErrorData
import unnamed.ServiceLocator

/**
 * Product exchange, the products to exchange: a delivered order's invoice lines, from the backend
 * stand-in on loopback through the app's service factory; a refusal comes with the service's reason,
 * and an order that is not found with the fixed not-found reason.
 */
@RunWith(RobolectricTestRunner::class)
class ProductExchangeInvoiceTest {

    @get:Rule
    val app = AppStartRule()

    private val useCase by lazy {
        InvoiceServiceUseCase(OrderRepository(OrderNetworkDataSource(ServiceLocator.orderTicketApi())))
    }

    private fun load(orderId: String): Pair<ProductExchangeData?, ProductExchangeErrorData?> = runBlocking {
        var data: ProductExchangeData? = null
        var error: ProductExchangeErrorData? = null
        useCase.loadInvoice({ data = it }, { error = it }, "acc-1", orderId)
        data to error
    }

    @Test
    fun aDeliveredOrdersInvoiceLines() {
        val (data, error) = load("HIS-000001")

        assertNull(error)
        val lines = data!!.content
        assertEquals(listOf("sku-lager-6", "sku-cola-12"), lines.map { it.code })
        assertEquals(listOf(4, 2), lines.map { it.quantity })
        assertEquals(listOf("INV-HIS-000001", "INV-HIS-000001"), lines.map { it.customerInvoiceNumber })
    }

    @Test
    fun aRefusalCarriesTheServicesReasonAndAnUnknownOrderTheNotFoundOne() {
        val (none, refused) = load("HIS-000002")
        assertNull(none)
        assertEquals(ProductExchangeErrorData(400, "order HIS-000002 has no invoice", listOf("ORDER_NOT_INVOICED")), refused)

        val (_, notFound) = load("HIS-999999")
        assertEquals(ProductExchangeErrorData(404, "404", listOf("404")), notFound)
    }
}
