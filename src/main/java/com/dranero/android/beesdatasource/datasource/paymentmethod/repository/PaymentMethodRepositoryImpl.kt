/*
 * Fetches an account's payment methods for a vendor from the remote-config endpoint, caches the
 * list per vendor, and keeps checkout choices in memory. A selection is stored as the method
 * object found by id in that cache, so getAll must run for the vendor before saveSelected can
 * select anything. Selections and points are StateFlows created on first request and kept for
 * later saves; the points summary and order total are single values shared across every vendor and
 * account.
 */
package com.dranero.android.beesdatasource.datasource.paymentmethod.repository

import com.dranero.android.beesdatasource.datasource.paymentmethod.model.PayWithPointsSummary
import com.dranero.android.beesdatasource.datasource.paymentmethod.model.PaymentMethod
import com.dranero.android.beesdatasource.datasource.paymentmethod.provider.PaymentMethodFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.paymentmethod.provider.PaymentMethodService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.math.BigDecimal

class PaymentMethodRepositoryImpl(
    private val service: PaymentMethodService,
    private val firebaseProvider: PaymentMethodFirebaseRemoteConfigProvider
) : PaymentMethodRepository {

    /** The methods last read per vendor, which a selection by id picks from. */
    private val methods = mutableMapOf<String, List<PaymentMethod>>()
    /**
     * One flow per vendor, never removed, so collectors keep the same flow through saves and
     * resets.
     */
    private val selected = mutableMapOf<String, MutableStateFlow<PaymentMethod?>>()
    private val payWithPoints = mutableMapOf<Pair<String, String>, MutableStateFlow<Int?>>()
    private var payWithPointsSummary = PayWithPointsSummary()
    private var totalOrder = BigDecimal.ZERO

    /**
     * The list is stored only after the call returns, replacing any earlier one; a thrown call
     * leaves the cache as it was.
     */
    override suspend fun getAll(accountId: String, vendorId: String): List<PaymentMethod> =
        service.getPaymentMethods(firebaseProvider.getEndpoints().paymentMethods, accountId, vendorId)
            .also { methods[vendorId] = it }

    @Synchronized
    override fun getSelected(vendorId: String): StateFlow<PaymentMethod?> = selected.getOrPut(vendorId) { MutableStateFlow(null) }

    /** An id not among the vendor's methods read last selects nothing. */
    override fun saveSelected(vendorId: String, paymentMethodId: String?) {
        (getSelected(vendorId) as MutableStateFlow).value =
            methods[vendorId]?.firstOrNull { it.paymentMethod == paymentMethodId }
    }

    override fun resetSelected(vendorId: String) {
        (getSelected(vendorId) as MutableStateFlow).value = null
    }

    @Synchronized
    override fun clearAllPaymentSelected() {
        // Sets every existing flow to null but keeps the flows, so current collectors see the
        // reset.
        selected.values.forEach { it.value = null }
    }

    @Synchronized
    override fun getPayWithPoints(vendorId: String, accountId: String): StateFlow<Int?> =
        payWithPoints.getOrPut(vendorId to accountId) { MutableStateFlow(null) }

    override fun savePayWithPoints(vendorId: String, accountId: String, points: Int?) {
        (getPayWithPoints(vendorId, accountId) as MutableStateFlow).value = points
    }

    /**
     * The arguments are not used; every caller gets the last summary saved.
     */
    override fun getPayWithPointsSummary(vendorId: String, accountId: String): PayWithPointsSummary = payWithPointsSummary

    override fun savePayWithPointsSummary(value: PayWithPointsSummary) {
        payWithPointsSummary = value
    }

    override fun getTotalOrder(vendorId: String, accountId: String): BigDecimal = totalOrder

    override fun saveTotalOrder(value: BigDecimal) {
        totalOrder = value
    }
}
