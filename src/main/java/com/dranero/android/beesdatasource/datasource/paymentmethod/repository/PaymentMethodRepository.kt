package com.dranero.android.beesdatasource.datasource.paymentmethod.repository

import com.dranero.android.beesdatasource.datasource.paymentmethod.model.PayWithPointsSummary
import com.dranero.android.beesdatasource.datasource.paymentmethod.model.PaymentMethod
import kotlinx.coroutines.flow.StateFlow
import java.math.BigDecimal

/**
 * The payment methods an account can pay a vendor with, the one chosen per vendor, and the points
 * and order total of the checkout in progress (kept in memory).
 */
interface PaymentMethodRepository {
    suspend fun getAll(accountId: String, vendorId: String): List<PaymentMethod>
    fun getSelected(vendorId: String): StateFlow<PaymentMethod?>
    fun saveSelected(vendorId: String, paymentMethodId: String?)
    fun resetSelected(vendorId: String)
    fun clearAllPaymentSelected()
    fun getPayWithPoints(vendorId: String, accountId: String): StateFlow<Int?>
    fun savePayWithPoints(vendorId: String, accountId: String, points: Int?)
    fun getPayWithPointsSummary(vendorId: String, accountId: String): PayWithPointsSummary
    fun savePayWithPointsSummary(value: PayWithPointsSummary)
    fun getTotalOrder(vendorId: String, accountId: String): BigDecimal
    fun saveTotalOrder(value: BigDecimal)
}
